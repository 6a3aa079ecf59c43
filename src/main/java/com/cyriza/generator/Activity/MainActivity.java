package com.cyriza.generator.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;

import app.garranor.FaceSwapFragment;
import app.garranor.PromptFragment;

/**
 * The main screen: the prompt screen (shown first) and the face swap screen in one container,
 * switched by the bar below it; the bar's third entry opens the image to image screen. Activity
 * results are left to the fragments.
 */
public class MainActivity extends AppCompatActivity {
    public final ActivityResultLauncher<String> notificationLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainResultCallback(this));

    static void handleActivityResult(MainActivity activity, Boolean granted) {
        Log.d("MainActivity", "notification permission granted: " + granted);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Opened from a push notification, the app may start here without the splash.
        AdmobHelp.getInstance().init(this);
        findViewById(R.id.nav_prompt).setOnClickListener(v -> show(new PromptFragment()));
        findViewById(R.id.nav_face).setOnClickListener(v -> show(new FaceSwapFragment()));
        findViewById(R.id.nav_image).setOnClickListener(v -> startActivity(new Intent(this, ImageActivity.class)));
        if (savedInstanceState == null) {
            show(new PromptFragment());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /** Puts the given screen in the container and marks its button in the bar. */
    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        findViewById(R.id.nav_prompt).setSelected(fragment instanceof PromptFragment);
        findViewById(R.id.nav_face).setSelected(fragment instanceof FaceSwapFragment);
    }
}
