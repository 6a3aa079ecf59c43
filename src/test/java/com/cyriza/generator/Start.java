package com.cyriza.generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start (not a test; README's start command runs it): starts the backend stand-in, points the
 * app at it, boots the app from the manifest's LAUNCHER activity as a first run and as a later
 * run, and follows each activity the app starts. For each screen it prints the title and the
 * visible texts and writes a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        TestSupport.reset();
        BackendServer server = TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        new File("target/screens").mkdirs();
        try {
            for (int run = 1; run <= 2; run++) {
                Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                for (int screen = 1; next != null && screen <= 5; screen++) {
                    if (next.getComponent() == null) {
                        System.out.println("-> leaves the app: " + next);
                        break;
                    }
                    Activity activity = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    next = settle(app);
                    show(run + "-" + screen + "-" + activity.getClass().getSimpleName(), activity);
                }
            }
        } finally {
            TestSupport.stop(server);
        }
    }

    /** Runs the main looper, with time for the network, for 3 s and on until the app starts an activity or 20 s pass. */
    private static Intent settle(Application app) throws InterruptedException {
        for (int i = 0; i < 40 && (i < 6 || shadowOf(app).peekNextStartedActivity() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static void show(String name, Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + activity.getTitle() + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        texts.forEach(t -> System.out.println("   " + t));
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
