/*
 * Declares the HTTP endpoints that Retrofit turns into calls: JSON GETs for prompts, models,
 * styles and categories, a JSON POST for text-based generation, and two multipart POSTs to a
 * single image-to-image path. Each method returns a Call that sends nothing until it is executed
 * or enqueued.
 */
package com.cyriza.generator.Retrofit;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment in the base URL. The request object is written as the JSON body.
     */
    @POST("/api/image/image-generator-public/")
    Call<GetImageOutput> generateImage(@Body ImageGenerationRequest request);

    @GET("/api/image/sample-prompts/dalle3/")
    Call<List<GetPrompt>> getPromptData();

    @GET("/api/image/image-model/dalle3/TTI/")
    Call<List<ModelListitem>> getTextModelData();

    @GET("/api/image/image-styles/dalle3/")
    Call<List<GetStyles>> getStyleData();

    @Multipart
    @POST("/api/image/image-generator-public/image-to-image/")
    Call<GetImageOutput> generateImageFaceSwap(@Part MultipartBody.Part sourceImage,
                                               @Part("process_type") RequestBody processType,
                                               @Part MultipartBody.Part faceImage,
                                               @Part("app_id") RequestBody app_id,
                                               @Part("app_version") RequestBody app_version,
                                               @Part("is_premium") RequestBody is_premium);

    /**
     * Uses the same path as above, but the first image goes as a text part named image_url instead
     * of a file part.
     */
    @Multipart
    @POST("/api/image/image-generator-public/image-to-image/")
    Call<GetImageOutput> generateImageFaceSwapUrl(@Part("image_url") RequestBody oldImage,
                                                  @Part("process_type") RequestBody processType,
                                                  @Part MultipartBody.Part faceImage,
                                                  @Part("app_id") RequestBody app_id,
                                                  @Part("app_version") RequestBody app_version,
                                                  @Part("is_premium") RequestBody is_premium);

    /**
     * Unlike the other paths, this one has no trailing slash and is requested exactly as written.
     */
    @GET("/api/image/category")
    Call<List<GetCategoryResponse>> getCategoryData();

}
