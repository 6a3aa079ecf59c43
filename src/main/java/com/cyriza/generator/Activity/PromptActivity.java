/*
 * Shows a two-column grid of prompts, using the list saved in PrefManager or, when none is saved,
 * fetching it with Retrofit and saving it. Either way the list gets a null entry after each eighth
 * prompt, and a span lookup makes each null fill a whole row. Tapping a prompt copies its prompt,
 * negative prompt and art style into the static AppState fields and picks the matching style
 * index. It also stores the prompt in preferences, then asks AdmobHelp for an interstitial ad and
 * opens MainActivity from the ad's close callback. Night mode from preferences is applied on every
 * resume.
 */
package com.cyriza.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.OnPromptClickListener;
import adapters.PromptAdapter;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.GetPrompt;
import com.cyriza.generator.Retrofit.RetrofitApi;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;


import common.AppState;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PromptActivity extends AppCompatActivity {

    private AdsPref adsPref;
    private PrefManager prefManager;

    /**
     * Hidden once a list is displayed or a load fails; the recycler view is made visible only on
     * the display paths.
     */
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt);

        progressBar = findViewById(R.id.progressBar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Prompts List");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        prefManager = new PrefManager(this);
        adsPref = new AdsPref(PromptActivity.this);
        try {
            // The banner loads only when the ad preference allows it, and any exception from ad
            // loading is logged and swallowed so the screen still opens.
            if (adsPref.getPrompt_Banner()) {
                AdmobHelp.getInstance().Load250NativeBanner(this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            Log.e("TAG", "admob banner crash");
        }

        // Any non-null saved list is shown without a network call, including an empty one, which
        // gives an empty grid.
        if (prefManager.getPromptsList() != null) {

            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<GetPrompt> getPromptsList = prefManager.getPromptsList();

            // a null entry after every eighth prompt marks a full-width row
            List<GetPrompt> modifiedList = new ArrayList<>();
            for (int i = 0; i < getPromptsList.size(); i++) {
                modifiedList.add(getPromptsList.get(i));
                // The second test stops a trailing null after the last prompt: with 17 prompts
                // nulls go after indexes 7 and 15 (19 entries), with 16 prompts only after index 7
                // (17 entries).
                if ((i + 1) % 8 == 0 && i < getPromptsList.size() - 1) {
                    modifiedList.add(null);
                }
            }
            GridLayoutManager layoutManager = new GridLayoutManager(PromptActivity.this, 2);
            // Null entries span both columns and prompts span one, so the eight prompts before
            // each null fill four complete rows and the null always starts its own row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (modifiedList.get(position) == null) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });

            recyclerView.setLayoutManager(layoutManager);

            PromptAdapter promptDataAdapters = new PromptAdapter(PromptActivity.this, modifiedList);

            recyclerView.setAdapter(promptDataAdapters);
            // The listener is set on the adapter's public field after the adapter is attached to
            // the recycler view.
            promptDataAdapters.onItemClickListener = new OnPromptClickListener() {
                @Override
                public void onItemClick(View view, GetPrompt obj, int position) {

                    // If no style name matches, stylePosition keeps whatever value it had before.
                    for (int i = 0; i < AppState.styleList.size(); i++) {
                        // The art style is the argument of equals, so a null art style matches
                        // nothing instead of throwing.
                        if (AppState.styleList.get(i).getName().equals(obj.getArtStyle())) {
                            AppState.stylePosition = i;
                            break;
                        }
                    }
                    AppState.negativePrompt = obj.getNegativePrompt();
                    AppState.artStyle = obj.getArtStyle();
                    AppState.prompt = obj.getPrompt();
                    // Persisting under the key "prompt" keeps the chosen text beyond the static
                    // AppState value.
                    PromptActivity.getPrefManager(PromptActivity.this).setString("prompt", obj.getPrompt());

                    // MainActivity is started only inside onAdClosed, so leaving this screen waits
                    // on AdmobHelp calling that callback.
                    AdmobHelp.getInstance().showInterstitialAd(PromptActivity.this, new AdmobHelp.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(PromptActivity.this, MainActivity.class));
                            // Finishing removes this screen from the back stack, so going back
                            // from MainActivity does not return here.
                            finish();

                        }
                    });
                }
            };

        } else {
            // With no saved list the progress bar stays up until the request below finishes.
            callPromptAPI();
        }
    }

    /**
     * Static accessor the anonymous click listeners use to reach this activity's PrefManager.
     */
    public static PrefManager getPrefManager(PromptActivity promptActivity) {
        return promptActivity.prefManager;
    }

    /**
     * setDefaultNightMode is app-wide; the light status bar flag is set only in day mode so status
     * icons are drawn dark on a light bar.
     */
    private void initCheck() {
        if (prefManager.loadNightModeState()) {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {


        // The toolbar's up arrow closes the screen, and the item still passes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Running on each resume picks up a night-mode change made on another screen when the user
        // returns here.
        initCheck();
    }


    /** Nothing is saved on a failed load, so opening the screen again tries again. */
    private void showLoadFailed() {
        // Only the progress bar is hidden; the recycler view stays hidden, so the screen is left
        // empty with the toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(PromptActivity.this, "Prompts could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
    }

    private void callPromptAPI() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiHost.url("https://api.promptfeed.example"))
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect and read each time out after 30 seconds; a timeout reaches onFailure as a
        // SocketTimeoutException.
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = clientBuilder.build();

        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();
        RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);

        // The request runs asynchronously, and Retrofit delivers these callbacks on the Android
        // main thread, so views can be touched directly.
        retrofitApi.getPromptData().enqueue(new Callback<List<GetPrompt>>() {
            @Override
            public void onResponse(Call<List<GetPrompt>> call, Response<List<GetPrompt>> response) {

                // Only 2xx responses reach the display path; any other status goes to
                // showLoadFailed.
                if (response.isSuccessful()) {

                    RecyclerView recyclerView = findViewById(R.id.recyclerView);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    List<GetPrompt> getPromptsList = response.body();

                    // Saving before display means later openings take the saved-list branch in
                    // onCreate and skip this request.
                    prefManager.savePromptsList(response.body());

                    // a null entry after every eighth prompt marks a full-width row
                    List<GetPrompt> modifiedList = new ArrayList<>();
                    // Same padding as the saved-list branch: a null after every eighth prompt,
                    // never after the last.
                    for (int i = 0; i < getPromptsList.size(); i++) {
                        modifiedList.add(getPromptsList.get(i));
                        if ((i + 1) % 8 == 0 && i < getPromptsList.size() - 1) {
                            modifiedList.add(null);
                        }
                    }

                    GridLayoutManager layoutManager = new GridLayoutManager(PromptActivity.this, 2);
                    // Null entries take both columns, prompts take one.
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (modifiedList.get(position) == null) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });

                    recyclerView.setLayoutManager(layoutManager);

                    PromptAdapter promptDataAdapters = new PromptAdapter(PromptActivity.this, modifiedList);

                    recyclerView.setAdapter(promptDataAdapters);
                    promptDataAdapters.onItemClickListener = new OnPromptClickListener() {
                        @Override
                        public void onItemClick(View view, GetPrompt obj, int position) {

                            // A null art style matches nothing; with no match stylePosition keeps
                            // its previous value.
                            for (int i = 0; i < AppState.styleList.size(); i++) {
                                if (AppState.styleList.get(i).getName().equals(obj.getArtStyle())) {
                                    AppState.stylePosition = i;
                                    break;
                                }
                            }
                            AppState.negativePrompt = obj.getNegativePrompt();
                            AppState.artStyle = obj.getArtStyle();
                            AppState.prompt = obj.getPrompt();
                            PromptActivity.getPrefManager(PromptActivity.this).setString("prompt", obj.getPrompt());

                            // Navigation to MainActivity happens only once the ad reports it was
                            // closed.
                            AdmobHelp.getInstance().showInterstitialAd(PromptActivity.this, new AdmobHelp.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(PromptActivity.this, MainActivity.class));
                                    finish();

                                }
                            });

                        }
                    };
                } else {
                    Log.e("TAG", "error: ");
                    // A non-2xx response leaves nothing saved, so the next opening fetches again.
                    showLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<List<GetPrompt>> call, Throwable t) {
                // The log prefix separates timeouts from other network or conversion failures.
                Log.e("TAG", (t instanceof SocketTimeoutException ? "onFailure: " : "onFailure 2 : ") + t.getMessage());
                showLoadFailed();
            }

        });

    }

}
