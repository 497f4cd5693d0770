// Stand-in for Google Sign-In's GoogleSignInAccount: the account the sign-in result Intent carries.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.ACCOUNT";

    private final String id, email, displayName, photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /** For whoever plays the sign-in service: puts the chosen account into the result Intent. */
    public static Intent putInto(Intent result, GoogleSignInAccount account) {
        return result.putExtra(EXTRA_ACCOUNT, account);
    }

    static GoogleSignInAccount from(Intent result) {
        return result == null ? null : (GoogleSignInAccount) result.getSerializableExtra(EXTRA_ACCOUNT);
    }

    /** This stand-in issues no tokens, so an account never expires. */
    public boolean isExpired() {
        return false;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
