/*
 * Provides static helpers that validate login and registration input and drive the account server
 * calls for login, password change and reset, logout and registration. It also loads encryption
 * keys into the central manager. Login clears both realm stores before asking for a token, and
 * calls loadECC when the token call answers, whether or not it succeeded. A successful password
 * reset fetches a token with the new password, loads the keys and refreshes data before answering
 * the caller. Registration checks the form and connectivity, resolves the activation code to a
 * coupon and activates its privilege, while installer registration sends the form directly.
 */
package com.torrevio.steel.managers;

import android.content.Context;
import android.text.TextUtils;

import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.controllers.IApplicationControllerListener;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.daos.UserDAO;
import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeActivation;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.models.refs.UserRegistrationRef;
import com.torrevio.steel.realm.STLRealm;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steel.utilities.STLSettingsUtilities;
import com.torrevio.steelsdk.managers.GetDataManager;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class STLAuthManager {

    private static final String TAG = STLAuthManager.class.getSimpleName();

    public static boolean validateEmail(String target) {
        if (TextUtils.isEmpty(target))
            return false;
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Matcher matcher = Pattern.compile(expression).matcher(target);
        return matcher.matches();
    }

    public static boolean validatePhoneNumber(String target) {
        if (TextUtils.isEmpty(target))
            return false;
        // An optional leading + followed by 6 to 15 digits, and matches() requires the whole
        // string to fit. For example, "+123456" passes, while "12345" (five digits) and "123 456"
        // fail.
        String expression = "\\+?([0-9]{6,15})";
        Matcher matcher = Pattern.compile(expression).matcher(target);
        return matcher.matches();
    }

    public static boolean validateNumber(String target) {
        if (TextUtils.isEmpty(target))
            return false;
        // One or more digits and nothing else. Null or empty input is rejected before the regex
        // runs.
        String expression = "\\d+";
        Matcher matcher = Pattern.compile(expression).matcher(target);
        return matcher.matches();
    }

    /**
     * The target must not be null, since length() is called before any check. It requires at least
     * 8 characters with one lowercase letter, one uppercase letter and one digit. For example,
     * "Abcdefg1" passes and "abcdefg1" fails for lack of an uppercase letter. The log line is
     * written whenever any of the three rules fails.
     */
    public static boolean validatePassword(String target) {
        if (target.length() < 8) return false;
        String expression = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}$";
        Matcher matcher = Pattern.compile(expression).matcher(target);
        if (matcher.find()) {
            return true;
        } else {
            LogHelperSdk.e(TAG, "wrong password, don't contain a number");
            return false;
        }
    }

    public static void doLogin(String login, String password, ResponseCallback<AuthToken> loginCallback) {
        doLogin(login, password, null, loginCallback);
    }

    /**
     * A null rememberMe leaves the stored preference untouched, true stores the flag and the
     * login, and false removes both. This runs before the login is validated, so a rejected login
     * still updates it.
     */
    public static void doLogin(String login, String password, Boolean rememberMe, ResponseCallback<AuthToken> loginCallback) {
        LogHelperSdk.i(TAG, "login begin");
        if (rememberMe != null) {
            if (rememberMe) {
                Prefs.getInstance().saveBoolToPrefs("rememberMe", true);
                Prefs.getInstance().saveStringToPrefs("savedEmail", login);
            } else {
                Prefs.getInstance().removeFromPrefs(new String[]{"rememberMe", "savedEmail"});
            }
        }
        boolean validEmail = STLAuthManager.validateEmail(login);
        boolean validPhoneNumber = STLAuthManager.validatePhoneNumber(login);
        // A login must look like an email or a phone number. Otherwise the caller gets result code
        // 1 with no token, and no server call is made.
        if (!validEmail && !validPhoneNumber) {
            if (loginCallback != null) {
                ResponseObject ro = new ResponseObject();
                ro.setResult(1, "invalid username");
                loginCallback.requestCallback(false, null, ro);
            }
            return;
        }
        // Both realm stores are cleared before the token request, so they stay cleared even when
        // the request fails.
        STLRealm.clear();
        STLFacadeRealm.clear();
        LogHelperFacade.d(TAG + " #GetAuthToken", "login getAuthToken");
        AuthToken.getAuthTokenCallback(login, password, null, true, (success, responseObject, result) -> {
            // Keys are loaded after every token answer, successful or not, and before the caller
            // is told.
            loadECC();
            if (loginCallback != null) {
                loginCallback.requestCallback(success, responseObject, result);
            }
        });
    }

    public static void doChangePassword(String oldPassword, String newPassword, ResponseCallback<AuthToken> userCallback) {
        // Precondition: the facade must already hold a user, since its id is read without a null
        // check.
        STLFacade.getInstance().changePasswordCallback(STLFacade.getInstance().getUser().getId(), oldPassword, newPassword, userCallback);
    }

    public static void doResetPassword(String usernameInputText, String codeInputText, String newPasswordText, Context context, ResponseCallback<AuthToken> userCallback) {
        // Each field stays empty unless the input matches. An email contains an @, which the phone
        // pattern rejects, so at most one field is set. Input matching neither sends two empty
        // strings.
        String tmpEmail = "";
        String tmpPhoneNumber = "";
        String tmpUsername = usernameInputText;
        if (STLAuthManager.validateEmail(tmpUsername)) {
            tmpEmail = tmpUsername;
        }
        if (STLAuthManager.validatePhoneNumber(tmpUsername)) {
            tmpPhoneNumber = tmpUsername;
        }
        STLFacade.getInstance().resetPasswordCallback(tmpEmail, tmpPhoneNumber, codeInputText, newPasswordText, (success, responseObject, result) -> {
            if (success) {
                // On success a token is fetched with the new password and a null login, and the
                // caller is answered only from retrieveAuthToken.
                retrieveAuthToken(context, newPasswordText, userCallback);
            } else {
                if (userCallback != null) {
                    userCallback.requestCallback(false, null, result);
                }
            }
        });
    }

    public static void doLogout(ResponseCallback<ResponseObject> userCallback) {
        STLFacade.getInstance().logoutCallback((success, responseObject, result) -> {
            // Settings preferences are cleared whatever the server answered.
            STLSettingsUtilities.getInstance().clearPrefs();
            if (userCallback != null) {
                userCallback.requestCallback(success, responseObject, result);
            }
        });
    }

    public static void doRegistration(Context context, String nameInputText, String surnameInputText, String emailInputText,
                                      String phoneNumberInputText, String passwordInputText, String activationCode, ResponseCallback<PrivilegeActivation> userCallback) {
        boolean validEmail = STLAuthManager.validateEmail(emailInputText);
        boolean validPhoneNumber = STLAuthManager.validatePhoneNumber(phoneNumberInputText);
        // All three checks run first, so a null password throws inside validatePassword before any
        // field is reported.
        boolean validPassword = STLAuthManager.validatePassword(passwordInputText);
        // Email is rejected when it is given but invalid, or when both email and phone are empty.
        // Phone is checked the same way next, so at least one contact must be given and each given
        // one must be valid. For example, an empty email with phone "+1234567" passes both checks.
        if (!validEmail && (!TextUtils.isEmpty(emailInputText)) || (!validEmail && TextUtils.isEmpty(emailInputText) && TextUtils.isEmpty(phoneNumberInputText))) {
            LogHelperSdk.d(TAG, "INVALID FORM FIELD: email");
            if (userCallback != null) {
                // Validation failures answer with no ResponseObject, unlike the connection failure
                // below, which carries a connection error.
                userCallback.requestCallback(false, null, null);
            }
            return;
        }
        if (!validPhoneNumber && (!TextUtils.isEmpty(phoneNumberInputText)) || (!validPhoneNumber && TextUtils.isEmpty(phoneNumberInputText) && TextUtils.isEmpty(emailInputText))) {
            LogHelperSdk.d(TAG, "INVALID FORM FIELD: phone number");
            if (userCallback != null) {
                userCallback.requestCallback(false, null, null);
            }
            return;
        }
        if (!validPassword) {
            LogHelperSdk.d(TAG, "password non valida");
            if (userCallback != null) {
                userCallback.requestCallback(false, null, null);
            }
            return;
        }
        if (!ConnectivityUtils.connectionIsOn(context)) {
            if (userCallback != null) {
                userCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }
        // Empty contact fields are sent as null rather than as empty strings.
        boolean isSendingEmail = !TextUtils.isEmpty(emailInputText);
        boolean isSendingPhone = !TextUtils.isEmpty(phoneNumberInputText);
        UserRegistrationRef userRegistrationRef = new UserRegistrationRef();
        userRegistrationRef.setPassword(passwordInputText);
        userRegistrationRef.setName(nameInputText);
        userRegistrationRef.setSurname(surnameInputText);
        userRegistrationRef.setEmail(!isSendingEmail ? null : emailInputText);
        userRegistrationRef.setPhone_number(!isSendingPhone ? null : phoneNumberInputText);
        userRegistrationRef.setActivation_code(activationCode);
        // The activation code is first resolved to a coupon, whose privilege id and code go to
        // activatePrivilegeCallback together with the caller's callback. A failed lookup answers
        // false with no data and no ResponseObject.
        STLFacade.getInstance().getCouponsCallback(activationCode, (success, coupon, result) -> {
            if (success) {
                Privilege.activatePrivilegeCallback(context, coupon.privilege_id, coupon.code, userRegistrationRef, userCallback);
            } else {
                if (userCallback != null) {
                    userCallback.requestCallback(false, null, null);
                }
            }
        });
    }

    public static void doInstallerRegistration(Context context, String nameInputText, String surnameInputText, String emailInputText,
                                               String phoneNumberInputText, String passwordInputText, String activationCode, ResponseCallback<ResponseObject> userCallback) {
        boolean validEmail = STLAuthManager.validateEmail(emailInputText);
        boolean validPhoneNumber = STLAuthManager.validatePhoneNumber(phoneNumberInputText);
        boolean validPassword = STLAuthManager.validatePassword(passwordInputText);
        // Same validation and failure answers as doRegistration.
        if (!validEmail && (!TextUtils.isEmpty(emailInputText)) || (!validEmail && TextUtils.isEmpty(emailInputText) && TextUtils.isEmpty(phoneNumberInputText))) {
            LogHelperSdk.d(TAG, "INVALID FORM FIELD: email");
            if (userCallback != null) {
                userCallback.requestCallback(false, null, null);
            }
            return;
        }
        if (!validPhoneNumber && (!TextUtils.isEmpty(phoneNumberInputText)) || (!validPhoneNumber && TextUtils.isEmpty(phoneNumberInputText) && TextUtils.isEmpty(emailInputText))) {
            LogHelperSdk.d(TAG, "INVALID FORM FIELD: phone number");
            if (userCallback != null) {
                userCallback.requestCallback(false, null, null);
            }
            return;
        }
        if (!validPassword) {
            LogHelperSdk.d(TAG, "password non valida");
            if (userCallback != null) {
                userCallback.requestCallback(false, null, null);
            }
            return;
        }
        if (!ConnectivityUtils.connectionIsOn(context)) {
            if (userCallback != null) {
                userCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }
        boolean isSendingEmail = !TextUtils.isEmpty(emailInputText);
        boolean isSendingPhone = !TextUtils.isEmpty(phoneNumberInputText);
        UserRegistrationRef userRegistrationRef = new UserRegistrationRef();
        userRegistrationRef.setPassword(passwordInputText);
        userRegistrationRef.setName(nameInputText);
        userRegistrationRef.setSurname(surnameInputText);
        userRegistrationRef.setEmail(!isSendingEmail ? null : emailInputText);
        userRegistrationRef.setPhone_number(!isSendingPhone ? null : phoneNumberInputText);
        // The activation code is optional here and is left unset when null; no coupon lookup is
        // made.
        if (activationCode != null) {
            userRegistrationRef.setActivation_code(activationCode);
        }
        STLFacade.getInstance().doInstallerRegistration(userRegistrationRef, userCallback);
    }

    /**
     * Passes a null login with the given password. On a successful token answer it loads the keys
     * and then fetches data. It answers the caller from gotData with the token result, whatever
     * the data result was. A failed token answer is forwarded with its token and response.
     */
    private static void retrieveAuthToken(Context context, String password, ResponseCallback<AuthToken> userCallback) {
        AuthToken.getAuthTokenCallback(null, password, new ResponseCallback<AuthToken>() {
            @Override
            public void requestCallback(boolean authSuccess, AuthToken authToken, ResponseObject responseObject) {
                if (authSuccess) {
                    loadECC();
                    GetDataManager.getInstance().getDataCallback(context, false, true, new IApplicationControllerListener() {
                        @Override
                        public void gotData(boolean success, boolean refresh, ResponseObject dataResult) {
                            super.gotData(success, refresh, dataResult);
                            if (userCallback != null) {
                                userCallback.requestCallback(authSuccess, authToken, responseObject);
                            }
                        }
                    });
                } else {
                    if (userCallback != null) {
                        userCallback.requestCallback(false, authToken, responseObject);
                    }
                }
            }
        });
    }

    /**
     * Sets the server public key from preferences, and the first stored user's private and public
     * keys when such a user exists, then calls checkECC so the check sees the keys just set. With
     * no stored user, the client keys are left as they were.
     */
    public static void loadECC() {
        LogHelperLib.i(TAG, "loadECC");
        STLCentralManager centralManager = STLCentralManager.getInstance();
        centralManager.setServerPublicKey(STLFacade.getInstance().getStringFromPrefs("PREFS_SERVER_PUBLIC_KEY", ""));
        User user = UserDAO.findFirst();
        if (user != null) {
            centralManager.setClientPrivateKey(user.getUserPrivateKey());
            centralManager.setClientPublicKey(user.getUserPublicKey());
        }
        centralManager.checkECC();
    }
}
