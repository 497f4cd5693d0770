// Stand-in for the Facebook SDK's Profile: no Facebook service signs anyone in here, so there is no current profile.
package com.facebook;

public class Profile {
    public static Profile getCurrentProfile() {
        return null;
    }
}
