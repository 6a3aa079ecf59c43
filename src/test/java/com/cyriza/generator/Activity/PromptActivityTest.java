/*
 * Covers PromptActivity's sample prompt list and Prompt_newActivity's try button, with a
 * BackendServer for each test and two styles preset in AppState.styleList. The list is fetched
 * from the server once and saved through PrefManager. Later launches, and lists written by
 * savePrompts, are shown from that saved copy. A pick writes AppState and the prompt preference,
 * then opens MainActivity and finishes. opensMain replays that intent to check that the prompt
 * page shows the pick.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriza.generator.R;
import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Retrofit.GetPrompt;
import com.cyriza.generator.Retrofit.GetStyles;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.garranor.PromptFragment;
import backend.BackendServer;
import common.AppState;

/** The sample prompt list and the prompt screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefManager prf = new PrefManager(app);
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startApp(app);
        // Only the names are filled in. Anime sits at index 1, which is the stylePosition the pick
        // tests expect for the Anime prompt.
        AppState.styleList = new Gson().fromJson("[{\"name\":\"Realistic\"},{\"name\":\"Anime\"}]",
                new TypeToken<List<GetStyles>>() {}.getType());
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /**
     * Gives the list an exact 400 by 5000 box and lays it out, so view holders exist for the
     * positions the tests fetch.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 5000);
        return list;
    }

    /** Checks the screen opened the main screen and closed, and opens that main screen's prompt page. */
    private static PromptFragment opensMain(Activity a) {
        // Consumes the next started intent and requires the screen to be finishing. It then builds
        // MainActivity from that intent and idles the looper before reading the prompt page from
        // the container.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(a.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (PromptFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Saves nine sample prompts; the second is an Anime one. */
    private void savePrompts() {
        // All nine prompts share one image URL on the server. Only the texts and the art style
        // differ.
        List<GetPrompt> saved = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            GetPrompt p = new GetPrompt();
            p.setImage(server.baseUrl() + "/images/art/fox.png");
            p.setPrompt("prompt " + i);
            p.setNegativePrompt("negative " + i);
            p.setArtStyle(i == 2 ? "Anime" : "Realistic");
            saved.add(p);
        }
        prf.savePromptsList(saved);
    }

    @Test
    public void theListLoadsFromTheStandInOnceThenFromTheSavedList() {
        // No saved list exists before the first launch, so the screen has to fetch one.
        assertNull(prf.getPromptsList());
        PromptActivity a = Robolectric.buildActivity(PromptActivity.class).setup().get();
        RecyclerView shown = a.findViewById(R.id.recyclerView);
        TestSupport.await(() -> shown.getAdapter() != null);
        // Four prompts come from the server, and the same four are saved.
        assertEquals(4, shown.getAdapter().getItemCount());
        assertEquals(4, prf.getPromptsList().size());
        assertEquals(View.GONE, a.progressBar.getVisibility());

        // With ApiHost.base redirected, the second launch can only show the saved list, and it
        // shows it at once, with no await.
        ApiHost.base = "http://127.0.0.1:9";
        PromptActivity again = Robolectric.buildActivity(PromptActivity.class).setup().get();
        assertEquals(4, list(again).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(again).getVisibility());
    }

    @Test
    public void withoutASavedListAFailedLoadStopsTheSpinnerAndSaysSo() throws Exception {
        // Each pass hits a different failure: first whatever ApiHost.base is after
        // GenerateActivityTest.failing() runs, then an unreachable address. Both must stop the
        // spinner, show the same toast and save nothing.
        HttpServer failing = GenerateActivityTest.failing();
        try {
            for (String base : new String[]{ApiHost.base, GenerateActivityTest.unreachable()}) {
                ApiHost.base = base;
                // The toast history is reset on each pass, so the second check cannot pass on the
                // first pass's toast.
                ShadowToast.reset();
                PromptActivity a = Robolectric.buildActivity(PromptActivity.class).setup().get();
                TestSupport.await(() -> a.progressBar.getVisibility() == View.GONE);
                assertEquals("Prompts could not be loaded. Please try again.", ShadowToast.getTextOfLatestToast());
                assertNull(prf.getPromptsList());
            }
        } finally {
            // The failing server is stopped with no delay, even if an assertion threw.
            failing.stop(0);
        }
    }

    @Test
    public void pickingAPromptSetsTheStateAndOpensMainShowingIt() {
        savePrompts();
        PromptActivity a = Robolectric.buildActivity(PromptActivity.class).setup().get();
        RecyclerView list = list(a);
        // Nine saved prompts give ten rows, so one row is added besides the prompts.
        assertEquals(10, list.getAdapter().getItemCount());
        // the ninth row is the full-width one after eight prompts
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // Position 8 spans both grid columns, so after layout it is at least twice as wide as
        // position 9, an ordinary one-column row.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(8));
        assertTrue(list.findViewHolderForAdapterPosition(8).itemView.getWidth()
                >= 2 * list.findViewHolderForAdapterPosition(9).itemView.getWidth());

        // Tapping row 1, the Anime prompt, writes the state and saves the prompt before main is
        // opened.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, AppState.stylePosition);
        assertEquals("Anime", AppState.artStyle);
        assertEquals("negative 2", AppState.negativePrompt);
        assertEquals("prompt 2", prf.getString("prompt"));
        assertEquals("prompt 2", opensMain(a).promptInput.getText().toString());
    }

    @Test
    public void aLongPressOpensThePromptScreenWhoseTrySetsTheStateAndOpensMain() {
        savePrompts();
        PromptActivity list = Robolectric.buildActivity(PromptActivity.class).setup().get();
        // A long press on row 1 starts Prompt_newActivity, passing the prompt's image, text, style
        // and negative as extras.
        list(list).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Prompt_newActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/images/art/fox.png", intent.getStringExtra("img"));
        assertEquals("prompt 2", intent.getStringExtra("prompt"));
        assertEquals("Anime", intent.getStringExtra("art_style"));
        assertEquals("negative 2", intent.getStringExtra("negative_prompt"));
        // a long press is not the tap's pick: the list stays and nothing is picked
        assertTrue(AppState.artStyle == null && !list.isFinishing());

        Prompt_newActivity a = Robolectric.buildActivity(Prompt_newActivity.class, intent).setup().get();
        assertEquals("prompt 2", a.editTextPrompt.getText().toString());
        a.editTextPrompt.setText("A fox in the snow");

        // Try uses the edited text rather than the passed prompt. Style position, art style and
        // negative still come from the extras.
        a.btn_try.performClick();
        assertEquals("A fox in the snow", AppState.prompt);
        assertEquals(1, AppState.stylePosition);
        assertEquals("Anime", AppState.artStyle);
        assertEquals("negative 2", AppState.negativePrompt);
        assertEquals("A fox in the snow", prf.getString("prompt"));
        assertEquals("A fox in the snow", opensMain(a).promptInput.getText().toString());
    }
}
