/*
 * Carries the values of one order: counts and amounts as longs, plus customer names and email,
 * payment channel and number, type, subscription name, and device and access token strings.
 * Setters and getters store and return values unchanged, with no checks or conversions. It is not
 * a Room entity, and nothing here ties it to a table. Being Serializable, an Order is written
 * whole by Java serialization, every field included.
 */
package com.lorvalor.anerlisawlp.model;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * The long fields start at 0 until set; the String fields start as null.
     */
    private long id;
    private long quantity;
    /**
     * A whole number held in a long, so no fractional amount can be stored; nothing here derives
     * it from quantity, so callers set both.
     */
    private long totalAmount;
    private long userId;
    private long itemId;
    /**
     * Free-form String; no set of allowed values is checked here.
     */
    private String type;
    private String paymentChannel;
    private String paymentNumber;
    private String customerEmail;
    private String customerName;
    /**
     * Held apart from customerName; no method combines or splits the two.
     */
    private String fname;
    private String lname;
    private String subscriptionName;
    private String name;
    private String deviceToken;
    private String accessToken;

    public Order() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
