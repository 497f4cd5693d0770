/*
 * Holds one row of the cart Room table: a product's text details, whole-number unit counts and
 * price, how many are in the cart, and an array of image strings.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "cart")
public class Product {
    /**
     * Set by the caller; Room does not generate it, and inserting a product with an existing id
     * replaces that row.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String category;
    private String description;
    private String unitOfMeasure;
    /**
     * availableUnits, price and numberInCart are primitive longs, so an unset value is stored as
     * 0, never NULL.
     */
    private long availableUnits;
    private long price;
    private long numberInCart;
    /**
     * Stored as a single text column, converted by MyTypeConverters in ProductsDao_Impl.
     */
    private String[] images;

    public Product() {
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public long getAvailableUnits() {
        return availableUnits;
    }

    public void setAvailableUnits(long availableUnits) {
        this.availableUnits = availableUnits;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getNumberInCart() {
        return numberInCart;
    }

    public void setNumberInCart(long numberInCart) {
        this.numberInCart = numberInCart;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }
}
