/*
 * Robolectric tests of GenerateActivity, which runs a text, face-swap or image job chosen by the
 * ai extra, shows the returned picture and spends a credit. Before each test, setUp starts the app
 * and backend through TestSupport, grants image-read permission, sets a prompt and sets 3 credits,
 * so a started job leaves 2. The failure cases point ApiHost.base at a server that answers 503 or
 * at a closed port, then check that the credit comes back. The other tests click download, share
 * and regenerate once a result is shown.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.cyriza.generator.R;
import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import backend.BackendServer;
import common.AppState;

/** The result screen's jobs, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefManager prf = new PrefManager(app);
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend that startApp returns is kept so that tearDown can stop it.
        server = TestSupport.startApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppState.prompt = "a red fox";
        // Three credits make a launch's spend show up as 2 and a refund as 3.
        prf.setInt("CREDIT", 3);
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /** Waits until the screen shows a result image, and gives its width over its height. */
    static float shown(GenerateActivity a) {
        // Both conditions are awaited because a visible view alone does not mean an image has been
        // set on it.
        TestSupport.await(() -> a.generatedImage.getVisibility() == View.VISIBLE && a.generatedImage.getDrawable() != null);
        Drawable d = a.generatedImage.getDrawable();
        // Gives width over height: a 9:16 result gives 0.5625 and a square one gives 1.
        return d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
    }

    private GenerateActivity launch(Intent extras) {
        // setup drives the activity through create, start and resume, so the job has already begun
        // when get returns.
        return Robolectric.buildActivity(GenerateActivity.class, extras.setClass(app, GenerateActivity.class)).setup().get();
    }

    private GenerateActivity text(String size) {
        // The size extra is the ratio that the shown image is later measured against.
        return launch(new Intent().putExtra("type", "anime").putExtra("size", size).putExtra("negative", "")
                .putExtra("ai", "text"));
    }

    @Test
    public void textToImageShowsTheImageInTheChosenRatioAndSpendsACredit() {
        GenerateActivity a = text("9:16");
        assertEquals(2, prf.getInt("CREDIT"));
        assertEquals(9 / 16f, shown(a), 0.02f);
        // The loading card is expected to be hidden and download to be enabled once the image is
        // shown.
        assertEquals(View.GONE, a.generateCardView.getVisibility());
        assertTrue(a.btnDownload.isEnabled());
    }

    private void dialogGivesTheCreditBack(GenerateActivity a, String message) {
        // The dialog only comes after the request answers, so it is awaited. At that point the
        // credit is still spent (2).
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals(2, prf.getInt("CREDIT"));
        // The positive button refunds the credit (back to 3), shows a toast and closes the screen.
        // Idling the main looper runs the posted work first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prf.getInt("CREDIT"));
        assertEquals("1 Credit Added", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRefusedPromptShowsTheServersMessageAndGivesTheCreditBack() {
        // A prompt of a single space is refused by the server, and the server's message text is
        // shown as it is.
        AppState.prompt = " ";
        dialogGivesTheCreditBack(text("1:1"), "A prompt is required.");
    }

    /** A server that answers every request with 503, and the base URL that points the app at it. */
    static HttpServer failing() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            // A length of -1 sends no body, so the app sees only the 503 status.
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        failing.start();
        // ApiHost.base is static, so from here on every request the app makes goes to this server.
        ApiHost.base = "http://127.0.0.1:" + failing.getAddress().getPort();
        return failing;
    }

    @Test
    public void aServerErrorShowsItsDialogAndGivesTheCreditBack() throws Exception {
        HttpServer failing = failing();
        try {
            dialogGivesTheCreditBack(text("1:1"), "It's Server error Please try again.");
        } finally {
            failing.stop(0);
        }
    }

    /** A base URL where nothing listens: requests to it fail at once. */
    static String unreachable() throws Exception {
        // The socket is bound only to obtain a free port and is closed when the try ends, so the
        // returned URL names a port that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + closed.getLocalPort();
        }
    }

    private void givesTheCreditBackAndCloses(Intent extras) {
        // The credit is reset before each launch, because each call spends one credit and gets it
        // back.
        prf.setInt("CREDIT", 3);
        GenerateActivity a = launch(extras);
        // These failures are expected to end with the screen finishing, not with a dialog.
        TestSupport.await(a::isFinishing);
        assertEquals(3, prf.getInt("CREDIT"));
    }

    @Test
    public void aRequestThatCannotBeMadeGivesTheCreditBackAndCloses() throws Exception {
        String face = TestSupport.pictureFile(app, "face", 40, 40, Color.BLUE).getPath();
        String target = TestSupport.pictureFile(app, "target", 160, 90, Color.BLUE).getPath();
        // All three modes use the unreachable base. In image mode, the picture URL still names the
        // working backend.
        ApiHost.base = unreachable();
        givesTheCreditBackAndCloses(new Intent().putExtra("type", "anime").putExtra("size", "1:1")
                .putExtra("negative", "").putExtra("ai", "text"));
        givesTheCreditBackAndCloses(new Intent().putExtra("faceimg1", face).putExtra("faceimg2", target)
                .putExtra("ai", "face"));
        givesTheCreditBackAndCloses(new Intent().putExtra("type", server.baseUrl() + "/images/art/fox.png")
                .putExtra("prompt", "a fox").putExtra("ai", "image"));
    }

    @Test
    public void faceSwapShowsTheSwappedImage() throws Exception {
        // A 40×40 face goes onto a 160×90 target. The result is expected in the target's 16:9
        // shape, with the warning text shown.
        GenerateActivity a = launch(new Intent().putExtra("faceimg1", TestSupport.pictureFile(app, "face", 40, 40, Color.BLUE).getPath())
                .putExtra("faceimg2", TestSupport.pictureFile(app, "target", 160, 90, Color.BLUE).getPath()).putExtra("ai", "face"));
        assertEquals(View.VISIBLE, a.txtwarn.getVisibility());
        assertEquals(16 / 9f, shown(a), 0.05f);
        assertEquals(2, prf.getInt("CREDIT"));
    }

    @Test
    public void downloadSavesTheImageThroughMediaStore() throws Exception {
        GenerateActivity a = text("1:1");
        shown(a);
        a.btnDownload.performClick();
        TestSupport.await(() -> "File Saved !!".equals(ShadowToast.getTextOfLatestToast()));

        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = a.getContentResolver().query(images,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The saved file is expected under Pictures/ followed by the app name.
            assertTrue(c.getString(1).startsWith("Pictures/" + app.getString(R.string.app_name)));
            try (InputStream in = a.getContentResolver().openInputStream(ContentUris.withAppendedId(images, c.getLong(0)))) {
                // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file is a JPEG.
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
        }
    }

    @Test
    public void shareOpensTheChooserWithAFileProviderUri() {
        GenerateActivity a = text("1:1");
        shown(a);
        // The folder is made before the click. The shared file, named by the URI's last segment,
        // must then be found in it and must not be empty.
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();

        a.btnShare.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is shared through the app's FileProvider authority rather than as a plain
        // file path.
        assertEquals("com.cyriza.generator.fileprovider", uri.getAuthority());
        File shared = new File(pictures, uri.getLastPathSegment());
        assertTrue(shared.length() > 0);
    }

    @Test
    public void regenerateRunsAgainAndSpendsACredit() {
        GenerateActivity a = text("1:1");
        shown(a);
        // Regenerate shows the loading view at once and spends another credit: 3 at the start, 2
        // after launch, 1 after this click.
        a.btnRegenerate.performClick();
        assertEquals(View.VISIBLE, a.loadingView.getVisibility());
        assertEquals(1, prf.getInt("CREDIT"));
        assertEquals(1f, shown(a), 0.02f);
    }

    @Test
    public void regenerateWithoutCreditOffersTheAdDialogWhoseNoOpensPrime() {
        TestSupport.ads(app, false, 1, true, false);
        // With 1 credit, the launch leaves 0, so regenerate has no credit to spend and shows the
        // dialog instead.
        prf.setInt("CREDIT", 1);
        GenerateActivity a = text("1:1");
        shown(a);
        a.btnRegenerate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No on that dialog opens PrimeActivity, and no credit is spent or given back.
        dialog.findViewById(R.id.mbtnNo).performClick();
        assertEquals(PrimeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, prf.getInt("CREDIT"));
    }

    @Test
    public void theRateDialogOfEverySecondDownloadOpensTheStorePage() {
        SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);
        // The open count is seeded at 1 so that this download brings up the rate dialog.
        prefs.edit().putInt("appOpenCount", 1).apply();
        GenerateActivity a = text("1:1");
        shown(a);
        a.btnDownload.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yes opens the app's store page with a view intent and records the click under
        // rateDialogClick.
        dialog.findViewById(R.id.mbtnYes).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cyriza.generator", store.getDataString());
        assertTrue(prefs.getBoolean("rateDialogClick", false));
    }
}
