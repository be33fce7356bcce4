/*
 * Shows the account form used by the authenticator and reads the username and password when the
 * done button is tapped. When launched with an account name, it only checks those credentials
 * against that stored account and reports a boolean result. Otherwise it logs in through AuthToken
 * and, on success, hands the bundle from STLFacade.createOrUpdateAccountWith back as the
 * authenticator result. The activity finishes once a result is set.
 */
package com.torrevio.steel.account;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torrevio.network.R;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.AuthToken;

public class GAccountAuthenticatorActivity extends AccountAuthenticatorActivity {

    private static final String TAG = GAccountAuthenticatorActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticator_new_account);

        findViewById(R.id.new_account_done).setOnClickListener((View v) -> {
            final String username = ((EditText) findViewById(R.id.new_account_username)).getText().toString();
            final String password = ((EditText) findViewById(R.id.new_account_password)).getText().toString();

            // Confirming an account's credentials checks them against that account and changes no account.
            final String confirmedName = getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            // GenericAuthenticator.confirmCredentials sets the account name extra and addAccount
            // does not, and that extra is what selects this branch.
            if (confirmedName != null) {
                Account account = new Account(confirmedName, getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
                Bundle bundle = new Bundle();
                bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                // True only if the typed username equals the account name and the typed password
                // equals the stored one.
                bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, confirmedName.equals(username) && password.equals(AccountManager.get(this).getPassword(account)));
                setAccountAuthenticatorResult(bundle);
                finish();
                return;
            }

            AuthToken.getAuthTokenCallback(username, password, (success, authToken, networkError) -> {
                if (success) {
                    // On a failed login nothing is set and the activity stays open for another
                    // try.
                    Bundle bundle = STLFacade.getInstance().createOrUpdateAccountWith(username, password, authToken);
                    setAccountAuthenticatorResult(bundle);
                    finish();
                }
            });
        });
    }
}
