/*
 * Exercises MainActivity's prompt page, its face-swap pages and its bottom bar under Robolectric,
 * with a BackendServer started for each test. The state being checked lives in AppState,
 * PrefManager and FaceFragment's static image paths. The helpers launch the activity and idle the
 * main looper, find fragments in the container or in its child fragment manager, and lay out
 * recycler views so their rows exist before they are clicked. Generate tests follow one order:
 * wait for the lists, type, tap, then read the next started intent or the latest dialog or toast.
 * pick is shared with ImageActivityTest to feed a gallery answer into any screen.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.garranor.FaceFragment;
import app.garranor.FaceSwapFragment;
import app.garranor.PromptFragment;
import app.garranor.TemplatesFragment;
import backend.BackendServer;
import common.AppState;

/** The main screen's jobs, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefManager prf = new PrefManager(app);
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startApp(app);
        // Both permissions are granted before any launch, so launches and picks run with them
        // already in place.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        // The image paths are static fields, so they are emptied before each test to keep one
        // test's picks out of the next.
        FaceFragment.image1Path = "";
        FaceFragment.image2Path = "";
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /**
     * Advances the main looper's clock by 100 ms so that posted work, such as fragment
     * transactions after a launch or a tab tap, has run before the test looks.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The prompt page is the fragment in R.id.container itself. The cast fails if another tab is
     * showing.
     */
    private static PromptFragment prompt(MainActivity a) {
        return (PromptFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * On the face tab the container holds a parent fragment whose pages are its children. The
     * search therefore runs over the child fragment manager and returns the first fragment of the
     * requested type. An AssertionError names the type when none is attached.
     */
    private static <T extends Fragment> T page(MainActivity a, Class<T> type) {
        Fragment swap = a.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment f : swap.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A RecyclerView makes no view holders until it is measured and laid out, so it first gets an
     * exact 2000 by 600 box. A position with no holder in that box gives null, and reading
     * itemView then throws.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the styles and models from the stand-in are on screen. */
    private PromptFragment loaded(MainActivity a) {
        PromptFragment f = prompt(a);
        TestSupport.await(() -> f.stylesRecycler.getAdapter() != null && f.modelsRecycler.getAdapter() != null);
        return f;
    }

    @Test
    public void promptScreenShowsSavedPromptsAndTypingSavesThem() {
        AppState.prompt = "a red fox";
        AppState.negativePrompt = "blurry";
        PromptFragment f = prompt(launch());
        assertEquals("a red fox", f.promptInput.getText().toString());
        assertEquals("blurry", f.negativeInput.getText().toString());

        // The padded text shows that the saved prompt is trimmed. Each setText saves at once, with
        // no generate tap.
        f.promptInput.setText(" a blue bird ");
        f.negativeInput.setText("dark");
        assertEquals("a blue bird", prf.getString("prompt"));
        assertEquals("a blue bird", AppState.prompt);
        assertEquals("dark", prf.getString("negative"));
        assertEquals("dark", AppState.negativePrompt);
    }

    @Test
    public void clearButtonsClearThePrompts() {
        AppState.prompt = "a red fox";
        AppState.negativePrompt = "blurry";
        PromptFragment f = prompt(launch());
        assertEquals(View.VISIBLE, f.clearPromptView.getVisibility());

        f.clearPromptView.performClick();
        f.clearNegativeView.performClick();
        assertEquals("", f.promptInput.getText().toString());
        assertEquals("", f.negativeInput.getText().toString());
        assertEquals("", prf.getString("prompt"));
        assertEquals("", AppState.prompt);
        assertEquals("", AppState.negativePrompt);
        // After clearing, the clear icon is hidden again, so its visibility tracks whether the
        // field has text.
        assertEquals(View.GONE, f.clearPromptView.getVisibility());
    }

    @Test
    public void listsLoadFromTheStandInAndPicksAreRemembered() {
        MainActivity a = launch();
        PromptFragment f = loaded(a);
        // The style and model counts come from the lists the backend started in setUp provides.
        assertEquals(4, f.stylesRecycler.getAdapter().getItemCount());
        assertEquals(2, f.modelsRecycler.getAdapter().getItemCount());
        assertEquals(3, f.ratioRecyclerView.getAdapter().getItemCount());

        // Different positions are tapped so each saved value can be traced to its row. Style 2
        // gives Watercolor with its pre-prompt and pre-negative, ratio 1 gives 9:16, and model 0
        // gives standard.
        item(f.stylesRecycler, 2).performClick();
        item(f.ratioRecyclerView, 1).performClick();
        item(f.modelsRecycler, 0).performClick();
        assertEquals(2, AppState.stylePosition);
        assertEquals("Watercolor", prf.getString("type"));
        assertEquals("watercolor painting, soft edges", prf.getString("preprompt"));
        assertEquals("sharp, photo", prf.getString("prenegative"));
        assertEquals("9:16", prf.getString("SIZE"));
        assertEquals("standard", AppState.model);

        // a premium model sends a free user to PrimeActivity and keeps the pick
        item(f.modelsRecycler, 1).performClick();
        assertEquals(PrimeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("standard", AppState.model);

        // without the server the saved lists come back, with the picks marked
        ApiHost.base = "http://127.0.0.1:9";
        PromptFragment again = prompt(launch());
        assertEquals(4, again.stylesRecycler.getAdapter().getItemCount());
        assertTrue(item(again.stylesRecycler, 2).isSelected());
        assertTrue(item(again.ratioRecyclerView, 1).isSelected());
        assertTrue(item(again.modelsRecycler, 0).isSelected());
    }

    @Test
    public void generateWithCreditOpensGenerateAfterTheInterstitial() throws Exception {
        // Ads are set up and an interstitial is loaded before the launch, so the generate tap has
        // an interstitial ready.
        TestSupport.ads(app, true, 1, true, false);
        AdmobHelp.getInstance().loadInterstitialAd(app);
        prf.setInt("CREDIT", 1);
        MainActivity a = launch();
        PromptFragment f = loaded(a);
        f.promptInput.setText(" a red fox ");
        f.negativeInput.setText("Blurry");

        f.generateButton.performClick();
        // Nothing has started right after the tap. GenerateActivity opens only once the
        // interstitial step is over, hence the await below.
        assertNull(shadowOf(a).getNextStartedActivity());
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(GenerateActivity.class.getName(), intent.getComponent().getClassName());
        // " a red fox " arrives trimmed and "Blurry" arrives as "blurry". Style, size, preprompt
        // and prenegative are the values used when no row was tapped.
        assertEquals("a red fox", intent.getStringExtra("prompt"));
        assertEquals("realistic", intent.getStringExtra("type"));
        assertEquals("1:1", intent.getStringExtra("size"));
        assertEquals("blurry", intent.getStringExtra("negative"));
        assertEquals("photo, realistic, detailed", intent.getStringExtra("preprompt"));
        assertEquals("cartoon, blurry", intent.getStringExtra("prenegative"));
        assertEquals("text", intent.getStringExtra("ai"));
        assertEquals("a red fox", AppState.prompt);
    }

    @Test
    public void anEmptyPromptIsRefused() {
        prf.setInt("CREDIT", 1);
        MainActivity a = launch();
        PromptFragment f = prompt(a);
        // Text of only spaces counts as empty, so the refusal toast appears and no activity
        // starts.
        f.promptInput.setText("   ");
        f.generateButton.performClick();
        // The toast is posted to the looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill All Fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutCreditTheDialogGrantsACreditThroughTheRewardedAdOrOpensPrime() {
        TestSupport.ads(app, true, 1, true, false);
        // CREDIT is not set in this test, so the generate tap opens the credit dialog instead of
        // generating.
        MainActivity a = launch();
        PromptFragment f = loaded(a);
        f.promptInput.setText("a red fox");

        f.generateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and opens PrimeActivity.
        dialog.findViewById(R.id.mbtnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PrimeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        f.generateButton.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Watch closes the second dialog and starts the rewarded ad. No activity is started
        // afterwards, so an earned credit does not trigger generation on its own.
        second.findViewById(R.id.mbtnWatch).performClick();
        assertFalse(second.isShowing());
        // the ad helper adds its own credit when the ad shows; the dialog's listener adds one more
        TestSupport.await(() -> "1 Credit Added".equals(ShadowToast.getTextOfLatestToast()));
        // Only a positive balance is asserted, because the final amount depends on both additions
        // described above.
        assertTrue(prf.getInt("CREDIT") > 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutCreditAndAdServingPrimeOpens() {
        // Neither credit nor ads are set up here, so the generate tap goes straight to
        // PrimeActivity with no dialog.
        PromptFragment f = prompt(launch());
        f.promptInput.setText("a red fox");
        f.generateButton.performClick();
        assertEquals(PrimeActivity.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a pick slot and hands the gallery's answer back to the screen. */
    static void pick(Activity a, View slot, Uri uri) {
        // The tap must launch an ACTION_PICK for a result. receiveResult then answers that same
        // request with RESULT_OK and the picture's Uri as data, as the gallery would.
        slot.performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Reads the middle pixel of the bitmap the preview shows, which needs the native graphics mode
     * on the calling test to hold real pixels. The cast fails if the drawable is not a
     * BitmapDrawable.
     */
    private static int centre(ImageView preview) {
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faceScreenPicksTwoImagesShowsThemAndGeneratesAFaceSwap() throws Exception {
        prf.setInt("CREDIT", 1);
        MainActivity a = launch();
        a.findViewById(R.id.nav_face).performClick();
        settle();
        FaceFragment f = page(a, FaceFragment.class);

        pick(a, f.uploadLayout, TestSupport.picture(app, "target", 40, 30, Color.RED));
        pick(a, f.uploadLayout2, TestSupport.picture(app, "face", 40, 30, Color.BLUE));
        // The previews fill in after the picks return, so both are awaited before their pixels are
        // read.
        TestSupport.await(() -> f.imageView1.getDrawable() != null && f.imageView2.getDrawable() != null);
        assertEquals(Color.RED, centre(f.imageView1));
        assertEquals(Color.BLUE, centre(f.imageView2));
        assertEquals(View.VISIBLE, f.removeImage1.getVisibility());
        // After the pick, image1Path names a file that exists on disk.
        assertTrue(new File(FaceFragment.image1Path).exists());

        f.generateButton.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(GenerateActivity.class.getName(), intent.getComponent().getClassName());
        // The slots are crossed: the second pick, the face, travels as faceimg1, and the first
        // pick, the target, travels as faceimg2.
        assertEquals(FaceFragment.image2Path, intent.getStringExtra("faceimg1"));
        assertEquals(FaceFragment.image1Path, intent.getStringExtra("faceimg2"));
        assertEquals("face", intent.getStringExtra("ai"));
    }

    @Test
    public void aPickThatCannotBeReadLeavesTheSlotEmpty() throws Exception {
        MainActivity a = launch();
        a.findViewById(R.id.nav_face).performClick();
        settle();
        FaceFragment f = page(a, FaceFragment.class);
        Uri uri = TestSupport.picture(app, "gone", 40, 30, Color.RED);
        // The file behind the Uri is deleted after the Uri is made, so the screen receives a Uri
        // whose content cannot be read.
        File gone = new File(app.getCacheDir(), "gone.png");
        assertTrue(gone.delete());

        pick(a, f.uploadLayout, uri);
        assertEquals("", FaceFragment.image1Path);
        assertEquals(View.GONE, f.removeImage1.getVisibility());
        // without readable EXIF (no path, or no file) a picture is kept as it is
        Bitmap picture = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        // assertSame proves the very same bitmap object comes back, with no copy or rotation, both
        // for a null path and for a path to a deleted file.
        assertSame(picture, FaceFragment.rotateIfRequired(picture, null));
        assertSame(picture, FaceFragment.rotateIfRequired(picture, gone.getPath()));
    }

    @Test
    public void templatesTabListsTheCategoriesAndAPickFillsTheFirstSlot() {
        MainActivity a = launch();
        a.findViewById(R.id.nav_face).performClick();
        settle();
        TemplatesFragment t = page(a, TemplatesFragment.class);
        // The template list arrives later, so the adapter is awaited. The two categories are also
        // saved through PrefManager.
        TestSupport.await(() -> t.templatesRecycler.getAdapter() != null);
        assertEquals(2, t.templatesRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, t.emptyLayout.getVisibility());
        assertEquals(2, prf.getTemplates().size());

        // Each category row holds its images in R.id.category_images. Tapping the first image sets
        // faceSwapFromUrl and puts that image's server URL into the first slot.
        ViewGroup row = (ViewGroup) item(t.templatesRecycler, 0).findViewById(R.id.category_images);
        row.getChildAt(0).performClick();
        settle();
        assertTrue(AppState.faceSwapFromUrl);
        assertEquals(server.baseUrl() + "/images/art/portrait-1.png", FaceFragment.image1Path);
    }

    @Test
    public void theBarsThirdEntryOpensImageToImage() {
        MainActivity a = launch();
        a.findViewById(R.id.nav_image).performClick();
        assertEquals(ImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void faceSwapShowsMaintenanceWhenItIsOn() {
        // This ads setup switches maintenance on, so the face tab shows the maintenance layout in
        // place of the main layout.
        TestSupport.ads(app, false, 1, false, true);
        MainActivity a = launch();
        a.findViewById(R.id.nav_face).performClick();
        settle();
        // Here the container holds FaceSwapFragment itself, the parent that otherwise hosts the
        // face pages.
        FaceSwapFragment f = (FaceSwapFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, f.maintenanceLayout.getVisibility());
        assertEquals(View.GONE, f.mainLayout.getVisibility());
    }
}
