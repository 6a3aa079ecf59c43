/*
 * A Gson target for one model entry: a display name, an image, a model value name and two Boolean
 * flags, each read from a snake_case key.
 */
package com.cyriza.generator.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelListitem {
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Both boxed Booleans stay null when their keys are missing, so callers that unbox them must
     * check for null first.
     */
    @SerializedName("is_model_premium")
    @Expose
    private Boolean isModelPremium;
    /**
     * Comes from a different key than displayName, and nothing here requires the two to match.
     */
    @SerializedName("model_value_name")
    @Expose
    private String modelValueName;
    @SerializedName("visibility")
    @Expose
    private Boolean visibility;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getIsModelPremium() {
        return isModelPremium;
    }

    public void setIsModelPremium(Boolean isModelPremium) {
        this.isModelPremium = isModelPremium;
    }

    public String getModelValueName() {
        return modelValueName;
    }

    public void setModelValueName(String modelValueName) {
        this.modelValueName = modelValueName;
    }

    public Boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(Boolean visibility) {
        this.visibility = visibility;
    }

}
