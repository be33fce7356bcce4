/*
 * Declares the server's HTTP API as a Retrofit service interface: Retrofit generates the
 * implementation at runtime, and each method call builds one request. Every method takes its
 * headers as a map from the caller, so authentication headers are put together elsewhere and
 * passed in each time. An endpoint is chosen in one of two ways: a fixed path in the method
 * annotation, filled from @Path, @Query and @QueryMap arguments, or a URL string passed as an @Url
 * argument. Each method returns a Call that does nothing until the caller executes or enqueues it.
 * Most responses are parsed into a ServerResponse wrapping a model type.
 */
package com.torrevio.steel.network.generic;

import com.torrevio.ble.auth.EDSC;
import com.torrevio.steel.network.models.Accessory;
import com.torrevio.steel.network.models.AddressBuildings;
import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.Badges;
import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.Device;
import com.torrevio.steel.network.models.Devices;
import com.torrevio.steel.network.models.Firmware;
import com.torrevio.steel.network.models.Firmwares;
import com.torrevio.steel.network.models.InviteLanguages;
import com.torrevio.steel.network.models.LogUsages;
import com.torrevio.steel.network.models.LogUsagesPost;
import com.torrevio.steel.network.models.PairedPeripheralBtCodes;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralActivationResponse;
import com.torrevio.steel.network.models.PeripheralBattery;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.PeripheralGroupUpdateParams;
import com.torrevio.steel.network.models.PeripheralGroups;
import com.torrevio.steel.network.models.PeripheralLocations;
import com.torrevio.steel.network.models.PeripheralReplacement;
import com.torrevio.steel.network.models.PeripheralSecret;
import com.torrevio.steel.network.models.PeripheralSettings;
import com.torrevio.steel.network.models.PeripheralTypes;
import com.torrevio.steel.network.models.Peripherals;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PinCodes;
import com.torrevio.steel.network.models.PinSync;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeActivation;
import com.torrevio.steel.network.models.PrivilegeQrRequests;
import com.torrevio.steel.network.models.Privileges;
import com.torrevio.steel.network.models.PrivilegesMulti;
import com.torrevio.steel.network.models.Project;
import com.torrevio.steel.network.models.PukCodes;
import com.torrevio.steel.network.models.PurchaseResponse;
import com.torrevio.steel.network.models.Purchases;
import com.torrevio.steel.network.models.QrCodeConfigurations;
import com.torrevio.steel.network.models.RemoteUse;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.ServerResponse;
import com.torrevio.steel.network.models.ServerTime;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.models.ValidJwt;
import com.torrevio.steel.network.models.airbnb.AirbnbListing;
import com.torrevio.steel.network.models.airbnb.AirbnbListings;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;
import com.torrevio.steel.network.models.airbnb.AirbnbReservations;
import com.torrevio.steel.network.models.airbnb.AirbnbUser;
import com.torrevio.steel.network.models.airbnb.request.AuthorizationRequest;
import com.torrevio.steel.network.models.airbnb.request.PairReservationRequest;
import com.torrevio.steel.network.models.refs.UserRegistrationRef;
import com.torrevio.steel.network.models.request.AccessCounterRequest;
import com.torrevio.steel.network.models.request.ActivationRequest;
import com.torrevio.steel.network.models.request.BadgeRequest;
import com.torrevio.steel.network.models.request.ChangePasswordRequest;
import com.torrevio.steel.network.models.request.CouponRequest;
import com.torrevio.steel.network.models.request.DeviceRequest;
import com.torrevio.steel.network.models.request.InsertPeripheralRequest;
import com.torrevio.steel.network.models.request.InstallationRequest;
import com.torrevio.steel.network.models.request.LogUsageRequest;
import com.torrevio.steel.network.models.request.LoginQrcodeRequest;
import com.torrevio.steel.network.models.request.PairExtendersRequest;
import com.torrevio.steel.network.models.request.PeripheralLocationsRequest;
import com.torrevio.steel.network.models.request.PinCodeRequest;
import com.torrevio.steel.network.models.request.PinSettingsRequest;
import com.torrevio.steel.network.models.request.PrivilegeRequest;
import com.torrevio.steel.network.models.request.PukCodesRequest;
import com.torrevio.steel.network.models.request.PurchaseRequest;
import com.torrevio.steel.network.models.request.QrAssociateRequest;
import com.torrevio.steel.network.models.request.QrConfigurationRequest;
import com.torrevio.steel.network.models.request.ResetPasswordRequest;
import com.torrevio.steel.network.models.request.ResetPeripheralRequest;
import com.torrevio.steel.network.models.request.SequenceRequest;
import com.torrevio.steel.network.models.request.TimeConstraintsRequest;
import com.torrevio.steel.network.models.request.UserDevicesRequest;
import com.torrevio.steel.network.models.request.UserEmailRequest;
import com.torrevio.steel.network.models.request.UserPhoneRequest;
import com.torrevio.steel.network.requests.AuthTokenRequest;
import com.torrevio.steel.network.requests.EDSCRequest;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The base URL is not set here; it comes from the Retrofit builder that creates this service.
 * Paths starting with a slash resolve from the host root and drop any path segment of the base
 * URL. Paths without one, such as accessories/{id}/paired, privileges/multi or scan_to_open, are
 * appended to the base URL's own path, so adding or removing a leading slash changes which URL is
 * hit.
 */
public interface STLRetrofitInterface {

    // Users
    @GET("/users/0")
    Call<ServerResponse<User>> getUserProfile(@HeaderMap Map<String, String> headers);

    /**
     * The email and phone activation and code-request calls each send a request model as the body.
     * A null body argument makes Retrofit throw IllegalArgumentException before anything is sent.
     */
    @PUT("/users_emails/activate")
    Call<ServerResponse<ResponseObject>> activateUserEmail(@HeaderMap Map<String, String> headers, @Body UserEmailRequest userEmailRequest);

    @PUT("/users_phone_numbers/activate")
    Call<ServerResponse<ResponseObject>> activateUserPhoneNumber(@HeaderMap Map<String, String> headers, @Body UserPhoneRequest userPhoneNumberRequest);

    @PUT("/users_emails/send_activation_code")
    Call<ServerResponse<ResponseObject>> requestUserEmailActivationCode(@HeaderMap Map<String, String> headers, @Body UserEmailRequest userEmailRequest);

    @PUT("/users_phone_numbers/send_activation_code")
    Call<ServerResponse<ResponseObject>> requestUserPhoneNumberActivationCode(@HeaderMap Map<String, String> headers, @Body UserPhoneRequest userPhoneNumberRequest);

    @POST("/users_emails")
    Call<ServerResponse<ResponseObject>> createUserEmail(@HeaderMap Map<String, String> headers, @Body UserEmailRequest userEmailRequest);

    /**
     * With encoded = true the email is inserted into the path without percent-encoding. A value
     * holding / or ? would change the path or start a query, so the caller must encode such
     * characters itself.
     */
    @DELETE("/users_emails/{id}")
    Call<ServerResponse<ResponseObject>> deleteUserEmail(@HeaderMap Map<String, String> headers, @Path(value = "id", encoded = true) String email);

    @PUT
    Call<ServerResponse<User>> putUser(@Url String url, @HeaderMap Map<String, String> headers, @Body User user);

    /**
     * The trash listing is parsed into the same Privileges model as an ordinary privilege list.
     * restorePrivilege and destroyPrivilege below act on one entry by its id.
     */
    @GET("/thrashcan")
    Call<ServerResponse<Privileges>> getTrash(@HeaderMap Map<String, String> headers);

    @POST("/thrashcan/empty")
    Call<ServerResponse<Object>> emptyTrash(@HeaderMap Map<String, String> headers);

    /**
     * The privilege id is a String placed raw into the path. A null value makes Retrofit throw
     * IllegalArgumentException rather than send an empty segment.
     */
    @PUT("/privileges/{privilege_id}/restore")
    Call<ServerResponse<Privilege>> restorePrivilege(@HeaderMap Map<String, String> headers, @Path(value = "privilege_id", encoded = true) String privilegeId);

    /**
     * Uses the same id placeholder as restorePrivilege, but with DELETE on the destroy sub-path
     * instead of PUT on restore.
     */
    @DELETE("/privileges/{privilege_id}/destroy")
    Call<ServerResponse<Object>> destroyPrivilege(@HeaderMap Map<String, String> headers, @Path(value = "privilege_id", encoded = true) String privilegeId);

    /**
     * The response is parsed as an AuthToken rather than the ResponseObject most updates here use,
     * so the caller gets token data back from the password change.
     */
    @PUT("/users/change_password")
    Call<ServerResponse<AuthToken>> changePassword(@HeaderMap Map<String, String> headers, @Body ChangePasswordRequest changePasswordRequest);

    // Authorizations & Registration & Installation
    @POST
    Call<ServerResponse<ResponseObject>> logout(@Url String url, @HeaderMap Map<String, String> headers, @Body UserDevicesRequest userDevices);

    /**
     * Login, logout, password-reset and installation calls take their URL as an argument, so the
     * caller picks the endpoint. The header map is sent as given; a null map, key or value makes
     * Retrofit throw IllegalArgumentException.
     */
    @POST
    Call<ServerResponse<AuthToken>> retrieveAuthToken(@Url String url, @HeaderMap Map<String, String> headers, @Body AuthTokenRequest authTokenRequest);

    @PUT("/users/register")
    Call<ServerResponse<ResponseObject>> createInstallerRegistration(@HeaderMap Map<String, String> headers, @Body UserRegistrationRef userRegistrationRef);

    /**
     * Both password calls send a ResetPasswordRequest with PUT. Which server action runs depends
     * only on the URL the caller passes.
     */
    @PUT
    Call<ServerResponse<ResponseObject>> resetPassword(@Url String url, @HeaderMap Map<String, String> headers, @Body ResetPasswordRequest resetPasswordRequest);

    /**
     * Shares its body type and verb with resetPassword; only the URL the caller builds tells the
     * two requests apart.
     */
    @PUT
    Call<ServerResponse<ResponseObject>> generateResetPasswordCode(@Url String url, @HeaderMap Map<String, String> headers, @Body ResetPasswordRequest resetPasswordRequest);

    /**
     * The installation record is posted to a URL chosen by the caller.
     */
    @POST
    Call<ServerResponse<ResponseObject>> createInstallation(@Url String url, @HeaderMap Map<String, String> headers, @Body InstallationRequest installationRequest);

    /**
     * The response is parsed straight into ValidJwt with no ServerResponse wrapper, so the
     * server's JSON must match that model at top level.
     */
    @GET
    Call<ValidJwt> validJwt(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ValidJwt> validJwtLog(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Unlike the other login calls, this one uses a fixed root path rather than a caller-built
     * URL.
     */
    @PUT("/qrlogin")
    Call<ServerResponse<ResponseObject>> updateLoginQrcode(@HeaderMap Map<String, String> headers, @Body LoginQrcodeRequest loginQrcodeRequest);

    // Devices
    @GET
    Call<ServerResponse<Devices>> getDevices(@Url String url, @HeaderMap Map<String, String> headers, @Query("user_id") String userId);

    /**
     * The device update is sent to a caller-built URL, so any device id must already be part of
     * that string.
     */
    @PUT
    Call<ServerResponse<Device>> updateDevice(@Url String url, @HeaderMap Map<String, String> headers, @Body DeviceRequest deviceRequest);

    /**
     * DELETE with no body; the target device is identified only by the URL.
     */
    @DELETE
    Call<ServerResponse<Device>> deleteDevice(@Url String url, @HeaderMap Map<String, String> headers);

    // Peripherals
    @GET
    Call<ServerResponse<Peripherals>> getPeripherals(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Uses the same URL style as getPeripherals but parses one Peripheral instead of the list
     * model.
     */
    @GET
    Call<ServerResponse<Peripheral>> getPeripheral(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The full Peripheral model is sent as the PUT body and the server's updated copy is parsed
     * back.
     */
    @PUT
    Call<ServerResponse<Peripheral>> updatePeripheral(@Url String url, @HeaderMap Map<String, String> headers, @Body Peripheral updatePeripheral);

    @PUT
    Call<ServerResponse<PeripheralReplacement>> replacePeripheral(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * This path has no leading slash, so it is appended to the base URL's path. The accessory id
     * goes in unencoded.
     */
    @GET("accessories/{id}/paired")
    Call<ServerResponse<Peripherals>> getPairedPeripherals(@HeaderMap Map<String, String> headers, @Path(value = "id", encoded = true) String id);

    /**
     * The query string is fixed in the annotation, so this call always asks for page 1 with 10
     * entries. Retrofit allows a literal query there only if it holds no {placeholder}, so the
     * page cannot be changed through this method.
     */
    @GET("/peripherals/{btcode}/locations_history?page_number=1&page_size=10")
    Call<ServerResponse<PeripheralLocations>> getPeripheralLocation(@HeaderMap Map<String, String> headers, @Path(value = "btcode", encoded = true) String btcode);

    /**
     * The Java parameter is named id, but its annotation fills the {btcode} placeholder. Path
     * arguments may come before the header map because Retrofit matches parameters by annotation,
     * not by position.
     */
    @GET("/peripherals/{btcode}/status")
    Call<ServerResponse<Peripheral>> getPeripheralStatus(@Path(value = "btcode", encoded = true) String id, @HeaderMap Map<String, String> headers);

    /**
     * Settings are read and written through the same caller-built URL, with PeripheralSettings as
     * both the response and the PUT body model.
     */
    @GET
    Call<ServerResponse<PeripheralSettings>> getPeripheralSettings(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The PUT body is the same PeripheralSettings model getPeripheralSettings returns, so a
     * fetched object can be edited and sent back.
     */
    @PUT
    Call<ServerResponse<PeripheralSettings>> putPeripheralSettings(@Url String url, @HeaderMap Map<String, String> headers, @Body PeripheralSettings peripheralSettings);

    /**
     * The btcode fills the path unencoded, and a ResetPeripheralRequest supplies the body.
     */
    @PUT("/peripherals/{btcode}/reset")
    Call<ServerResponse<Object>> resetPeripheral(@Path(value = "btcode", encoded = true) String btcode, @HeaderMap Map<String, String> headers, @Body ResetPeripheralRequest resetPeripheralRequest);

    /**
     * Takes nothing but headers; the full type list comes back as PeripheralTypes.
     */
    @GET("/peripherals_types")
    Call<ServerResponse<PeripheralTypes>> getPeripheralTypes(@HeaderMap Map<String, String> headers);

    /**
     * The new peripheral is posted to the fixed /peripherals root path, not to a caller-built URL.
     */
    @POST("/peripherals")
    Call<ServerResponse<ResponseObject>> insertPeripheral(@HeaderMap Map<String, String> headers, @Body InsertPeripheralRequest insertPeripheralRequest);

    /**
     * Sends a single LogUsageRequest. postLogUsagesPeripheral below sends a LogUsagesPost batch
     * instead.
     */
    @POST
    Call<ServerResponse<ResponseObject>> postLogUsagePeripheral(@Url String url, @HeaderMap Map<String, String> headers, @Body LogUsageRequest logUsageRequest);

    /**
     * getPeripheralUsages and getPeripheralUsagesCount both parse into LogUsages; only the URL the
     * caller passes tells them apart.
     */
    @GET
    Call<ServerResponse<LogUsages>> getPeripheralUsages(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Batch counterpart of postLogUsagePeripheral, posting several usages in one LogUsagesPost
     * body.
     */
    @POST
    Call<ServerResponse<ResponseObject>> postLogUsagesPeripheral(@Url String url, @HeaderMap Map<String, String> headers, @Body LogUsagesPost logUsageRequest);

    /**
     * Same response model as getPeripheralUsages; any count has to be read from LogUsages fields.
     */
    @GET
    Call<ServerResponse<LogUsages>> getPeripheralUsagesCount(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Locations are updated through a fixed path, with the peripherals named inside the request
     * body.
     */
    @PUT("/peripherals/locations")
    Call<ServerResponse<ResponseObject>> updatePeripheralLocation(@HeaderMap Map<String, String> headers, @Body PeripheralLocationsRequest peripheralLocationsRequest);

    /**
     * The response is parsed as a Peripheral, so the caller gets the peripheral data back after
     * the pin settings are posted.
     */
    @POST("/peripherals/pin_settings")
    Call<ServerResponse<Peripheral>> postPinSettings(@HeaderMap Map<String, String> headers, @Body PinSettingsRequest pinSettingsRequest);

    // Peripheral Secrets
    @GET
    Call<ServerResponse<PeripheralSecret>> getPeripheralSecret(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Returns a plain ResponseObject. createPurchases below posts the same PurchaseRequest type
     * but parses a PurchaseResponse.
     */
    @POST
    Call<ServerResponse<ResponseObject>> createPurchase(@Url String url, @HeaderMap Map<String, String> headers, @Body PurchaseRequest purchaseRequest);

    /**
     * The created coupon is parsed back as a Coupon model.
     */
    @POST
    Call<ServerResponse<Coupon>> createCoupon(@Url String url, @HeaderMap Map<String, String> headers, @Body CouponRequest couponRequest);

    /**
     * Relative path without a leading slash, POST with an empty body.
     * dissociatePeripheralConfiguration below instead uses DELETE on scan_to_open/{id}.
     */
    @POST("scan_to_open/{code}/dissociate")
    Call<ServerResponse<Object>> dissociatePeripheralGroupConfiguration(@Path(value = "code", encoded = true) String code, @HeaderMap Map<String, String> headers);

    // Peripheral Groups
    @GET
    Call<ServerResponse<PeripheralGroups>> getPeripheralGroups(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Single-group counterpart of getPeripheralGroups, parsed into PeripheralGroup.
     */
    @GET
    Call<ServerResponse<PeripheralGroup>> getPeripheralGroup(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * putPeripheralGroup and postPeripheralGroup send the same PeripheralGroupUpdateParams body.
     * The verb and the caller's URL decide whether a group is updated or created.
     */
    @PUT
    Call<ServerResponse<PeripheralGroup>> putPeripheralGroup(@Url String url, @HeaderMap Map<String, String> headers, @Body PeripheralGroupUpdateParams peripheralGroup);

    /**
     * Creation call; its body type is the same as for the update above.
     */
    @POST
    Call<ServerResponse<PeripheralGroup>> postPeripheralGroup(@Url String url, @HeaderMap Map<String, String> headers, @Body PeripheralGroupUpdateParams peripheralGroup);

    /**
     * Each map entry becomes one query parameter with its value URL-encoded. A null map, key or
     * value makes Retrofit throw IllegalArgumentException.
     */
    @GET("privilege_request/pending_requests")
    Call<ServerResponse<PrivilegeQrRequests>> getPrivilegePendingRequests(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryParams);

    /**
     * A DELETE whose response is still parsed as a PeripheralGroup model.
     */
    @DELETE
    Call<ServerResponse<PeripheralGroup>> deletePeripheralGroup(@Url String url, @HeaderMap Map<String, String> headers);

    // Projects
    @GET
    Call<ServerResponse<ServerTime>> getServerTime(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Both project calls take only a URL and headers; the key has to be carried in one of those.
     */
    @GET
    Call<ServerResponse<Project>> getProjectWithApiKey(@Url String url, @HeaderMap Map<String, String> headers);

    // Privileges & Privileges requests
    @GET
    Call<ServerResponse<Privileges>> getPrivileges(@Url String url, @HeaderMap Map<String, String> headers, @Query("btcode") String btcode);

    /**
     * Fetches one privilege from a caller-built URL; it has no btcode filter, unlike
     * getPrivileges.
     */
    @GET
    Call<ServerResponse<Privilege>> getPrivilege(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The full Privilege model is the PUT body, and the updated privilege is parsed back.
     */
    @PUT
    Call<ServerResponse<Privilege>> putPrivilege(@Url String url, @HeaderMap Map<String, String> headers, @Body Privilege privilege);

    /**
     * The body is the UserRegistrationRef type also used by createInstallerRegistration, but the
     * response is parsed as a PrivilegeActivation.
     */
    @PUT
    Call<ServerResponse<PrivilegeActivation>> putPrivilegeActivation(@Url String url, @HeaderMap Map<String, String> headers, @Body UserRegistrationRef userRegistrationRef);

    /**
     * Only the time constraints are sent, in a TimeConstraintsRequest, and the whole Privilege is
     * parsed back.
     */
    @PUT
    Call<ServerResponse<Privilege>> putPrivilegeTimeConstraints(@Url String url, @HeaderMap Map<String, String> headers, @Body TimeConstraintsRequest timeConstraintsRequest);

    /**
     * Creation posts the same Privilege model that putPrivilege sends.
     */
    @POST
    Call<ServerResponse<Privilege>> createPrivilege(@Url String url, @HeaderMap Map<String, String> headers, @Body Privilege privilege);

    /**
     * The request type also serves as the response payload type, so the server's reply is read
     * back into a PrivilegeRequest.
     */
    @POST
    Call<ServerResponse<PrivilegeRequest>> createPrivilegeRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body PrivilegeRequest privilegeRequest);

    // Accessories
    @POST("/accessories")
    Call<ServerResponse<Accessory>> postAccessory(@HeaderMap Map<String, String> headers, @Body Accessory accessory);

    /**
     * The accessory id fills the path unencoded while the Accessory model is the body. Parameter
     * order does not matter to Retrofit here.
     */
    @PUT("/accessories/{id}")
    Call<ServerResponse<Accessory>> putAccessory(@HeaderMap Map<String, String> headers, @Body Accessory accessory, @Path(value = "id", encoded = true) String id);

    @GET
    Call<ServerResponse<Accessory>> getAccessory(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Sends the btcodes to pair as a PairedPeripheralBtCodes body to a caller-built URL.
     */
    @PUT
    Call<ServerResponse<Object>> pairAccessory(@HeaderMap Map<String, String> headers, @Url String url, @Body PairedPeripheralBtCodes pairedPeripheralBtCodes);

    // EDSC & EDCC
    @POST("/peripherals_ecc/{btcode}/generate_edsc")
    Call<ServerResponse<EDSC>> requestEDSC(@HeaderMap Map<String, String> headers, @Path(value = "btcode", encoded = true) String btcode, @Body EDSCRequest edscRequest);

    @POST("/peripherals_ecc/{btcode}/generate_edcc")
    Call<ServerResponse<EDSC>> requestEDCC(@HeaderMap Map<String, String> headers, @Path(value = "btcode", encoded = true) String btcode);

    // Remote management
    @POST
    Call<ServerResponse<RemoteUse>> requestRemoteCommand(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The bridge btcode goes into the path unencoded, and the POST has an empty body.
     */
    @POST("/remote_messages/announce/mqtt/{bridgeBtCode}")
    Call<ServerResponse<Object>> requestRemoteAnnounce(@HeaderMap Map<String, String> headers, @Path(value = "bridgeBtCode", encoded = true) String bridgeBtCode);

    /**
     * Two path placeholders are filled by annotation name, so the bridge and peripheral btcodes
     * must be passed in the declared order.
     */
    @POST("/remote_messages/test/mqtt/{bridgeBtCode}/central/{peripheralBtCode}")
    Call<ServerResponse<Object>> requestRemotePeripheralTest(@HeaderMap Map<String, String> headers, @Path(value = "bridgeBtCode", encoded = true) String bridgeBtCode, @Path(value = "peripheralBtCode", encoded = true) String peripheralBtCode);

    // Quick Install/ Multi-Privileges
    @POST("privileges/multi")
    Call<ServerResponse<PrivilegesMulti>> proceedQuickInstall(@HeaderMap Map<String, String> headers, @Body JSONObject jObject);

    /**
     * PUT with no body; the privilege to disable is identified only by the path id.
     */
    @PUT("/privileges/{id}/disable")
    Call<ServerResponse<ResponseObject>> disablePrivilege(@Path(value = "id", encoded = true) String id, @HeaderMap Map<String, String> headers);

    // Profiles
    @GET
    Call<ServerResponse<Badge>> getBadge(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Creation sends a BadgeRequest, while updateBadge below sends a full Badge model.
     */
    @POST
    Call<ServerResponse<Badge>> postBadge(@Url String url, @HeaderMap Map<String, String> headers, @Body BadgeRequest badge);

    /**
     * The update body is the same Badge model getBadge returns.
     */
    @PUT
    Call<ServerResponse<Badge>> updateBadge(@Url String url, @HeaderMap Map<String, String> headers, @Body Badge badge);

    /**
     * written is a primitive int, so it is always sent, for example written=0. Each String query
     * whose value is null is left out of the URL by Retrofit.
     */
    @GET
    Call<ServerResponse<Badges>> getBadges(@Url String url, @HeaderMap Map<String, String> headers, @Query("privilege_id") String privilegeId,
                                           @Query("written") int written, @Query("qr_code") String qrCode, @Query("overwrite") String overwrite,
                                           @Query("password") String password);

    /**
     * The two writeBadge overloads differ by arguments: this one POSTs a new badge to /badges, and
     * the one below PUTs to /badges/{id}.
     */
    @POST("/badges")
    Call<ServerResponse<Badge>> writeBadge(@HeaderMap Map<String, String> headers, @Body Badge badge);

    /**
     * Overload that updates an existing badge; the id is inserted unencoded, and a null id makes
     * Retrofit throw.
     */
    @PUT("/badges/{id}")
    Call<ServerResponse<Badge>> writeBadge(@HeaderMap Map<String, String> headers, @Path(value = "id", encoded = true) String id, @Body Badge badge);

    /**
     * PUT on the collection path with the email in the body, unlike deleteUserEmail, which puts
     * the email in the path.
     */
    @PUT("/users_emails")
    Call<ServerResponse<ResponseObject>> updateUserEmail(@HeaderMap Map<String, String> headers, @Body UserEmailRequest userEmailRequest);

    // Pin codes
    @GET
    Call<ServerResponse<PinCodes>> getPinCodes(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Posts a PinCodeRequest and parses the resulting list as PinCodes.
     */
    @POST
    Call<ServerResponse<PinCodes>> postPinCodes(@Url String url, @HeaderMap Map<String, String> headers, @Body PinCodeRequest postPinCodesRequest);

    /**
     * getPinCode and getAvailablePeripheralPinCode both parse one PinCode; only the caller's URL
     * differs.
     */
    @GET
    Call<ServerResponse<PinCode>> getPinCode(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Same response model as getPinCode, read from a separate caller-built URL.
     */
    @GET
    Call<ServerResponse<PinCode>> getAvailablePeripheralPinCode(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The PinCode model itself is the update body.
     */
    @PUT
    Call<ServerResponse<ResponseObject>> updatePinCode(@Url String url, @HeaderMap Map<String, String> headers, @Body PinCode pinCode);

    /**
     * The batch update reuses the PinCodeRequest body type of postPinCodes but PUTs to a fixed
     * path.
     */
    @PUT("/pin_codes/batch")
    Call<ServerResponse<ResponseObject>> updatePinCodeBatch(@HeaderMap Map<String, String> headers, @Body PinCodeRequest pinCodeRequest);

    /**
     * PUT with an empty body; the pin to reset is named only by the URL.
     */
    @PUT
    Call<ServerResponse<ResponseObject>> resetPinCode(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Reads sync state from a caller-built URL into PinSync.
     */
    @GET
    Call<ServerResponse<PinSync>> getPinSync(@Url String url, @HeaderMap Map<String, String> headers);

    // Puk codes
    @GET
    Call<ServerResponse<PukCodes>> getPukCodes(@Url String url, @HeaderMap Map<String, String> headers, @Query("id") String id, @Query("btcodes") String btcodes);

    /**
     * PUK codes are posted with the same PinCodeRequest body type used for pin codes.
     */
    @POST
    Call<ServerResponse<ResponseObject>> postPukCodes(@Url String url, @HeaderMap Map<String, String> headers, @Body PinCodeRequest postPukCodesRequest);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ServerResponse<ResponseObject>> deletePukCode(@Url String url, @HeaderMap Map<String, String> headers, @Body PukCodesRequest request);

    // Firmwares
    @GET
    Call<ServerResponse<Firmwares>> getFirmwares(@Url String url, @HeaderMap Map<String, String> headers, @Query("peripheral_type_code") String peripheralTypeCode);

    /**
     * Reads one firmware from a caller-built URL, without the type filter getFirmwares has.
     */
    @GET
    Call<ServerResponse<Firmware>> getFirmware(@Url String url, @HeaderMap Map<String, String> headers);

    // Purchases
    @GET("/purchases")
    Call<ServerResponse<Purchases>> getPurchases(@HeaderMap Map<String, String> headers);

    /**
     * Same body type as createPurchase but parsed into a PurchaseResponse instead of a
     * ResponseObject.
     */
    @POST
    Call<ServerResponse<PurchaseResponse>> createPurchases(@Url String url, @HeaderMap Map<String, String> headers, @Body PurchaseRequest purchaseRequest);

    // Coupon
    @GET
    Call<ServerResponse<Coupon>> getCoupon(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Both the btcode and coupon_code are inserted without encoding. If couponCode is null,
     * Retrofit leaves coupon_code out, while a null btcode makes it throw.
     */
    @GET("peripherals/{btcode}/qrcode_print")
    Call<ServerResponse<ScanToOpen>> downloadQrCode(@Path(value = "btcode", encoded = true) String bTcode, @Query(value = "coupon_code", encoded = true) String couponCode, @HeaderMap Map<String, String> headers);

    // Generic requests
    @GET
    Call<ServerResponse<ResponseObject>> genericGetRequest(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The generic calls take any caller-built URL and parse the reply only into the loose
     * ResponseObject model.
     */
    @DELETE
    Call<ServerResponse<ResponseObject>> genericDeleteRequest(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Accepting one request is a PUT with an empty body, with the request id in the path.
     */
    @PUT("privilege_request/accept/{id}")
    Call<ServerResponse<Object>> allowPendingRequest(@Path(value = "id", encoded = true) String id, @HeaderMap Map<String, String> headers);

    /**
     * Accept-all takes no id and, like the single accept, sends an empty body.
     */
    @PUT("privilege_request/accept_all")
    Call<ServerResponse<Object>> allowPendingRequestsAll(@HeaderMap Map<String, String> headers);

    /**
     * Denying mirrors allowPendingRequest, with deny in place of accept in the path.
     */
    @PUT("privilege_request/deny/{id}")
    Call<ServerResponse<Object>> denyPendingRequest(@Path(value = "id", encoded = true) String id, @HeaderMap Map<String, String> headers);

    /**
     * The body is an org.json JSONObject, so how it is written out depends on the converter
     * registered with Retrofit.
     */
    @POST("/entrematic/type2")
    Call<ServerResponse<ResponseObject>> createEntrematicType2(@HeaderMap Map<String, String> headers, @Body JSONObject jsonObject);

    /**
     * Query parameters come from the map with each value URL-encoded; a null map, key or value
     * throws.
     */
    @GET("/entrematic/type1/check")
    Call<ServerResponse<ResponseObject>> retrieveEntrematicType1Check(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryParams);

    // Airbnb
    @POST
    Call<ServerResponse<ResponseObject>> createAirbnbAuthorization(@Url String url, @HeaderMap Map<String, String> headers, @Body AuthorizationRequest authorizationRequest);

    /**
     * The Airbnb calls all take caller-built URLs; each call's model type tells how its response
     * is parsed.
     */
    @GET
    Call<ServerResponse<AirbnbUser>> getAirbnbUser(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The reservation list is parsed into AirbnbReservations.
     */
    @GET
    Call<ServerResponse<AirbnbReservations>> getAirbnbReservations(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The listing list is parsed into AirbnbListings.
     */
    @GET
    Call<ServerResponse<AirbnbListings>> getAirbnbListings(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * A DELETE whose response is parsed as the removed AirbnbListing.
     */
    @DELETE
    Call<ServerResponse<AirbnbListing>> deleteAirbnbListing(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The body is a bare String, so what is sent depends on the converter registered with
     * Retrofit.
     */
    @PUT
    Call<ServerResponse<AirbnbListing>> putAirbnbListing(@Url String url, @HeaderMap Map<String, String> headers, @Body String priceMarkup);

    /**
     * A PairReservationRequest is sent to link a reservation with a privilege, and the
     * AirbnbReservation is parsed back.
     */
    @PUT
    Call<ServerResponse<AirbnbReservation>> pairAirbnbReservationWithPrivilege(@Url String url, @HeaderMap Map<String, String> headers, @Body PairReservationRequest pairReservationRequest);

    // Templates & access counters
    @GET("/templates/languages")
    Call<ServerResponse<InviteLanguages>> getTemplateLanguages(@HeaderMap Map<String, String> headers);

    /**
     * The counter request is posted to a caller-built URL.
     */
    @POST
    Call<ServerResponse<ResponseObject>> createAccessCounter(@Url String url, @HeaderMap Map<String, String> headers, @Body AccessCounterRequest accessCounterRequest);

    // Peripheral Battery
    @GET
    Call<ServerResponse<PeripheralBattery>> getBatteryStatus(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Sends the same PeripheralBattery model that getBatteryStatus parses.
     */
    @POST
    Call<ServerResponse<ResponseObject>> createBatteryStatus(@Url String url, @HeaderMap Map<String, String> headers, @Body PeripheralBattery peripheralBattery);

    // Laserwall
    @GET("/laserwall/buildings/nearby")
    Call<ServerResponse<AddressBuildings>> requestNearbyBuildings(@HeaderMap Map<String, String> headers, @Query(value = "lat", encoded = true) String latitude, @Query(value = "lng", encoded = true) String longitude);

    //Remote logging
    @POST
    Call<ServerResponse<ResponseObject>> createBluetoothLogs(@Url String url, @HeaderMap Map<String, String> headers, @Body ArrayList<SequenceRequest> sequenceRequestList);

    /**
     * Sends the log entries as one String body rather than the list of SequenceRequest objects
     * used by createBluetoothLogs.
     */
    @POST
    Call<ServerResponse<ResponseObject>> createBluetoothLogsLegacy(@Url String url, @HeaderMap Map<String, String> headers, @Body String entries);

    //Extenders
    @POST("/peripherals_extenders")
    Call<ServerResponse<Object>> pairExtenders(@HeaderMap Map<String, String> headers, @Body PairExtendersRequest pairExtendersRequest);

    /**
     * The placeholders are named peripheralId and accessoryId, but they receive the main and
     * accessory btcodes, in that order.
     */
    @DELETE("/peripherals_extenders/{peripheralId}/{accessoryId}")
    Call<ServerResponse<Object>> removeExtenders(@HeaderMap Map<String, String> headers, @Path(value = "peripheralId", encoded = true) String mainBtcode, @Path(value = "accessoryId", encoded = true) String accessoryBtcode);

    //Scan to open
    @GET("scan_to_open")
    Call<ServerResponse<QrCodeConfigurations>> getQrCodeConfigurations(@Query(value = "group_id_or_tag", encoded = true) String groupIdOrTag, @HeaderMap Map<String, String> headers);

    /**
     * The Integer group id is turned into path text with toString; a null value makes Retrofit
     * throw IllegalArgumentException.
     */
    @POST("peripherals_groups/{id}/qrcode_associate")
    Call<ServerResponse<ScanToOpen>> associateQrCode(@Path(value = "id", encoded = true) Integer groupId, @HeaderMap Map<String, String> headers, @Body QrAssociateRequest qrcode);

    /**
     * The configuration is updated by its numeric id, inserted unencoded into the relative path.
     */
    @PUT("scan_to_open/{scanToOpenId}")
    Call<ServerResponse<ScanToOpen>> updateQrConfiguration(@Path(value = "scanToOpenId", encoded = true) Integer scanToOpenId, @HeaderMap Map<String, String> headers, @Body QrConfigurationRequest requestQrConfig);

    /**
     * The String argument fills the {id} placeholder unencoded.
     */
    @DELETE("scan_to_open/{id}")
    Call<ServerResponse<Object>> dissociatePeripheralConfiguration(@Path(value = "id", encoded = true) String qrcodeBtcode, @HeaderMap Map<String, String> headers);

    /**
     * groupId is a primitive int, so it can never be null. Retrofit turns it into path text, for
     * example 7 becomes peripherals_groups/7/qrcode_configuration.
     */
    @POST("peripherals_groups/{id}/qrcode_configuration")
    Call<ServerResponse<ScanToOpen>> createQrCodeConfiguration(@Path(value = "id", encoded = true) int groupId, @Body QrConfigurationRequest qrConfigurationRequest, @HeaderMap Map<String, String> headers);

    /**
     * The code travels inside the caller-built URL, and the result is parsed as a ScanToOpen.
     */
    @GET
    Call<ServerResponse<ScanToOpen>> startRequestWithCode(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Confirm and deny send the same PrivilegeRequest body type to sibling paths under one
     * privilege id.
     */
    @PUT("/privileges/{id}/confirm")
    Call<ServerResponse<ResponseObject>> privilegeEntryphoneConfirm(@Path(value = "id", encoded = true) String id, @HeaderMap Map<String, String> headers, @Body PrivilegeRequest body);

    /**
     * Counterpart of privilegeEntryphoneConfirm; only the final path segment differs.
     */
    @PUT("/privileges/{id}/deny")
    Call<ServerResponse<ResponseObject>> privilegeEntryphoneDeny(@Path(value = "id", encoded = true) String id, @HeaderMap Map<String, String> headers, @Body PrivilegeRequest body);

    /**
     * PUT with an empty body; only the privilege id in the path is sent.
     */
    @PUT("/privileges/{id}/set_invite_expire_time")
    Call<ServerResponse<ResponseObject>> updatePrivilegeInviteExpireTime(@Path(value = "id", encoded = true) String id, @HeaderMap Map<String, String> headers);

    //Users
    @DELETE("/users_phone_numbers/{id}")
    Call<ServerResponse<Object>> deletePhoneNumber(@HeaderMap Map<String, String> headers, @Path(value = "id", encoded = true) String path);

    /**
     * Phone-number updates parse into ServerResponse<Object>, while the matching email calls parse
     * into ResponseObject.
     */
    @PUT("/users_phone_numbers")
    Call<ServerResponse<Object>> updateUserPhoneNumber(@HeaderMap Map<String, String> headers, @Body UserPhoneRequest userPhoneRequest);

    /**
     * Creation posts a UserPhoneRequest to the fixed collection path.
     */
    @POST("/users_phone_numbers")
    Call<ServerResponse<Object>> createUserPhoneNumber(@HeaderMap Map<String, String> headers, @Body UserPhoneRequest userPhoneNumberRequest);

    /**
     * The activation request is PUT to a caller-built URL, and the result is parsed as a
     * PeripheralActivationResponse.
     */
    @PUT
    Call<ServerResponse<PeripheralActivationResponse>> activatePeripheral(@Url String url, @HeaderMap Map<String, String> headers, @Body ActivationRequest activationRequest);

}
