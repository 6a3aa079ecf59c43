package com.cyriza.generator.Splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyriza.generator.Activity.MainActivity;
import com.cyriza.generator.R;

/**
 * The first-run screen: shows the app's welcome, and its button goes on to MainActivity.
 */
public class FirstActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
