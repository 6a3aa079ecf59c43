/*
 * Lets the user pick a gallery image, uploads it, and passes the returned URL with the prompt
 * texts to GenerateActivity. Tapping the upload area or the image checks the read permission for
 * the device's SDK level and then opens the picker. The picked image is decoded to a Bitmap,
 * shown, and uploaded through Volley while the image view is disabled. imageUrlStr is the shared
 * state: it is cleared on each pick, set by a successful response, and must be non-empty before
 * Generate goes on. Generate then checks a stored credit count and offers a rewarded-ad dialog or
 * the premium screen when it is zero; otherwise it shows an interstitial before opening
 * GenerateActivity.
 */
package com.cyriza.generator.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;
import com.cyriza.generator.Utils.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageActivity extends AppCompatActivity {


    LinearLayout uploadLayout;
    Button buttonGenerate;
    EditText editTextPrompt;
    EditText editTextNegative;
    ImageView uploadImageView;
    LinearLayout uploadProgress;
    /**
     * Request code passed to startActivityForResult in openGallery and matched again in
     * onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    private static final String UPLOAD_URL = "https://api.imgbb.com/1/upload?key=YOUR_IMGBB_API_KEY";
    private static final String API_KEY = "YOUR_API_KEY"; // Replace with your actual API key
    private PrefManager prf;
    /**
     * Empty means no uploaded URL is held yet; the Generate handler compares against "" to tell an
     * upload still running or failed from a finished one.
     */
    private String imageUrlStr = "";
    private AdsPref adsPref;

    // Picking only reads, and the manifest asks for write up to Android 9 alone, so read is all
    // that is checked and requested below Android 13.
    String[] permissionsList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * From Android 13 on, reading images needs READ_MEDIA_IMAGES instead of the storage
     * permission.
     */
    String[] mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Returns false at the first permission not granted, so the result is true only when every
     * listed permission is granted. A null context, a null array or an empty array skips the loop
     * and yields true.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // Requests a single runtime permission; on denial sends the user to the app's settings page
    private final ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        // Registered as a field, so registration happens while the activity is
                        // being constructed, before it starts, as registerForActivityResult
                        // requires. A grant does nothing here, so the user must tap again to open
                        // the gallery.
                        if (!isGranted) {
                            Toast.makeText(this, "Please grant photos permission", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });

    /**
     * Decodes the whole image through the content resolver. On IOException it returns null; that
     * null is later shown as an empty image and makes compress throw inside uploadImageToImgBB,
     * whose outer catch restores the UI.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void getImageArt() {
        // The uploaded image URL travels under the "type" extra, and "size" is sent empty.
        Intent intent = new Intent(this, GenerateActivity.class);
        intent.putExtra("prompt", editTextPrompt.getText().toString().trim());
        intent.putExtra("type", imageUrlStr);
        intent.putExtra("size", "");
        intent.putExtra("negative", editTextNegative.getText().toString().trim());
        intent.putExtra("ai", "image");
        // The launch is deferred to the ad helper's close callback, so GenerateActivity opens only
        // when that helper reports the interstitial closed.
        AdmobHelp.getInstance().showInterstitialAd(ImageActivity.this, new AdmobHelp.AdCloseListener() {
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        });

    }

    private void initCheck() {
        // Called from onResume, so a night-mode preference changed on another screen is applied on
        // return. Dark status-bar icons are requested only in light mode.
        if (prf.loadNightModeState()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    private void openGallery() {
        // ACTION_PICK on external images; the chosen item's Uri arrives in onActivityResult under
        // PICK_IMAGE_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    /**
     * Shown only from Generate when the credit count is zero and ad serving is on; it offers a
     * rewarded ad for a credit or a way to the premium screen.
     */
    private void showAdsDialog() {
        final Dialog dialogs = new Dialog(ImageActivity.this, R.style.DialogCustomTheme);
        // The feature must be requested before setContentView.
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.dialog_watermark);
        LinearLayout mbtnWatch = dialogs.findViewById(R.id.mbtnWatch);
        LinearLayout mbtnNo = dialogs.findViewById(R.id.mbtnNo);
        // Premium users see only the option that leads to PrimeActivity.
        if (prf.getIsPremium()) {
            mbtnWatch.setVisibility(View.GONE);
        }
        mbtnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                AdmobHelp.getInstance().showRewardedAd(ImageActivity.this, new AdmobHelp.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Toast.makeText(ImageActivity.this, "1 credit added", Toast.LENGTH_SHORT).show();
                        PrefManager prfs = new PrefManager(ImageActivity.this);
                        // Read, add one, write back: a count of 0 becomes 1, so the next Generate
                        // tap passes the zero-credit check.
                        prfs.setInt("CREDIT", prfs.getInt("CREDIT") + 1);
                    }
                });
            }
        });
        mbtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                startActivity(new Intent(ImageActivity.this, PrimeActivity.class));
            }
        });
        dialogs.show();

    }

    private void uploadImageToImgBB(Bitmap bitmap) {
        try {
            // The progress view is shown first, and each exit path (success, bad JSON, network
            // error, exception) hides it and re-enables the image view.
            uploadProgress.setVisibility(View.VISIBLE);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality 30 shrinks the data sent; the bitmap itself is handed to the multipart
            // request below, which builds the body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

            Map<String, String> headers = new HashMap<>();
            // Sent as a bearer Authorization header together with the "name" form parameter.
            headers.put("Authorization", "Bearer " + API_KEY);
            Map<String, String> params = new HashMap<>();
            params.put("name", "ImageName");

            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(
                    Request.Method.POST,
                    ApiHost.url(UPLOAD_URL),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject res) {
                            // Handle success
                            try {
                                // Expects a response shaped like {"data":{"url":...}}; storing
                                // that URL is what lets Generate go on to the credit check.
                                JSONObject data = res.getJSONObject("data");
                                imageUrlStr = data.getString("url");
                                uploadProgress.setVisibility(View.GONE);
                                uploadImageView.setEnabled(true);
                            } catch (JSONException e) {
                                // Without a URL imageUrlStr stays empty, so Generate waits for
                                // another pick.
                                uploadProgress.setVisibility(View.GONE);
                                uploadImageView.setEnabled(true);
                                Log.e("ymgs", "JSON error", e);
                                Toast.makeText(ImageActivity.this, "Error parsing ImgBB response", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Handle error
                            uploadProgress.setVisibility(View.GONE);
                            uploadImageView.setEnabled(true);
                            Toast.makeText(ImageActivity.this, "Error uploading image to ImgBB", Toast.LENGTH_SHORT).show();
                            Log.e("ymgs", "ImgBB upload error" + error.getMessage());
                        }
                    },
                    headers,
                    params,
                    bitmap
            );

            // A new request queue is created for each upload; Volley delivers both callbacks on
            // the main thread, so they can touch views directly.
            Volley.newRequestQueue(ImageActivity.this).add(volleyMultipartRequest);
        } catch (Exception e) {
            // Also reached when getBitmapFromUri returned null, since compress is then called on
            // null.
            e.printStackTrace();
            uploadProgress.setVisibility(View.GONE);
            uploadImageView.setEnabled(true);
            Toast.makeText(ImageActivity.this, "Error preparing image for upload", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored, and the previous image and URL stay
        // in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                Bitmap bitmap = getBitmapFromUri(uri);
                // Display the selected image in uploadImageView
                uploadImageView.setImageBitmap(bitmap);
                // Disabling the view stops taps on the image from starting another pick while this
                // upload runs; its end enables it again.
                uploadImageView.setEnabled(false);
                // The previous image's URL is dropped, so Generate waits for this upload.
                imageUrlStr = "";
                uploadImageToImgBB(bitmap);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Image to Image Art");
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        prf = new PrefManager(ImageActivity.this);
        adsPref = new AdsPref(ImageActivity.this);
        // A failure while loading the banner is logged and swallowed so the screen still opens.
        try {
            AdmobHelp.getInstance().Load250NativeBanner(ImageActivity.this, findViewById(R.id.banner_container));
        } catch (Exception e) {
            Log.e("TAG", "admob banner crash");
        }

        uploadImageView = findViewById(R.id.uploadImageView);
        editTextPrompt = findViewById(R.id.editTextPrompt);
        editTextNegative = findViewById(R.id.editTextNegative);
        buttonGenerate = findViewById(R.id.buttonGenerate);
        uploadLayout = findViewById(R.id.uploadLayout);
        uploadProgress = findViewById(R.id.uploadProgress);

        // Same permission-then-gallery logic as the image view's handler, so either view starts a
        // pick.
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 13 read storage is checked and requested. From Android 13 on,
                // READ_MEDIA_IMAGES replaces it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!checkPermissions(ImageActivity.this, permissionsList)) {
                        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        openGallery();
                    }
                } else {
                    if (!checkPermissions(ImageActivity.this, mediaPermissions)) {
                        requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        openGallery();
                    }
                }
            }
        });

        // While an upload runs this view is disabled, so taps on it do not reach this handler.
        uploadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!checkPermissions(ImageActivity.this, permissionsList)) {
                        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        openGallery();
                    }
                } else {
                    if (!checkPermissions(ImageActivity.this, mediaPermissions)) {
                        requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        openGallery();
                    }
                }
            }
        });

        buttonGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: image shown, URL uploaded, credits. For example, with an
                // image picked but its upload still running, the drawable is non-null and
                // imageUrlStr is "", so the waiting toast appears.
                if (uploadImageView.getDrawable() != null) {
                    if (!imageUrlStr.equals("")) {
                        // Only a count of exactly zero leads to the ad dialog or the premium
                        // screen; any other value goes straight to getImageArt.
                        if (prf.getInt("CREDIT") == 0) {
                            if (adsPref.getAd_Serving()) {
                                showAdsDialog();
                            } else {
                                startActivity(new Intent(ImageActivity.this, PrimeActivity.class));
                            }
                        } else {
                            getImageArt();
                        }

                    } else {
                        Toast.makeText(ImageActivity.this, "Please Wait , Image is Uploading..", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImageActivity.this, "Please Select image file", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity, and the call still falls through to the superclass for its
        // return value.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        initCheck();
    }
}
