// Stand-in for Google Sign-In's GoogleSignIn: reads the account from the sign-in result Intent and remembers it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Only an account read from a result Intent in this process is returned, while Google Sign-In
     * keeps the signed-in account across restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.from(data);
        if (account == null) {
            return new Task<>(null, new ApiException(12500, "Google sign-in returned no account."));
        }
        lastAccount = account;
        return new Task<>(account, null);
    }
}
