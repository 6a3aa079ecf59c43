/*
 * Shows a single static layout, drawn edge to edge under the system bars, with no logic of its
 * own.
 */
package com.cyriza.generator.Activity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.cyriza.generator.R;

public class MaintanceActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_maintance);
    }
}
