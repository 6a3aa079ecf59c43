package com.cyriza.generator.Retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The image endpoints' answer: on success output[0] is the image URL, on an error its message.
 */
public class GetImageOutput {
    @SerializedName("output")
    @Expose
    private List<String> output;

    public List<String> getOutput() {
        return output;
    }

    /** Parses a response body; null for a null or non-JSON body. */
    public static GetImageOutput fromJson(String json) {
        try {
            return new Gson().fromJson(json, GetImageOutput.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
