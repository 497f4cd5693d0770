// Stand-in for the Facebook SDK's AccessToken: the token of a Facebook login.
package com.facebook;

public class AccessToken {
}
