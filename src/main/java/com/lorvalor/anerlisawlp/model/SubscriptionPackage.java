/*
 * Plain value holder for one subscription option with an id, a name, a price and a features text.
 * It carries no Room annotations, so it is not stored in the database.
 */
package com.lorvalor.anerlisawlp.model;

public class SubscriptionPackage {
    private long id;
    private String name;
    /**
     * Kept as a whole number; this class does not say in what unit.
     */
    private long price;
    private String features;

    public SubscriptionPackage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }
}
