/*
 * Stub login and registration hooks; both ignore their input and always return null.
 */
package com.lorvalor.anerlisawlp.mock;

import java.util.Map;

import org.json.JSONObject;

public class Mock {

    public static JSONObject mockLogin(String username, String password) {
        return null;
    }

    public static JSONObject mockRegister(Map<String, String> params) {
        return null;
    }
}
