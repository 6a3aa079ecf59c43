/*
 * Shows the result of one picture request, lets the user regenerate, share or save it, and spends
 * and refunds credits around each request. onCreate reads the intent extras, wires the buttons and
 * starts one of three request paths picked by the "ai" extra: "image" runs a Volley JSON fetch,
 * "face" sends a multipart Retrofit upload, and any other value posts a text prompt through
 * Retrofit. A successful path ends in showArtWork, which loads the returned address with Glide and
 * re-enables the buttons. Failed paths give back one credit under the "CREDIT" key and finish the
 * activity. The static start, open, display and store helpers that take a GenerateActivity forward
 * to its private methods, and a job-polling chain (getGeneratedImage, showGeneratedImage,
 * getArtWork) can also feed showArtWork.
 */
package com.cyriza.generator.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.GetImageOutput;
import com.cyriza.generator.Retrofit.ImageGenerationRequest;
import com.cyriza.generator.Retrofit.RetrofitApi;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.MyJsonFetcher;
import com.cyriza.generator.Utils.MyJsonFetcher2;
import com.cyriza.generator.Utils.PrefManager;
import com.jsibbold.zoomage.ZoomageView;

import cipher.StringCipher;

import common.AppState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen state lives in these fields across the asynchronous callbacks, and the request methods
 * read the stored extras instead of the intent, so regenerating reuses them.
 */
public class GenerateActivity extends AppCompatActivity {
    /**
     * loadingView and generateCardView are shown while a request runs; showArtWork hides both and
     * shows generatedImage in their place.
     */
    RelativeLayout loadingView;
    ZoomageView generatedImage;
    AppCompatButton btnDownload, btnRegenerate, btnShare;
    CardView generateCardView;
    private static final int MY_MAX_RETRIES = 3;
    private static final int MY_TIMEOUT_MS = 10000;
    /**
     * type, prompt, negative, size, faceimg1, faceimg2 and ai come from the intent extras in
     * onCreate and are null when an extra is absent. preprompt, prenegative and generateGet are
     * read or built only by getGeneratedPrompt. In the "image" path, type is sent as the image_url
     * query value, not as a style.
     */
    private String type, preprompt, prompt, prenegative, negative, generateGet, faceimg1, faceimg2, size, ai;
    /**
     * Output size in pixels. getGeneratedPrompt overwrites both from the size extra, and no other
     * method reads them.
     */
    int width = 1024, height = 700;
    String extraPrompt;
    /**
     * This class writes "firstOpenDate" only from the rate dialog's Yes button, and 0 is the
     * default when nothing has been stored. The value is read once in onCreate, so a later write
     * takes effect the next time this screen is created.
     */
    long firstOpenDate;
    /**
     * Set by a successful face swap response; the text path keeps its result in a local variable
     * of the same name instead.
     */
    GetImageOutput responseData;
    TextView txtwarn;
    /**
     * rate_us_click mirrors the "rateDialogClick" preference as it was when onCreate ran.
     */
    boolean rateDialogShown, rate_us_click;
    /**
     * Read from and saved back to "appOpenCount" by the download button while firstOpenDate is 0;
     * the rate dialog shows on each even value.
     */
    int appOpenCount;

    /**
     * This class keeps only the rate-dialog values here; credits, the premium flag and night mode
     * go through PrefManager.
     */
    SharedPreferences prefs;
    private AdsPref adsPref;
    private PrefManager prf;


    /**
     * Checked before sharing or saving on devices below API 33, where the storage permissions
     * still apply.
     */
    String[] permissionsList = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Checked on API 33 (TIRAMISU) and above, where photo access is granted through
     * READ_MEDIA_IMAGES.
     */
    String[] mediaPermissions = {android.Manifest.permission.READ_MEDIA_IMAGES,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);

        prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        firstOpenDate = prefs.getLong("firstOpenDate", 0);
        rate_us_click = prefs.getBoolean("rateDialogClick", false);
        // getStringExtra returns null for a missing extra, so absent values do not throw here.
        // Anything that is caught is only logged, and the fields keep what was set before the
        // failure.
        try {
            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            prompt = intent.getStringExtra("prompt");
            negative = intent.getStringExtra("negative");
            size = intent.getStringExtra("size");
            faceimg1 = intent.getStringExtra("faceimg1");
            faceimg2 = intent.getStringExtra("faceimg2");
            ai = intent.getStringExtra("ai");


        } catch (Exception e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Your Art");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. The home arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // prf supplies credits, the premium flag and night mode. adsPref decides, through
        // getAd_Serving, whether a user out of credits is offered the ad dialog.
        prf = new PrefManager(this);
        adsPref = new AdsPref(this);
        try {
            // The native ad load is wrapped so that an ad failure is only logged and the screen
            // still opens.
            AdmobHelp.getInstance().LoadNativeAD(this, findViewById(R.id.native_container));
        } catch (Exception e) {
            Log.e("TAG", "onCreate: banner crash");
        }

        // The ads area becomes visible 3000 ms after creation, whatever the ad load did.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.ads_ly).setVisibility(View.VISIBLE);

            }
        }, 3000);


        loadingView = findViewById(R.id.loadingView);
        generatedImage = findViewById(R.id.generatedImage);
        btnDownload = findViewById(R.id.btnDownload);
        btnRegenerate = findViewById(R.id.btnRegenerate);
        btnShare = findViewById(R.id.btnShare);
        txtwarn = findViewById(R.id.txtwarn);
        generateCardView = findViewById(R.id.generateCardView);

        // Vertical gradient on the button text, running from first_color at y=0 to secound_color
        // at y=50 px. CLAMP keeps the end colour beyond 50 px. btnShare gets an identical but
        // separate shader instance.
        Shader textShader = new LinearGradient(0, 0, 0, 50, new int[]{
                getResources().getColor(R.color.first_color),
                getResources().getColor(R.color.secound_color),},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        btnRegenerate.getPaint().setShader(textShader);
        Shader textShader2 = new LinearGradient(0, 0, 0, 50, new int[]{
                getResources().getColor(R.color.first_color),
                getResources().getColor(R.color.secound_color),},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        btnShare.getPaint().setShader(textShader2);
        // Regenerate: premium users start a new request at no cost, while other users need a
        // credit. With CREDIT at 0, the user is offered the ad dialog when ad serving is on, or is
        // sent to PrimeActivity otherwise. With credit left, the request starts, one credit is
        // taken and an interstitial is shown.
        btnRegenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner loaded by the previous showArtWork is hidden until the next result
                // arrives.
                findViewById(R.id.banner_container).setVisibility(View.GONE);
                if (!prf.getIsPremium()) {
                    int credit = prf.getInt("CREDIT");
                    if (credit == 0) {
                        if (adsPref.getAd_Serving()) {
                            openAdsDialog(GenerateActivity.this);
                        } else {
                            startActivity(new Intent(GenerateActivity.this, PrimeActivity.class));
                        }
                    } else {
                        generateCardView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.VISIBLE);
                        generatedImage.setVisibility(View.GONE);
                        // Same dispatch as at the end of onCreate. getAi reads the ai field, which
                        // is set only in onCreate, so every regenerate repeats the same path.
                        if (getAi(GenerateActivity.this).equals("image")) {
                            startImageToImage(GenerateActivity.this);
                        } else if (getAi(GenerateActivity.this).equals("face")) {
                            startFaceSwap(GenerateActivity.this);
                        } else {
                            startTextGeneration(GenerateActivity.this);
                        }
                        // The credit is taken after the request has been started, and the failure
                        // callbacks add one back. For example, 2 becomes 1 here and returns to 2
                        // if the server call fails.
                        credit--;
                        prf.setInt("CREDIT", credit);
                        Log.d("ymgs gen", credit + "");
                        // Closing the interstitial needs no action because the request is already
                        // running.
                        AdmobHelp.getInstance().showInterstitialAd(GenerateActivity.this, new AdmobHelp.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                            }
                        });

                    }
                } else {
                    // Premium: the same three-way dispatch, with no credit change and no
                    // interstitial.
                    generateCardView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.VISIBLE);
                    generatedImage.setVisibility(View.GONE);
                    if (getAi(GenerateActivity.this).equals("image")) {
                        startImageToImage(GenerateActivity.this);
                    } else if (getAi(GenerateActivity.this).equals("face")) {
                        startFaceSwap(GenerateActivity.this);
                    } else {
                        startTextGeneration(GenerateActivity.this);
                    }
                }

            }
        });
        // Share: the image view's drawing cache is written as a JPEG named by the current
        // millisecond count in external Pictures, then handed to shareImage. Without the
        // permission, the first tap only asks for it; the launcher does not resume the share, so
        // the user must tap again.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!checkPermissions(GenerateActivity.this, permissionsList)) {
                        // Only READ_EXTERNAL_STORAGE is requested, though checkPermissions tests
                        // both entries of permissionsList.
                        requestPermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        try {
                            View imageView = findViewById(R.id.generatedImage);
                            imageView.setDrawingCacheEnabled(true);

                            // getDrawingCache renders what the view shows, so the shared file is
                            // the on-screen picture at view size, not the downloaded original.
                            Bitmap bitmap = imageView.getDrawingCache();
                            File filepath = Environment.getExternalStorageDirectory();

                            File file = new File(filepath.getAbsolutePath() + "/" + "Pictures" + "/" + System.currentTimeMillis() + ".jpg");
                            try {
                                file.createNewFile();
                                FileOutputStream fileoutputstream = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                                fileoutputstream.close();
                            } catch (Exception e) {
                                // Nothing was written, so there is no file to share.
                                e.printStackTrace();
                                return;
                            }

                            Log.e("TAG", "path image : " + file);
                            shareImage(GenerateActivity.this, String.valueOf(file));
                        } catch (Exception e) {
                            // Failures after the write, such as getUriForFile rejecting the path
                            // inside shareImage, are caught here and only logged.
                            Log.e("TAG", " error : " + e.getMessage());
                        }
                    }
                } else {
                    // API 33+ branch: the same steps as above, except that it checks and requests
                    // READ_MEDIA_IMAGES.
                    if (!checkPermissions(GenerateActivity.this, mediaPermissions)) {
                        requestPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        try {
                            View imageView = findViewById(R.id.generatedImage);
                            imageView.setDrawingCacheEnabled(true);

                            Bitmap bitmap = imageView.getDrawingCache();
                            File filepath = Environment.getExternalStorageDirectory();

                            File file = new File(filepath.getAbsolutePath() + "/" + "Pictures" + "/" + System.currentTimeMillis() + ".jpg");
                            try {
                                file.createNewFile();
                                FileOutputStream fileoutputstream = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                                fileoutputstream.close();
                            } catch (Exception e) {
                                // Nothing was written, so there is no file to share.
                                e.printStackTrace();
                                return;
                            }

                            Log.e("TAG", "path image : " + file);
                            shareImage(GenerateActivity.this, String.valueOf(file));
                        } catch (Exception e) {
                            Log.e("TAG", " error : " + e.getMessage());
                        }
                    }
                }

            }
        });

        // The first request starts as soon as the screen opens. The ai extra must be non-null
        // here, because equals is called on it directly.
        if (ai.equals("image")) {
            generateImageToImage();
        } else if (ai.equals("face")) {
            getGeneratedFaceSwap();

        } else {
            getGeneratedStart();
        }

        // The first request's credit is taken here, after the request has been started; for
        // example, CREDIT 3 becomes 2. Premium users are not charged, and the failure paths give
        // the credit back.
        if (!prf.getIsPremium()) {
            int credit = prf.getInt("CREDIT");
            prf.setInt("CREDIT", --credit);
            Log.d("ymgs gen", credit + "");
        }
    }
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. A grant does nothing more. A denial shows a toast and opens this
     * app's system settings page so the permission can be granted there.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    Toast.makeText(GenerateActivity.this, "Please grant photos permission", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });

    /**
     * Returns false at the first permission not granted. Returns true when all are granted, when
     * the array is empty, or when context or permissions is null.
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

    /**
     * Wraps the file in a content URI from FileProvider. The authority string must match a
     * provider declared for the app, otherwise getUriForFile throws IllegalArgumentException.
     * FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read that URI.
     */
    public static void shareImage(Context context, String imagePath) {
        Uri imageUri = FileProvider.getUriForFile(context,
                "com.cyriza.generator.fileprovider", new File(imagePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Image");
        Intent chooser = Intent.createChooser(shareIntent, "Share Image");
        if (chooser != null) {
            context.startActivity(chooser);
        }
    }
    /**
     * true restores full opacity and enables all three buttons; false dims them to alpha 0.2 and
     * disables them. Each request path calls it with false first, and only showArtWork turns them
     * back on, so paths that finish the activity never re-enable them.
     */
    private void isBtnEnabled(Boolean isBtnEnabled) {
        if (isBtnEnabled) {
            btnRegenerate.setEnabled(true);
            btnDownload.setEnabled(true);
            btnShare.setEnabled(true);
            btnDownload.setAlpha(1.0f);
            btnRegenerate.setAlpha(1.0f);
            btnShare.setAlpha(1.0f);
        } else {
            btnDownload.setAlpha(0.2f);
            btnRegenerate.setAlpha(0.2f);
            btnShare.setAlpha(0.2f);
            btnRegenerate.setEnabled(false);
            btnDownload.setEnabled(false);
            btnShare.setEnabled(false);
        }
    }

    /**
     * Static accessors and forwarders such as this one take the activity as an argument and read
     * or call its instance member without changing it.
     */
    public static AdsPref getAdsPref(GenerateActivity generateActivity) {
        return generateActivity.adsPref;
    }

    public static String getAi(GenerateActivity generateActivity) {
        return generateActivity.ai;
    }

    public static PrefManager getPrf(GenerateActivity generateActivity) {
        return generateActivity.prf;
    }

    public static ActivityResultLauncher<String> getPermissionLauncher(GenerateActivity generateActivity) {
        return generateActivity.requestPermissionLauncher;
    }

    /**
     * The toolbar's home arrow closes this screen; the item is still passed to super afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private List<String> words;

    /**
     * Returns one uppercase letter from a fresh Random: nextInt(26) gives 0 to 25, and adding 'A'
     * maps 7, for example, to 'H'. The request builders append it to the prompt, so repeated calls
     * with the same prompt send different text.
     */
    public class RandomLetterGenerator {
        public static char generateRandomLetter() {
            Random random = new Random();
            int randomIndex = random.nextInt(26); // Generates a random integer between 0 and 25 (inclusive).
            char randomLetter = (char) (randomIndex + 'A'); // Convert the random integer to a character ('A' to 'Z').
            return randomLetter;
        }
    }

    /**
     * Builds a GET address for the job API and hands it to getGeneratedImage. Each "{prompt}" in
     * preprompt is replaced by s; for example, "art of {prompt}" with s "a cat" gives "art of a
     * cat". negative is reset to prenegative, overwriting the intent value.
     */
    private void getGeneratedPrompt(String s) {
        char randomLetter = RandomLetterGenerator.generateRandomLetter();

        extraPrompt = preprompt;
        extraPrompt = extraPrompt.replace("{prompt}", s);
        negative = prenegative;


        // Output dimensions for the selected aspect ratio
        if (size.equals("1:1")) {
            // size must be non-null because equals is called on it. "9:16" gives 576 wide by 1024
            // tall and "16:9" the reverse, while a value outside the five listed, such as "2:3",
            // falls back to 1024 by 1024.
            width = 1024;
            height = 1024;
        } else if (size.equals("9:16")) {
            width = 576;
            height = 1024;
        } else if (size.equals("16:9")) {
            width = 1024;
            height = 576;
        } else if (size.equals("3:4")) {
            width = 700;
            height = 1024;
        } else if (size.equals("4:5")
        ) {
            width = 1024;
            height = 700;
        } else {
            width = 1024;
            height = 1024;
        }
        // The StringCipher.decode result is the start of the request address; it is logged here
        // and decoded again for use on the next line.
        Log.d("ymgs", StringCipher.decode("Zl+QHA1FTa2Owq62GbFnMR2bRnRC0k+cFmwWwJCbBFof6p0EicxflrinDb0/YuKH:ZmVkY2JhOTg3NjU0MzIxMA=="));
        generateGet = StringCipher.decode("Zl+QHA1FTa2Owq62GbFnMR2bRnRC0k+cFmwWwJCbBFof6p0EicxflrinDb0/YuKH:ZmVkY2JhOTg3NjU0MzIxMA==");
        // The base, the prompt text and the random letter are joined with no separator between
        // them. For example, "art of a cat" with 'Q' becomes "art of a catQ", followed by the
        // style, negative_prompt, width and height parameters.
        generateGet = generateGet + extraPrompt + randomLetter + "&style=" + type + "&negative_prompt=" + negative + "&width=" + width + "&height=" + height;
        Log.d("ymgs", generateGet);
        // Only spaces are escaped, so "a cat" becomes "a%20cat"; all other characters are sent
        // unchanged.
        getGeneratedImage(generateGet.replace(" ", "%20"));
    }


    /**
     * The first response must carry "job" and "status", and the job id goes to showGeneratedImage
     * whatever the status says. A missing key turns the JSONException into a RuntimeException
     * thrown from the callback. On a Volley error, nothing further happens.
     */
    private void getGeneratedImage(String generateGet) {
        new MyJsonFetcher(GenerateActivity.this).fetchJsonData(generateGet, new MyJsonFetcher.JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String jobId = jsonObject.getString("job");
                    String status = jsonObject.getString("status");

                    Log.d("ymgsss", jsonObject + "");


                    showGeneratedImage(jobId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    // Checks the job status again after 10 seconds
    private void showGeneratedImage(String jobId) {
        // java.util.Timer runs its task on its own background thread, so the work is posted back
        // with runOnUiThread and the poll starts from the main thread. Each call creates a new
        // Timer for this one task.
        new java.util.Timer().schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startArtWork(GenerateActivity.this, jobId);

                    }
                });
            }
        }, 10000);
    }

    /**
     * Asks for the job's state at the decoded status address followed by the job id, and logs any
     * error. Any status other than "generating" must come with "imageUrl", which is passed to
     * displayArtWork.
     */
    private void getArtWork(String jobId) {
        Log.d("ymgss", StringCipher.decode("Zl+QHA1FTa2Owq62GbFnMQ+uO52JhU3t0n1eyNOsl3W2I6itkgLSM9jGSW4+b+vK:ZmVkY2JhOTg3NjU0MzIxMA==") + jobId);

        new MyJsonFetcher(GenerateActivity.this).fetchJsonData(StringCipher.decode("Zl+QHA1FTa2Owq62GbFnMQ+uO52JhU3t0n1eyNOsl3W2I6itkgLSM9jGSW4+b+vK:ZmVkY2JhOTg3NjU0MzIxMA==") + jobId, new MyJsonFetcher.JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String jobId = jsonObject.getString("job");
                    String status = jsonObject.getString("status");
                    Log.d("ymgss", jsonObject + "");

                    // Keep polling while the job is still running
                    if (status.equals("generating")) {

                        // This repeat goes through startArtWork straight back to getArtWork,
                        // without the 10 second wait used for the first check.
                        startArtWork(GenerateActivity.this, jobId);

                    } else {
                        // Any status besides "generating" is treated as finished, so a response
                        // with another status and no "imageUrl" throws here.
                        String imageUrl = jsonObject.getString("imageUrl");
                        displayArtWork(GenerateActivity.this, imageUrl);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }


            @Override
            public void onError(VolleyError error) {
                Log.d("ymgss", error + "");

            }
        });
    }

    public static void startImageToImage(GenerateActivity generateActivity) {
        generateActivity.generateImageToImage();
    }

    /**
     * Image-to-image path: one GET to the image worker with a 60000 ms timeout. type is
     * URI-encoded as the image_url value and the prompt is encoded too, then a comma and the
     * random letter are added unencoded; for example, prompt "a cat" with 'Q' sends
     * "prompt=a%20cat,Q". Success reads "image_path" and "message" and shows the image.
     */
    private void generateImageToImage() {
        isBtnEnabled(false);
        char randomLetter = RandomLetterGenerator.generateRandomLetter();

        String generateImageUrl = ApiHost.url("https://image-worker.example/process_image?image_url=") + Uri.encode(type) + "&prompt=" + Uri.encode(prompt) + "," + randomLetter;
        MyJsonFetcher2 jsonFetcher = new MyJsonFetcher2(GenerateActivity.this);
        jsonFetcher.setCustomTimeout(60000);

        jsonFetcher.fetchJsonData(generateImageUrl, new MyJsonFetcher2.JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String imagePath = jsonObject.getString("image_path");
                    String message = jsonObject.getString("message");
                    Log.d("ymgsss new", "https://image-worker.example/" + imagePath);
                    // image_path is appended to the worker base address returned by ApiHost.url;
                    // for example, "out/1.png" yields that base followed by "out/1.png".
                    displayArtWork(GenerateActivity.this, ApiHost.url("https://image-worker.example/") + imagePath);

                } catch (JSONException e) {
                    // A response without "image_path" or "message" throws out of the callback
                    // instead of refunding.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d("ymgsss new", error + "");

                if (error instanceof TimeoutError) {

                } else if (error instanceof NoConnectionError) {

                }
                // Timeouts, lost connections and every other Volley error end the same way: one
                // credit comes back and the screen closes.
                refundAndClose();
            }
        });
    }

    /**
     * Text path: builds a fresh OkHttp client with 120 s connect and read timeouts plus a Retrofit
     * service, then posts an ImageGenerationRequest. A usable first output goes to displayArtWork.
     * 5xx and 4xx answers show a dialog whose OK button refunds and closes, and everything else
     * refunds and closes at once.
     */
    private void callingApi(String prompt, String type, String size, String negetive) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        httpClient.readTimeout(120, TimeUnit.SECONDS);

        // Adds an "Accept: application/json" header to every request
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder request = originalRequest.newBuilder();
                request.header("Accept", "application/json");
                // The copy keeps the original method and body, so only the header changes before
                // the request proceeds.
                request.method(originalRequest.method(), originalRequest.body());
                okhttp3.Response response = chain.proceed(request.build());
                return response;
            }
        };
        httpClient.interceptors().add(interceptor);

        OkHttpClient client = httpClient.build();

        RetrofitApi retrofitInterface = new Retrofit.Builder()
                .baseUrl(ApiHost.url("https://api.imagegen.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(RetrofitApi.class);

        ImageGenerationRequest imageprompt;
        // negetive must be non-null, and an empty value picks the constructor without a negative
        // prompt. Both constructors pass the fixed app id "dalle3", version "9", AppState.model
        // and the premium flag.
        if (!negetive.isEmpty()) {
            imageprompt = new ImageGenerationRequest(prompt, negetive, type, size, "dalle3", "9", AppState.model, prf.getIsPremium());
        } else {
            imageprompt = new ImageGenerationRequest(prompt, type, size, "dalle3", "9", AppState.model, prf.getIsPremium());
        }

        Call<GetImageOutput> prompt_output = retrofitInterface.generateImage(imageprompt);
        prompt_output.enqueue(new Callback<GetImageOutput>() {
            @Override
            public void onResponse(Call<GetImageOutput> call, Response<GetImageOutput> response) {
                // isSuccessful means a 2xx code. A 2xx body whose first output is null or empty
                // falls through to the refund at the end.
                if (response.isSuccessful()) {
                    GetImageOutput responseData = response.body();
                    Log.e("TAG", "onResponse: " + responseData.getOutput());

                    if (responseData.getOutput().get(0) != null && !responseData.getOutput().get(0).isEmpty()) {

                        displayArtWork(GenerateActivity.this, responseData.getOutput().get(0));

                        return;
                    }
                } else if (response.code() >= 500) {
                    Log.e("TAG", "error: ");
                    AlertDialog.Builder builder = new AlertDialog.Builder(GenerateActivity.this);
                    builder.setTitle("Server error!!");
                    builder.setCancelable(false);
                    builder.setMessage("It's Server error Please try again.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int credit = prf.getInt("CREDIT");
                            prf.setInt("CREDIT", ++credit);
                            Toast.makeText(GenerateActivity.this, "1 Credit Added", Toast.LENGTH_SHORT).show();
                            finish();

                        }
                    });
                    builder.create().show();
                    return;

                } else if (response.code() >= 400) {
                    Log.e("TAG", "error: " + response.errorBody());
                    String errorMessage = null;
                    try {
                        if (response.errorBody() != null) {
                            errorMessage = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        Log.e("TAG", "error: " + e.getMessage());
                    }

                    GetImageOutput errorResponse = GetImageOutput.fromJson(errorMessage);

                    AlertDialog.Builder builder = new AlertDialog.Builder(GenerateActivity.this);
                    builder.setCancelable(false);

                    if (errorResponse != null && errorResponse.getOutput() != null && !errorResponse.getOutput().isEmpty()) {
                        String errorOutput = errorResponse.getOutput().get(0);
                        if (errorOutput != null && !errorOutput.isEmpty()) {
                            builder.setMessage(errorOutput);
                        } else {
                            builder.setMessage("Content Violation!!");
                        }
                    } else {
                        builder.setMessage("Content Violation!!");
                    }

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int credit = prf.getInt("CREDIT");
                            prf.setInt("CREDIT", ++credit);
                            Toast.makeText(GenerateActivity.this, "1 Credit Added", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // Reached for a 2xx with no usable output and for non-2xx codes below 400, such as
                // 304.
                Toast.makeText(GenerateActivity.this, "Try again somthing went wroung!!", Toast.LENGTH_SHORT).show();
                int credit = prf.getInt("CREDIT");
                prf.setInt("CREDIT", ++credit);
                finish();
            }

            @Override
            public void onFailure(Call<GetImageOutput> call, Throwable t) {
                // A timeout and any other failure, such as no connection, both give the credit
                // back and close the screen.
                if (t instanceof SocketTimeoutException) {
                    Log.e("TAG", "onFailure: " + t.getMessage());
                } else {
                    Log.e("TAG", "onFailure 2 : " + t.getMessage());
                }
                Toast.makeText(GenerateActivity.this, "Try again somthing went wroung!!", Toast.LENGTH_SHORT).show();
                int credit = prf.getInt("CREDIT");
                prf.setInt("CREDIT", ++credit);
                finish();
            }
        });
    }

    public static void startTextGeneration(GenerateActivity generateActivity) {
        generateActivity.getGeneratedStart();
    }

    /**
     * Text path entry: disables the buttons, then sends AppState.prompt (not the prompt extra)
     * together with type, size and negative. An empty prompt, type or size refunds one credit and
     * closes the screen without sending a request.
     */
    private void getGeneratedStart() {
        isBtnEnabled(false);
        if (!AppState.prompt.isEmpty() && !type.isEmpty() && !size.isEmpty()) {
            callingApi(AppState.prompt, type, size, negative);
            Log.e("TAG", "prompt : " + AppState.prompt + "\ntype : " + type + "\nmodel : " + AppState.model + "\nsize : " + size + "\nnegetive : " + negative);
        } else {
            Toast.makeText(GenerateActivity.this, "Try again somthing went wroung!!", Toast.LENGTH_SHORT).show();
            int credit = prf.getInt("CREDIT");
            prf.setInt("CREDIT", ++credit);
            finish();
        }

    }

    public static void startFaceSwap(GenerateActivity generateActivity) {
        generateActivity.getGeneratedFaceSwap();
    }

    /**
     * Face swap entry: both image strings must be present and non-empty. Otherwise one credit is
     * refunded and the screen closes before any upload.
     */
    private void getGeneratedFaceSwap() {
        isBtnEnabled(false);

        if (faceimg1 != null && !faceimg1.isEmpty() && faceimg2 != null && !faceimg2.isEmpty()) {
            callingFaceSwapApi(faceimg1, faceimg2);
            // The log lists the text-path fields, not the two image paths.
            Log.e("TAG", "prompt : " + AppState.prompt + "\ntype : " + type + "\nsize : " + size + "\nnegetive : " + negative);
        } else {
            Toast.makeText(GenerateActivity.this, "Try again somthing went wrong!!", Toast.LENGTH_SHORT).show();
            int credit = prf.getInt("CREDIT");
            prf.setInt("CREDIT", ++credit);
            finish();
        }
    }

    /**
     * Shows the wait note, builds a Retrofit service on a client with 300 s connect and read
     * timeouts, and uploads the pictures as multipart form data. Each local file is checked for
     * existence first, and a missing one refunds and returns before any call is made. The response
     * handling matches callingApi, except for the 4xx fallback text and storing the body in
     * responseData.
     */
    private void callingFaceSwapApi(String selectedimg, String newimg) {
        txtwarn.setVisibility(View.VISIBLE);
        txtwarn.setText("Note: it may take upto 3 minutes sometime due to Heavy traffic!!");
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(300, TimeUnit.SECONDS);
        httpClient.readTimeout(300, TimeUnit.SECONDS);
        RetrofitApi retrofitInterface = new Retrofit.Builder()
                .baseUrl(ApiHost.url("https://api.imagegen.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build().create(RetrofitApi.class);
        Call<GetImageOutput> faceSwapCall;

        // The second image is either a URL or a local file
        if (AppState.faceSwapFromUrl) {
            // URL mode: selectedimg is a local file sent as the "face_image" part, while newimg
            // goes as a plain form field.
            File file1 = new File(selectedimg);

            if (!file1.exists()) {
                Log.e("callingApi", "Image file does not exist face : " + selectedimg);
                refundAndClose();
                return;
            }
            Log.e("callingApi", "Image file path: " + file1.getPath());
            Log.e("callingApi", "Image url : " + newimg);

            // RequestBody.create with a File reads the file's bytes when the request body is
            // written, so the file must still exist when the call runs.
            RequestBody faceImageBody = RequestBody.create(MultipartBody.FORM, file1);

            MultipartBody.Part face_image = MultipartBody.Part.createFormData("face_image", file1.getName(), faceImageBody);

            // The text parts are form values: process type "face_swap", app id "dalle3", version
            // "9", and the premium flag as "true" or "false".
            RequestBody processType = RequestBody.create(MultipartBody.FORM, "face_swap");

            RequestBody imageUrl = RequestBody.create(MultipartBody.FORM, newimg);

            RequestBody appId = RequestBody.create(MultipartBody.FORM, "dalle3");

            RequestBody appVersion = RequestBody.create(MultipartBody.FORM, String.valueOf(9));

            RequestBody isPremium = RequestBody.create(MultipartBody.FORM, String.valueOf(prf.getIsPremium()));

            faceSwapCall = retrofitInterface.generateImageFaceSwapUrl(imageUrl, processType, face_image, appId, appVersion, isPremium);
        } else {
            // File mode: both images are local files, sent as the "face_image" and "image" parts.
            // The second file is checked only after the first part has been built.
            File file1 = new File(selectedimg);

            if (!file1.exists()) {
                Log.e("callingApi", "Image file does not exist: " + selectedimg);
                refundAndClose();
                return;
            }
            Log.e("callingApi", "Image file path: " + file1.getPath());

            RequestBody faceImageBody = RequestBody.create(MultipartBody.FORM, file1);

            MultipartBody.Part face_image = MultipartBody.Part.createFormData("face_image", file1.getName(), faceImageBody);

            File file2 = new File(newimg);

            if (!file2.exists()) {
                Log.e("callingApi", "Image file does not exist: " + newimg);
                refundAndClose();
                return;
            }
            Log.e("callingApi", "Image 2 file path: " + file2.getPath());

            RequestBody imageBody = RequestBody.create(MultipartBody.FORM, file2);

            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file2.getName(), imageBody);

            RequestBody processType = RequestBody.create(MultipartBody.FORM, "face_swap");

            RequestBody appId = RequestBody.create(MultipartBody.FORM, "dalle3");

            RequestBody appVersion = RequestBody.create(MultipartBody.FORM, String.valueOf(9));

            RequestBody isPremium = RequestBody.create(MultipartBody.FORM, String.valueOf(prf.getIsPremium()));

            faceSwapCall = retrofitInterface.generateImageFaceSwap(face_image, processType, image, appId, appVersion, isPremium);
        }

        faceSwapCall.enqueue(new Callback<GetImageOutput>() {
            @Override
            public void onResponse(Call<GetImageOutput> call, Response<GetImageOutput> response) {
                // A 2xx body is also kept in the responseData field. As in callingApi, an empty
                // first output falls through to the refund at the end.
                if (response.isSuccessful()) {
                    responseData = response.body();
                    Log.e("TAG", "onResponse: " + responseData.getOutput());

                    if (responseData.getOutput().get(0) != null && !responseData.getOutput().get(0).isEmpty()) {

                        displayArtWork(GenerateActivity.this, (responseData.getOutput().get(0)));

                        return;
                    }

                } else if (response.code() >= 500) {
                    Log.e("TAG", "error: ");
                    AlertDialog.Builder builder = new AlertDialog.Builder(GenerateActivity.this);
                    builder.setTitle("Server error!!");
                    builder.setCancelable(false);
                    builder.setMessage("It's Server error Please try again.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int credit = prf.getInt("CREDIT");
                            prf.setInt("CREDIT", ++credit);
                            Toast.makeText(GenerateActivity.this, "1 Credit Added", Toast.LENGTH_SHORT).show();
                            finish();

                        }
                    });
                    builder.create().show();
                    return;

                } else if (response.code() >= 400) {
                    Log.e("TAG", "error: " + response.errorBody());
                    String errorMessage = null;
                    try {
                        if (response.errorBody() != null) {
                            errorMessage = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        Log.e("TAG", "error: " + e.getMessage());
                    }

                    GetImageOutput errorResponse = GetImageOutput.fromJson(errorMessage);

                    AlertDialog.Builder builder = new AlertDialog.Builder(GenerateActivity.this);
                    builder.setCancelable(false);

                    if (errorResponse != null && errorResponse.getOutput() != null && !errorResponse.getOutput().isEmpty()) {
                        String errorOutput = errorResponse.getOutput().get(0);
                        if (errorOutput != null && !errorOutput.isEmpty()) {
                            builder.setMessage(errorOutput);
                        } else {
                            builder.setMessage("We're experiencing a high volume of requests right now. Please try again in a little while. Thank you for your patience!");
                        }
                    } else {
                        builder.setMessage("We're experiencing a high volume of requests right now. Please try again in a little while. Thank you for your patience!");
                    }

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int credit = prf.getInt("CREDIT");
                            prf.setInt("CREDIT", ++credit);
                            Toast.makeText(GenerateActivity.this, "1 Credit Added", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // Reached for a 2xx without a usable first output and for non-2xx codes below 400.
                Toast.makeText(GenerateActivity.this, "Try again somthing went wrong!!", Toast.LENGTH_SHORT).show();
                int credit = prf.getInt("CREDIT");
                prf.setInt("CREDIT", ++credit);
                finish();
            }

            @Override
            public void onFailure(Call<GetImageOutput> call, Throwable t) {
                // A timeout and any other failure, such as no connection, both give the credit
                // back and close the screen.
                if (t instanceof SocketTimeoutException) {
                    Log.e("TAG", "onFailure: " + t.getMessage());
                } else {
                    Log.e("TAG", "onFailure 2 : " + t.getMessage());
                }
                Toast.makeText(GenerateActivity.this, "Try again somthing went wrong!!", Toast.LENGTH_SHORT).show();
                int credit = prf.getInt("CREDIT");
                prf.setInt("CREDIT", ++credit);
                finish();
            }
        });
    }

    /** A request that failed or could not be made: the spent credit comes back and the screen closes. */
    private void refundAndClose() {
        Toast.makeText(GenerateActivity.this, "Try again somthing went wrong!!", Toast.LENGTH_SHORT).show();
        int credit = prf.getInt("CREDIT");
        prf.setInt("CREDIT", ++credit);
        finish();
    }

    public static void startArtWork(GenerateActivity generateActivity, String jobId) {
        generateActivity.getArtWork(jobId);
    }

    public static void displayArtWork(GenerateActivity generateActivity, String imageUrl) {
        generateActivity.showArtWork(imageUrl);
    }

    public static void displayGeneratedImage(GenerateActivity generateActivity, String jobId) {
        generateActivity.showGeneratedImage(jobId);
    }

    /**
     * Shows a finished image: re-enables the buttons, swaps the loading views for the image, loads
     * the address with Glide and binds the download button to that address. It also schedules a
     * native banner load 6000 ms later, so each result schedules one more load.
     */
    private void showArtWork(String imageUrl) {
        isBtnEnabled(true);
        loadingView.setVisibility(View.GONE);
        generateCardView.setVisibility(View.GONE);
        generatedImage.setVisibility(View.VISIBLE);
        // String.replace swaps every occurrence of the first decoded string in the address for the
        // second before loading; an address without it is unchanged.
        imageUrl = imageUrl.replace(StringCipher.decode("Fzqn6Ddu857RHPX/71A9Mw==:ZmVkY2JhOTg3NjU0MzIxMA=="), StringCipher.decode("Zlvrfxx/Tr6CEPkKTsfT6A==:ZmVkY2JhOTg3NjU0MzIxMA=="));


        // Glide loads asynchronously, so the try catches only errors raised while starting the
        // load, such as Glide.with refusing an activity that has already been destroyed.
        try {
            Glide.with(GenerateActivity.this)
                    .load(imageUrl)
                    .into(generatedImage);
        } catch (Exception e) {
            Log.e("TAG", "showArtWork: " + e.getMessage());
        }

        // imageUrl was reassigned above, so an effectively final copy is needed for the listener
        // to capture.
        String finalImageUrl = imageUrl;
        // Download: checks the same version-dependent permission as share, may show the rate
        // dialog, then fetches the bitmap with Glide and passes it to storeBitmap. The listener is
        // replaced on each showArtWork, so it saves the most recently shown address.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!checkPermissions(GenerateActivity.this, permissionsList)) {
                        requestPermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        // Before the user has rated, the count goes up on each download and the
                        // dialog shows on even counts, i.e. on the 2nd, 4th and 6th download and
                        // so on.
                        if (firstOpenDate == 0) {
                            appOpenCount = prefs.getInt("appOpenCount", 0);
                            appOpenCount++;

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("appOpenCount", appOpenCount);
                            editor.apply();

                            if (appOpenCount % 2 == 0) {
                                openRateUsDialog(GenerateActivity.this);
                            }
                        } else {
                            long currentTime = System.currentTimeMillis();
                            // After rating, the dialog returns once 30 days have passed since the
                            // rating. 30*24*60*60 is 2,592,000, and the long multiplication by
                            // 1000L gives 2,592,000,000 ms, which is past the int limit of
                            // 2,147,483,647.
                            if (currentTime - firstOpenDate >= 30 * 24 * 60 * 60 * 1000L) {
                                openRateUsDialog(GenerateActivity.this);

                            }
                        }


                        RequestBuilder<Bitmap> glideRequest = Glide.with(GenerateActivity.this)
                                .asBitmap()
                                .load(finalImageUrl);

                        // SimpleTarget receives the decoded bitmap on the main thread. The save
                        // starts only once the bitmap is ready, while the click itself returns at
                        // once.
                        glideRequest.into(new SimpleTarget<Bitmap>() {
                                           @Override
                                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                               storeBitmap(GenerateActivity.this, resource);


                                           }
                                       }
                        );

                    }
                } else {
                    // API 33+ branch: the same rate and save logic, gated on READ_MEDIA_IMAGES.
                    if (!checkPermissions(GenerateActivity.this, mediaPermissions)) {
                        requestPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        if (firstOpenDate == 0) {
                            appOpenCount = prefs.getInt("appOpenCount", 0);
                            appOpenCount++;

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("appOpenCount", appOpenCount);
                            editor.apply();

                            if (appOpenCount % 2 == 0) {
                                openRateUsDialog(GenerateActivity.this);
                            }
                        } else {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - firstOpenDate >= 30 * 24 * 60 * 60 * 1000L) {
                                openRateUsDialog(GenerateActivity.this);

                            }
                        }

                        RequestBuilder<Bitmap> glideRequest = Glide.with(GenerateActivity.this)
                                .asBitmap()
                                .load(finalImageUrl);

                        glideRequest.into(new SimpleTarget<Bitmap>() {
                                           @Override
                                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                               storeBitmap(GenerateActivity.this, resource);
                                           }
                                       }
                        );
                    }
                }

            }
        });
        // 6000 ms after the image appears, the banner container is hidden and handed to
        // Load250NativeBanner; any exception from the ad code is only logged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    findViewById(R.id.banner_container).setVisibility(View.GONE);
                    AdmobHelp.getInstance().Load250NativeBanner(GenerateActivity.this, findViewById(R.id.banner_container));

                } catch (Exception e) {
                    Log.e("TAG", "admob banner crash");
                }
            }
        }, 6000);

    }

    public static void storeBitmap(GenerateActivity generateActivity, Bitmap resource) {
        generateActivity.saveBitmap(resource);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into Pictures/<app name>, then shows an interstitial
     * whether or not the write worked. API 29 (Q) and above go through MediaStore, while older
     * versions write the file directly and ask the media scanner to index it.
     */
    private void saveBitmap(Bitmap bitmapImage) {
        String uniqueID = UUID.randomUUID() + ".jpg";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = GenerateActivity.this.getContentResolver();

            ContentValues contentValues = new ContentValues();
            // The MediaStore entry is named by the current millisecond count, and RELATIVE_PATH
            // places it under Pictures/<app_name> without direct file access. The uniqueID built
            // above is used only on the older path.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + getString(R.string.app_name));

            Uri imageUri = resolver.insert((MediaStore.Images.Media.EXTERNAL_CONTENT_URI), contentValues);
            // The toast appears right after the insert, before the bytes are written.
            Toast.makeText(GenerateActivity.this, "File Saved !!", Toast.LENGTH_SHORT).show();

            try {
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {

            String location = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(location + "/Pictures/" + getString(R.string.app_name));
            // mkdir creates only the last folder level and returns false when it already exists.
            // If the folder cannot be made, the FileOutputStream below throws
            // FileNotFoundException, which is only logged.
            myDir.mkdir();
            File file = new File(myDir, uniqueID);
            // A random UUID name makes a clash unlikely, and any existing file with the same name
            // is removed first.
            if (file.exists()) file.delete();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The scan broadcast tells the media scanner about the new file so that gallery
                // apps list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file));
                sendBroadcast(intent);
                Toast.makeText(GenerateActivity.this, "File Saved !!", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        AdmobHelp.getInstance().showInterstitialAd(this, new AdmobHelp.AdCloseListener() {
            @Override
            public void onAdClosed() {

            }
        });
    }

    public static void openAdsDialog(GenerateActivity generateActivity) {
        generateActivity.showAdsDialog();
    }

    public static void openRateUsDialog(GenerateActivity generateActivity) {
        generateActivity.showRateUsDialog();
    }

    /**
     * Offers an extra credit. The watch button plays a rewarded ad and adds one credit when
     * AdmobHelp reports the ad closed, so 0 becomes 1, for example. The no button opens
     * PrimeActivity, and premium users see only that button.
     */
    private void showAdsDialog() {
        final Dialog dialogs = new Dialog(GenerateActivity.this, R.style.DialogCustomTheme);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.dialog_watermark);
        LinearLayout btnWatch = dialogs
                .findViewById(R.id.mbtnWatch);
        LinearLayout btnNo = dialogs
                .findViewById(R.id.mbtnNo);
        if (prf.getIsPremium()) {
            btnWatch.setVisibility(View.GONE);

        }

        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                AdmobHelp.getInstance().showRewardedAd(GenerateActivity.this, new AdmobHelp.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        PrefManager prf = new PrefManager(GenerateActivity.this);
                        int currentCredit = prf.getInt("CREDIT");
                        int newCredit = currentCredit + 1;
                        prf.setInt("CREDIT", newCredit);
                        Toast.makeText(GenerateActivity.this, "1 Credit Added", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                startActivity(new Intent(GenerateActivity.this, PrimeActivity.class));
            }
        });
        dialogs.show();
    }

    /**
     * Rating dialog: Yes opens the app's store page and No just closes. The first Yes also stores
     * the current time as firstOpenDate and sets rateDialogClick, which moves later download
     * prompts from the every-second-download rule to the 30-day rule.
     */
    private void showRateUsDialog() {
        final Dialog dialogs = new Dialog(GenerateActivity.this, R.style.DialogCustomTheme);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.rateus_dialog);
        LinearLayout mbtnYes = dialogs
                .findViewById(R.id.mbtnYes);
        LinearLayout mbtnNo = dialogs
                .findViewById(R.id.mbtnNo);

        mbtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                Intent intent;
                // rate_us_click was read in onCreate and is not updated here, so within the same
                // screen a second Yes writes firstOpenDate again.
                if (!rate_us_click) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("firstOpenDate", System.currentTimeMillis());
                    editor.putBoolean("rateDialogClick", true);
                    editor.apply();
                    try {
                        // The market: scheme opens the store app. When no app handles it, the
                        // ActivityNotFoundException leads to the web page for the same package.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id="
                                                + getPackageName())));
                    }
                } else {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id="
                                                + getPackageName())));
                    }
                }

            }
        });

        mbtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        dialogs.show();
    }


    /**
     * Applies the saved night-mode choice. In day mode, the light status bar flag switches the
     * status bar icons to dark ones for a light background. setDefaultNightMode recreates started
     * activities when the mode actually changes.
     */
    private void initCheck() {

        if (prf.loadNightModeState()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a theme change made on another screen is applied when the user
        // comes back here.
        initCheck();
    }
}
