/*
 * Holds one account's profile, tokens and subscription flag as a row of the users table.
 * UserDao_Impl writes every field as its own column and rebuilds the object through the setters
 * when reading. The object is Serializable, so it can be passed as a whole between components.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * A logged-in account. Every login inserts a new row (id is AUTOINCREMENT); webId is the server id.
 */
@Entity(tableName = "users")
public class User implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Several rows can share a webId; UserDao.findByWebId picks the one with the highest id.
     */
    private long webId;
    /**
     * Copied to and from its column unchanged; this class gives no unit.
     */
    private long expiresIn;
    private String name;
    private String email;
    private String phone;
    /**
     * Written to its own column just like the other text fields.
     */
    private String password;
    private String avatarUrl;
    private String deviceToken;
    private String type;
    private String accessToken;
    private String refreshToken;
    /**
     * Kept as an integer column, converted by MyTypeConverters.booleanTypeConverter on write and
     * on read.
     */
    private boolean subscribed;

    /**
     * Used by UserDao_Impl, which creates an empty User and then fills it field by field from the
     * cursor.
     */
    public User() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWebId() {
        return webId;
    }

    public void setWebId(long webId) {
        this.webId = webId;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
