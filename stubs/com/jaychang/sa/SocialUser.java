// Stand-in for jaychang SimpleAuth's SocialUser: the account a social sign-in hands back.
package com.jaychang.sa;

public class SocialUser {
    public String userId;
    public String email;
    public String profilePictureUrl;
    public String username;
    public String fullName;
    public String pageLink;
}
