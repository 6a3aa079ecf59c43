package com.cyriza.generator.Model;

/** One aspect ratio choice: its picture and its name. */
public class RatioModel {
    private int image;
    private String name;

    public RatioModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
