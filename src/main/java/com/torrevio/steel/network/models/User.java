/*
 * Stores the account holder's profile as a Realm object keyed by id, with emails, phone numbers,
 * permitted action names, devices and peripheral references, and sends profile changes to the
 * server. updateUserInfoCallback sends the user with an authenticated PUT and writes the server's
 * reply to Realm through UserDAO. It may also refresh the auth token before reporting to the
 * caller. The other helpers derive display names, a username, primary contacts and permission
 * checks from the stored lists, reading through the realmGet$ accessors so that Realm-managed
 * proxies, which override them, return stored data.
 */
package com.torrevio.steel.network.models;

import android.accounts.Account;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.UserDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class User extends RealmObject implements com_torrevio_steel_network_models_UserRealmProxyInterface {

    private static final String TAG = "User";
    /**
     * Path template for the update call, where %s takes the user's id; e.g. id 'abc' gives
     * '/users/abc'.
     */
    private static final transient String url_usersUpdateInfo = "/users/%s";
    /**
     * Realm primary key, so Realm keeps at most one stored User for each id.
     */
    @PrimaryKey
    protected String id;
    protected String name;
    protected String surname;
    /**
     * A single phone string kept apart from the phone_numbers list. getPhoneNumber reads this
     * field, while getPrimaryPhoneNumber reads the list.
     */
    protected String phone_number;
    protected String password;
    protected String user_public_key;
    protected String user_private_key;
    /**
     * isGhost and hasRandomPassword treat these flags as set only when the value is exactly 1;
     * null, 0 or any other value reads as false.
     */
    protected Integer random_password;
    protected Integer ghost;
    protected RealmList<Email> emails;
    protected RealmList<PhoneNumber> phone_numbers;
    /**
     * Names of the actions the user may perform; can() matches PrivilegeAction values against
     * these strings.
     */
    protected RealmList<String> actions;
    protected RealmList<Device> devices;
    /**
     * Holds references only; getPeripherals resolves each one to a stored Peripheral by its
     * btcode.
     */
    protected RealmList<PeripheralRef> peripherals;
    protected String opcode_setted;
    protected String opcode_hash;
    protected Integer otau_beta_enabled;
    /**
     * Raw JSON text, which decodeMetadata parses when asked.
     */
    protected String metadata;
    protected Integer two_factor_enabled;
    protected Integer log_access_enabled;

    /**
     * Delegates to User(String) with an empty id, so a bare instance starts with id '' and
     * log_access_enabled 0.
     */
    public User() {
        this("");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before the setters run, so on a managed proxy they act on the Realm
     * object. log_access_enabled starts at 0 rather than null.
     */
    public User(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$log_access_enabled(0);
    }

    @Override
    public String realmGet$phone_number() {
        return phone_number;
    }

    @Override
    public void realmSet$phone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * A null user is logged and reported as a failure with null data. Otherwise, once the
     * connectivity check passes, the user is PUT to its id-based path with auth headers. When
     * there is no connection, this method only logs a warning and does not call the callback
     * itself.
     */
    public static void updateUserInfoCallback(final User user, final ResponseCallback<User> callback) {
        if (user == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: user");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }
        STLFacade facade = STLFacade.getInstance();

        if (ConnectivityUtils.connectionIsOn(facade.getContext(), callback)) {

            String url = String.format(url_usersUpdateInfo, user.realmGet$id());

            STLRetrofit.getClient().putUser(url, facade.authHeaders(), user)
                    .enqueue(new STLRCallback<User>(callback, "updateUserInfoCallback") {
                @Override
                public void onSuccess(User updatedUser, ResponseObject result) {
                    //saving new user on realm
                    UserDAO.createOrUpdate(updatedUser);

                    // The reply is stored in Realm before the token check, so the local copy is
                    // already updated whatever the token request returns.
                    Account appAccount = facade.getAppAccount();
                    // A new token is requested only when all four hold: the sent user has a phone
                    // number, the account is not email-based, an app account exists, and that
                    // account's name differs from the phone ignoring case. The caller then gets
                    // the token request's success flag and result, together with the updated user.
                    if (! TextUtils.isEmpty(user.realmGet$phone_number()) && ! STLFacade.getInstance().isAccountBasedOnEmail() && appAccount != null && ! appAccount.name.equalsIgnoreCase(user.realmGet$phone_number())) {
                        AuthToken.getAuthTokenCallback(user.realmGet$phone_number(), STLFacade.getInstance().getAccountPassword(), (success, authToken, result1) -> {
                            if (callback != null)
                                callback.requestCallback(success, updatedUser, result1);
                        });
                    }
                    else {
                        // No new token is needed, so the update is reported as successful with the
                        // server's result.
                        if (callback != null)
                            callback.requestCallback(true, updatedUser, result);
                    }
                }

                // A retry repeats the whole call, including the null check and the connectivity
                // check.
                @Override
                public void onRetry() {
                    updateUserInfoCallback(user, callback);
                }
            });
        } else {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
        }
    }

    /**
     * Refs whose btcode has no stored Peripheral are skipped, so the result can be shorter than
     * the ref list. Its order follows the refs.
     */
    public ArrayList<Peripheral> getPeripherals() {
        ArrayList<Peripheral> returned = new ArrayList<>();
        for (PeripheralRef ref : realmGet$peripherals()) {
            Peripheral peripheral = PeripheralDAO.find(ref.getBtcode());
            if (peripheral != null)
                returned.add(peripheral);
        }
        return returned;
    }

    /**
     * Prefers the first email, then the first phone's international form. Returns null, not an
     * empty string, when neither gives a non-empty value.
     */
    public String getUsername() {
        String email = getPrimaryEmail();
        if (!TextUtils.isEmpty(email))
            return email;

        String phone = getPrimaryPhoneNumber();
        if (!TextUtils.isEmpty(phone))
            return phone;

        return null;
    }

    /**
     * Returns the name if non-empty, else the surname, else an empty string.
     */
    public String getNameOrSurname() {
        if (!TextUtils.isEmpty(getName()))
            return getName();

        if (!TextUtils.isEmpty(getSurname()))
            return getSurname();

        return "";
    }

    /**
     * Same rule as Sender: 'Ann' and 'Lee' give 'Ann Lee', one part alone gives that part, and
     * neither gives ''.
     */
    public String getFullName() {
        if (!TextUtils.isEmpty(realmGet$name()) && !TextUtils.isEmpty(realmGet$surname()))
            return realmGet$name() + " " + realmGet$surname();

        if (!TextUtils.isEmpty(realmGet$name()))
            return realmGet$name();

        if (!TextUtils.isEmpty(realmGet$surname()))
            return realmGet$surname();

        return "";
    }

    /**
     * Returns an empty string rather than null when unset; getSurname follows the same rule.
     */
    public String getName() {
        if (!TextUtils.isEmpty(realmGet$name()))
            return realmGet$name();

        return "";
    }

    public String getSurname() {
        if (!TextUtils.isEmpty(realmGet$surname()))
            return realmGet$surname();

        return "";
    }

    /**
     * Builds a new list on every call, empty when emails is null or nothing matches. Membership
     * depends only on Email.isPending().
     */
    public List<Email> pendingEmails() {
        List<Email> list = new ArrayList<>();

        if (realmGet$emails() != null) {
            for (Email email : realmGet$emails()) {
                if (email.isPending())
                    list.add(email);
            }
        }

        return list;
    }

    /**
     * Same filtering, using Email.isValidated() instead.
     */
    public List<Email> validEmails() {
        List<Email> list = new ArrayList<>();

        if (realmGet$emails() != null) {
            for (Email email : realmGet$emails()) {
                if (email.isValidated())
                    list.add(email);
            }
        }

        return list;
    }

    public void deleteEmail(String email, ResponseCallback<Object> callback) {
        // TODO -- DEVE ESSERE IMPLEMENTATO
        callback.requestCallback(true, null, null);
    }

    /**
     * The primary entry is index 0. Returns null when the list is missing or empty; a first entry
     * with a null address also yields null.
     */
    public String getPrimaryEmail() {
        return (realmGet$emails() == null || realmGet$emails().size() == 0) ? null : realmGet$emails().get(0).email;
    }

    /**
     * Returns the first entry's international number, or null when the list is missing or empty.
     */
    public String getPrimaryPhoneNumber() {
        return (realmGet$phone_numbers() == null || realmGet$phone_numbers().size() == 0) ? null : realmGet$phone_numbers().get(0).realmGet$phone_international_number();
    }

    public RealmList<PhoneNumber> getPhoneNumbers() {
        return realmGet$phone_numbers();
    }

    public void deletePhoneNumber(String phoneNumber, ResponseCallback<Object> callback) {
        // TODO -- DEVE ESSERE IMPLEMENTATO
        callback.requestCallback(true, null, null);
    }

    /**
     * Counts every entry in both lists whatever their state, e.g. 2 emails and 1 phone give 3. A
     * null list counts as 0.
     */
    public int countEmailAndPhoneAvailable() {
        int total = 0;
        if (realmGet$emails() != null)
            total += realmGet$emails().size();

        if (realmGet$phone_numbers() != null)
            total += realmGet$phone_numbers().size();

        return total;
    }

    public boolean isGhost() {
        return realmGet$ghost() != null && realmGet$ghost() == 1;
    }

    public boolean hasRandomPassword() {
        return realmGet$random_password() != null && realmGet$random_password() == 1;
    }

    /**
     * Compares action.getValue() with each stored string in turn. With no list, every action is
     * denied.
     */
    public boolean can(PrivilegeAction action) {
        if (realmGet$actions() == null)
            return false;

        for (String ac : realmGet$actions()) {
            if (ac.equals(action.getValue()))
                return true;
        }

        return false;
    }

    /*
     * GETTER E SETTER
     */

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        this.realmSet$password(password);
    }

    public Integer getRandomPassword() {
        return realmGet$random_password();
    }

    public void setRandomPassword(Integer random_password) {
        this.realmSet$random_password(random_password);
    }

    public String getPhoneNumber() {
        return realmGet$phone_number();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.realmSet$phone_number(phoneNumber);
    }

    public String getOpcodeSetted() {
        return realmGet$opcode_setted();
    }

    public void setOpcodeSetted(String opcode_setted) {
        this.realmSet$opcode_setted(opcode_setted);
    }

    public String getOpcodeHash() {
        return realmGet$opcode_hash();
    }

    public void setOpcodeHash(String opcode_hash) {
        this.realmSet$opcode_hash(opcode_hash);
    }

    public Integer getOtauBetaEnabled() {
        return realmGet$otau_beta_enabled();
    }

    public void setOtauBetaEnabled(Integer otau_beta_enabled) {
        this.realmSet$otau_beta_enabled(otau_beta_enabled);
    }

    public Integer getLogAccessEnabled() {
        return realmGet$log_access_enabled();
    }

    public void setLogAccessEnabled(Integer log_access_enabled) {
        this.realmSet$log_access_enabled(log_access_enabled);
    }

    public Integer getTwoFactorEnabled() {
        return realmGet$two_factor_enabled();
    }

    public void setTwoFactorEnabled(Integer two_factor_enabled) {
        this.realmSet$two_factor_enabled(two_factor_enabled);
    }

    public RealmList<Email> getEmails() {
        return realmGet$emails();
    }

    public void setEmails(RealmList<Email> emails) {
        this.realmSet$emails(emails);
    }

    public RealmList<String> getActions() {
        return realmGet$actions();
    }

    public void setActions(RealmList<String> actions) {
        this.realmSet$actions(actions);
    }

    public RealmList<Device> getDevices() {
        return realmGet$devices();
    }

    public void setDevices(RealmList<Device> devices) {
        this.realmSet$devices(devices);
    }

    public Integer getGhost() {
        return realmGet$ghost();
    }

    /**
     * Unlike the other setters, this one also stores the whole user through UserDAO straight away.
     */
    public void setGhost(Integer ghost) {
        this.realmSet$ghost(ghost);
        UserDAO.createOrUpdate(this);
    }

    public void setPeripherals(RealmList<PeripheralRef> peripherals) {
        this.realmSet$peripherals(peripherals);
    }

    public void setName(String _name) {
        realmSet$name(_name);
    }

    public void setSurname(String _surname) {
        realmSet$surname(_surname);
    }

    public String getUserPrivateKey() {
        return realmGet$user_private_key();
    }

    public void setUserPrivateKey(String user_private_key) {
        this.realmSet$user_private_key(user_private_key);
    }

    public String getUserPublicKey() {
        return realmGet$user_public_key();
    }

    public void setUserPublicKey(String user_public_key) {
        this.realmSet$user_public_key(user_public_key);
    }

    /**
     * Returns null when there is no metadata. Returns an empty JsonObject when the text fails to
     * parse or is not a JSON object, so callers can tell the two cases apart.
     */
    public JsonObject decodeMetadata() {
        if (realmGet$metadata() == null || realmGet$metadata().length() == 0)
            return null;
        try {
            return JsonParser.parseString(realmGet$metadata()).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /**
     * Plain field accessors, which a Realm-managed subclass overrides. This is why the rest of the
     * class reads and writes fields only through them.
     */
    @Override
    public RealmList<String> realmGet$actions() {
        return actions;
    }

    @Override
    public RealmList<Device> realmGet$devices() {
        return devices;
    }

    @Override
    public RealmList<Email> realmGet$emails() {
        return emails;
    }

    @Override
    public Integer realmGet$ghost() {
        return ghost;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$log_access_enabled() {
        return log_access_enabled;
    }

    @Override
    public String realmGet$metadata() {
        return metadata;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$opcode_hash() {
        return opcode_hash;
    }

    @Override
    public String realmGet$opcode_setted() {
        return opcode_setted;
    }

    @Override
    public Integer realmGet$otau_beta_enabled() {
        return otau_beta_enabled;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public RealmList<PeripheralRef> realmGet$peripherals() {
        return peripherals;
    }

    @Override
    public RealmList<PhoneNumber> realmGet$phone_numbers() {
        return phone_numbers;
    }

    @Override
    public Integer realmGet$random_password() {
        return random_password;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public Integer realmGet$two_factor_enabled() {
        return two_factor_enabled;
    }

    @Override
    public String realmGet$user_private_key() {
        return user_private_key;
    }

    @Override
    public String realmGet$user_public_key() {
        return user_public_key;
    }

    @Override
    public void realmSet$actions(RealmList<String> actions) {
        this.actions = actions;
    }

    @Override
    public void realmSet$devices(RealmList<Device> devices) {
        this.devices = devices;
    }

    @Override
    public void realmSet$emails(RealmList<Email> emails) {
        this.emails = emails;
    }

    @Override
    public void realmSet$ghost(Integer ghost) {
        this.ghost = ghost;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$log_access_enabled(Integer log_access_enabled) {
        this.log_access_enabled = log_access_enabled;
    }

    @Override
    public void realmSet$metadata(String metadata) {
        this.metadata = metadata;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$opcode_hash(String opcode_hash) {
        this.opcode_hash = opcode_hash;
    }

    @Override
    public void realmSet$opcode_setted(String opcode_setted) {
        this.opcode_setted = opcode_setted;
    }

    @Override
    public void realmSet$otau_beta_enabled(Integer otau_beta_enabled) {
        this.otau_beta_enabled = otau_beta_enabled;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$peripherals(RealmList<PeripheralRef> peripherals) {
        this.peripherals = peripherals;
    }

    @Override
    public void realmSet$phone_numbers(RealmList<PhoneNumber> phone_numbers) {
        this.phone_numbers = phone_numbers;
    }

    @Override
    public void realmSet$random_password(Integer random_password) {
        this.random_password = random_password;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }

    @Override
    public void realmSet$two_factor_enabled(Integer two_factor_enabled) {
        this.two_factor_enabled = two_factor_enabled;
    }

    @Override
    public void realmSet$user_private_key(String user_private_key) {
        this.user_private_key = user_private_key;
    }

    @Override
    public void realmSet$user_public_key(String user_public_key) {
        this.user_public_key = user_public_key;
    }
}
