/*
 * A Gson target for one category entry: a name plus a list of image entries, each with a link and
 * two Boolean flags. Gson fills the fields by reflection from the snake_case keys named in
 * @SerializedName.
 */
package com.cyriza.generator.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoryResponse {
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Starts null and stays null when image_links is absent, so a loop over getImageLinks needs a
     * null check first. An empty JSON array yields an empty list instead.
     */
    @SerializedName("image_links")
    @Expose
    private List<ImageLink> imageLinks = null;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ImageLink> getImageLinks() {
        return imageLinks;
    }

    public void setImageLinks(List<ImageLink> imageLinks) {
        this.imageLinks = imageLinks;
    }

    public class ImageLink {
        @SerializedName("image_link")
        @Expose
        private String imageLink;
        /**
         * A boxed Boolean, so a missing key leaves it null. Using it directly in an if, or with !,
         * unboxes it and throws NullPointerException; visibility below behaves the same way.
         */
        @SerializedName("is_premium")
        @Expose
        private Boolean isPremium;
        @SerializedName("visibility")
        @Expose
        private Boolean visibility;

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

        public Boolean getIsPremium() {
            return isPremium;
        }

        public void setIsPremium(Boolean isPremium) {
            this.isPremium = isPremium;
        }

        public Boolean getVisibility() {
            return visibility;
        }

        public void setVisibility(Boolean visibility) {
            this.visibility = visibility;
        }

    }
}
