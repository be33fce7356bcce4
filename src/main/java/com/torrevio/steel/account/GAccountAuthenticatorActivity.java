package com.torrevio.steel.account;

import android.accounts.AccountAuthenticatorActivity;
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

            AuthToken.getAuthTokenCallback(username, password, (success, authToken, networkError) -> {
                if (success) {
                    Bundle bundle = STLFacade.getInstance().createOrUpdateAccountWith(username, password, authToken);
                    setAccountAuthenticatorResult(bundle);
                    finish();
                }
            });
        });
    }
}
