/*
 * Holds four string properties in a plain mutable bean, where each getter and setter reads or
 * writes its field directly with no validation or copying. Every field starts null until its
 * setter runs, so callers that read them must handle null.
 */
package com.cyriza.generator.Model;

public class Item {
    private String category_image;
    private String category_name;
    private String negative;
    private String status;

    // Getters
    public String getCategory_image() {
        return category_image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getNegative() {
        return negative;
    }

    public String getStatus() {
        return status;
    }

    // Setters
    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
