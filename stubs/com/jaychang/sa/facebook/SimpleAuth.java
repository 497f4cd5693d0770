// Stand-in for jaychang SimpleAuth (Facebook): hands the callback the account set by whoever plays Facebook, else cancels.
package com.jaychang.sa.facebook;

import com.jaychang.sa.AuthCallback;
import com.jaychang.sa.SocialUser;

import java.util.List;

public class SimpleAuth {
    private static SocialUser account;

    /** For whoever plays the Facebook service: the account the next sign-ins choose (null: the user cancels). */
    public static void setFacebookAccount(SocialUser user) {
        account = user;
    }

    public static void connectFacebook(List<String> scopes, AuthCallback callback) {
        if (account == null) {
            callback.onCancel();
        } else {
            callback.onSuccess(account);
        }
    }
}
