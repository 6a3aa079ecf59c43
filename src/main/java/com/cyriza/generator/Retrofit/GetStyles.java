package com.cyriza.generator.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One art style from the server: its name (sent as the image style), its picture, and the text
 * put before the prompt and the negative prompt when it is chosen.
 */
public class GetStyles {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("prompt")
    @Expose
    private String prompt;
    @SerializedName("negative_prompt")
    @Expose
    private String negativePrompt;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getNegativePrompt() {
        return negativePrompt;
    }
}
