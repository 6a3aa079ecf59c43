/*
 * A Gson target for one sample-prompt record: id, prompt text, negative prompt, a premium flag,
 * image, art style, two timestamps and an order, each bound to a snake_case key. The getters and
 * setters read and write the fields directly with no checks.
 */
package com.cyriza.generator.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPrompt {
    /**
     * An Integer rather than an int, so a missing id stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("prompt")
    @Expose
    private String prompt;
    @SerializedName("negative_prompt")
    @Expose
    private String negativePrompt;
    /**
     * A primitive boolean, so when is_sample_premium is missing or JSON null, Gson leaves it at
     * false. An absent flag therefore cannot be told apart from false.
     */
    @SerializedName("is_sample_premium")
    @Expose
    private boolean premium;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("art_style")
    @Expose
    private String artStyle;
    /**
     * Both timestamps are kept as raw strings, and no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Boxed like id, so a record without an order key gives null from getOrder.
     */
    @SerializedName("order")
    @Expose
    private Integer order;

    public String getArtStyle() {
        return artStyle;
    }

    public void setArtStyle(String artStyle) {
        this.artStyle = artStyle;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Named getIsPremium while its setter is setPremium; both act on the premium field mapped from
     * is_sample_premium.
     */
    public boolean getIsPremium() {
        return premium;
    }

    public void setPremium(boolean premium){
        this.premium = premium;
    }

    public String getNegativePrompt() {
        return negativePrompt;
    }

    public void setNegativePrompt(String negativePrompt) {
        this.negativePrompt = negativePrompt;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
