/*
 * The request body for image generation, serialized by Gson into snake_case keys. It has no
 * getters, so only serialization reads its fields. The two constructors differ only in whether a
 * negative prompt is supplied.
 */
package com.cyriza.generator.Retrofit;

import com.google.gson.annotations.SerializedName;

public class ImageGenerationRequest {
    @SerializedName("prompt")
    private String prompt;
    @SerializedName("negative_prompt")
    private String negativePrompt;
    @SerializedName("image_style")
    private String imageStyle;
    @SerializedName("aspect_ratio")
    private String aspectRatio;
    @SerializedName("app_id")
    private String app_id;
    @SerializedName("app_version")
    private String app_version;
    @SerializedName("is_premium")
    private boolean is_premium;
    @SerializedName("model_name")
    private String model_name;

    /**
     * In both constructors model_name comes before is_premium, the reverse of the field order, so
     * positional callers must follow the parameter list.
     */
    public ImageGenerationRequest(String prompt, String negativePrompt, String imageStyle, String aspectRatio, String app_id, String app_version, String model_name, boolean is_premium) {
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
        this.imageStyle = imageStyle;
        this.aspectRatio = aspectRatio;
        this.app_id = app_id;
        this.app_version = app_version;
        this.is_premium = is_premium;
        this.model_name = model_name;
    }

    /**
     * Leaves negativePrompt null. With Gson's default settings, null fields are omitted, so the
     * JSON body has no negative_prompt key at all rather than an empty value.
     */
    public ImageGenerationRequest(String prompt, String imageStyle, String aspectRatio, String app_id, String app_version, String model_name, boolean is_premium) {
        this.prompt = prompt;
        this.imageStyle = imageStyle;
        this.aspectRatio = aspectRatio;
        this.app_id = app_id;
        this.app_version = app_version;
        this.is_premium = is_premium;
        this.model_name = model_name;
    }
}
