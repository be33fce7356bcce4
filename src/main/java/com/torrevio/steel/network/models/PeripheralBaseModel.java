/*
 * Declares the operations a peripheral model exposes: privilege checks returning CanResult, and
 * lookups of received and sent privileges by id, group tag or PUK. It also declares role queries
 * and the handling of scan-to-open QR configurations. Only signatures are given here, so each
 * implementation decides what a lookup returns when nothing matches.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.enums.PrivilegeAction;

import java.util.List;
import java.util.TimeZone;

public interface PeripheralBaseModel {

	CanResult can(PrivilegeAction action);

	/**
	 * Overload that checks an action against an additional Constraint.
	 */
	CanResult can(PrivilegeAction action, Constraint constraint );

	boolean hasAdminInvited();

	boolean hasPairedAccessories();

	boolean hasIntegratedAccessory();

	TimeZone getTimeZone();

	List<Privilege> getPrivileges();

	List<Privilege> getSentPrivileges();

	Privilege getPrivilege();

	Privilege getPUKPrivilege();

	Privilege getPrivilegeForGroupTag(String groupTag);

	/**
	 * Group-tag lookup that also takes a PUK string to narrow the match.
	 */
	Privilege getPrivilegeForGroupTag(String groupTag, String puk);

	void reloadGroupTags();

	Privilege getPrivilegeWithId(Integer id);

	Privilege getSentPrivilegeForId(String privilege_id);

	Privilege getSentPrivilegeWithId(Integer id);

	boolean isOnlyAdmin();

	boolean isPrivilegeOwner();

	boolean isPrivilegeAdmin();

	boolean isPrivilegeSuperAdmin();

	boolean isPrivilegeInstaller();

	boolean isPrivilegeGuest();

	boolean isUserReceiver();

	boolean isOnlyInstaller();

	boolean isOnlyGuest();

	boolean isDeleted();

	// --- ScanToOpen ---

	boolean isEligibleForQrConfiguration();

	boolean isScanToOpenEnabled();

	boolean hasQrcodeConfiguration(ScanToOpen qrcodeConfig);

	boolean hasQrcodeConfigurations();

	ScanToOpen getQrcodeConfiguration(ScanToOpen qrcodeConfig);

	boolean setQrcodeConfiguration(ScanToOpen qrcodeConfig);

	// --- REPLACE ---
	boolean replacePrivilege(User new_owner, Privilege old_privilege);
}
