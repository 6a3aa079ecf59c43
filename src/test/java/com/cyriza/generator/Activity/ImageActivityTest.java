/*
 * Drives the image-to-image screen under Robolectric with native graphics, against a BackendServer
 * started for each test. A gallery pick is fed to ImageActivity and its upload is awaited. The
 * generate tap's intent is then checked and replayed into GenerateActivity. The first test also
 * reads the uploaded file back over HTTP and inspects the worker request the server recorded. The
 * other tests redirect ApiHost.base before a later pick, or lower SDK_INT for one tap. Each test
 * starts with the media permission and two stored credits, and tearDown stops the server.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Image to image, from the gallery pick to the transformed picture, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    /**
     * Runs before each activity is built, so READ_MEDIA_IMAGES is already granted when a pick slot
     * is tapped and CREDIT already holds 2 when generate is tapped.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.startApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        new PrefManager(app).setInt("CREDIT", 2);
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    @Test
    public void imageToImageUploadsThePickedImageThenShowsTheTransformedOne() throws Exception {
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        MainActivityTest.pick(a, a.uploadLayout, TestSupport.picture(app, "picked", 300, 200, 0xFFFF8000));
        assertNotNull(a.uploadImageView.getDrawable());
        // The progress indicator is still visible right after the pick, so the upload finishes
        // later and the test waits for it to go GONE before generating.
        assertEquals(View.VISIBLE, a.uploadProgress.getVisibility());
        TestSupport.await(() -> a.uploadProgress.getVisibility() == View.GONE);

        a.editTextPrompt.setText("a sunset over the sea");
        a.buttonGenerate.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("image", intent.getStringExtra("ai"));
        // The "type" extra holds the URL of the uploaded picture on the server, under /images/.
        String uploaded = intent.getStringExtra("type");
        assertTrue(uploaded.startsWith(server.baseUrl() + "/images/"));
        // the stand-in holds the user's picture, sent as a JPEG
        BufferedImage received = ImageIO.read(new URL(uploaded));
        assertEquals(300, received.getWidth());
        assertEquals(200, received.getHeight());
        Color centre = new Color(received.getRGB(150, 100));
        // The centre pixel's distance from red 255, green 128, blue 0, summed over the three
        // channels, must stay under 12 so small JPEG colour drift still passes. The colour's
        // string is the failure message.
        assertTrue(centre.toString(), Math.abs(centre.getRed() - 255) + Math.abs(centre.getGreen() - 128) + centre.getBlue() < 12);

        GenerateActivity result = Robolectric.buildActivity(GenerateActivity.class, intent).setup().get();
        GenerateActivityTest.shown(result);
        // server.received holds the request URIs the backend saw. findFirst().get() throws if
        // GenerateActivity never called /process_image.
        URI worker = server.received.stream().filter(u -> u.getPath().equals("/process_image")).findFirst().get();
        // Only the start of the query is checked: the uploaded URL, then the typed prompt followed
        // by a comma. Anything the app appends after the prompt is not checked.
        assertTrue(worker.getQuery(), worker.getQuery().startsWith("image_url=" + uploaded + "&prompt=a sunset over the sea,"));
    }

    @Test
    public void aNewPickWhoseUploadFailsLeavesNothingToGenerateWith() throws Exception {
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        MainActivityTest.pick(a, a.uploadLayout, TestSupport.picture(app, "first", 30, 20, 0xFFFF8000));
        TestSupport.await(() -> a.uploadProgress.getVisibility() == View.GONE);

        // From here on, uploads go to an unreachable address, so the second pick's upload fails
        // after the first one succeeded.
        ApiHost.base = GenerateActivityTest.unreachable();
        MainActivityTest.pick(a, a.uploadLayout, TestSupport.picture(app, "second", 30, 20, 0xFF0080FF));
        TestSupport.await(() -> a.uploadProgress.getVisibility() == View.GONE);
        shadowOf(a).clearNextStartedActivities(); // the two picks
        a.buttonGenerate.performClick();
        // No started activity means the failed second upload did not let generate fall back to the
        // first upload's picture.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void belowAndroid13ReadAccessAloneOpensTheGallery() {
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The real SDK_INT is saved and restored in finally, so the lowered level cannot leak into
        // later tests even if the click throws.
        int sdk = Build.VERSION.SDK_INT;
        // R is below Android 13, so the tap has only the READ_EXTERNAL_STORAGE grant made just
        // above to rely on.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            a.uploadLayout.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }
}
