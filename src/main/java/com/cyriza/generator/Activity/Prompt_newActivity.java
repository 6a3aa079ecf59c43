/*
 * Shows one prompt handed over in the launching Intent: its image URL is loaded into an ImageView
 * with Glide and its prompt text is placed in a text view, with a native banner ad above. The try
 * button copies the shown text plus the art style and negative prompt extras into the static
 * AppState fields, looks up the matching style index, and saves the prompt in preferences. It then
 * opens MainActivity and finishes this screen. Night mode from preferences is reapplied on each
 * resume.
 */
package com.cyriza.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Utils.PrefManager;


import common.AppState;

public class Prompt_newActivity extends AppCompatActivity {

    private PrefManager prefManager;

    ImageView demo_img;
    /**
     * The empty-string defaults are overwritten in onCreate, and getStringExtra returns null for a
     * missing extra, so these can be null afterwards.
     */
    String art_style = "";
    String negative_prompt = "";
    TextView editTextPrompt;

    AppCompatButton btn_try;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Prompt");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        demo_img = findViewById(R.id.demo_img);
        editTextPrompt = findViewById(R.id.editTextPrompt);
        btn_try = findViewById(R.id.btn_try);

        prefManager = new PrefManager(this);

        try {
            // The banner is requested without checking an ad preference; any exception is logged
            // and the screen continues.
            AdmobHelp.getInstance().Load250NativeBanner(this, findViewById(R.id.banner_container));
        } catch (Exception e) {
            Log.e("TAG", "admob banner crash");
        }
        try {
            Intent i = getIntent();
            String img = i.getStringExtra("img");
            String prompt = i.getStringExtra("prompt");
            art_style = i.getStringExtra("art_style");
            negative_prompt = i.getStringExtra("negative_prompt");

            // Glide shows the placeholder drawable while the image loads or when it cannot load.
            Glide.with(this).load(img).placeholder(R.drawable.placeholder).into(demo_img);

            editTextPrompt.setText("" + prompt);

        } catch (Exception e) {

            Log.e("TAG", "error : " + e.getMessage());
        }

        btn_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no name matches, stylePosition keeps its previous value.
                for (int i = 0; i < AppState.styleList.size(); i++) {
                    // A null art_style is the argument of equals, so it matches nothing;
                    // stylePosition then keeps its previous value.
                    if (AppState.styleList.get(i).getName().equals(art_style)) {
                        AppState.stylePosition = i;
                        break;
                    }
                }
                // The prompt is read from the text view rather than the Intent extra, so what is
                // shown is what gets used.
                AppState.prompt = editTextPrompt.getText().toString();
                AppState.artStyle = art_style;
                AppState.negativePrompt = negative_prompt;
                Prompt_newActivity.getPrefManager(Prompt_newActivity.this).setString("prompt", editTextPrompt.getText().toString());
                Prompt_newActivity.this.startActivity(new Intent(Prompt_newActivity.this, MainActivity.class));
                // Finishing keeps this screen off the back stack once MainActivity opens.
                finish();
            }
        });
    }

    /**
     * Static accessor used by the click listener to reach this activity's PrefManager.
     */
    public static PrefManager getPrefManager(Prompt_newActivity promptActivity) {
        return promptActivity.prefManager;
    }

    /**
     * Night mode is set app-wide; the light status bar flag is set only in day mode.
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


        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reapplying on resume picks up a night-mode change made elsewhere.
        initCheck();
    }
}
