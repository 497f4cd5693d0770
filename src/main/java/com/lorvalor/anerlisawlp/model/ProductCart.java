/*
 * Plain holder for one cart line with an id, an image string, a total price as a long, and
 * quantity and unit price kept as Strings; it is not a Room entity and has no persistence code.
 */
package com.lorvalor.anerlisawlp.model;

public class ProductCart {
    private long id;
    private String image;
    /**
     * Kept as a String, unlike the long totalPrice, so no arithmetic is done on it here.
     */
    private String quantity;
    private long totalPrice;
    private String unitPrice;

    public ProductCart() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
