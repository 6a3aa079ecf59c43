package com.cyriza.generator.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyriza.generator.Retrofit.GetPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    private final PrefManager prf = new PrefManager(RuntimeEnvironment.getApplication());

    @Test
    public void dailyCreditIsGivenOnceADay() {
        assertEquals(0, prf.getInt("CREDIT"));
        prf.updateDailyCreditIfNeeded(prf.getInt("CREDIT") + 3);
        assertEquals(3, prf.getInt("CREDIT"));
        prf.updateDailyCreditIfNeeded(prf.getInt("CREDIT") + 3);
        assertEquals(3, prf.getInt("CREDIT"));
    }

    @Test
    public void savedPromptsComeBack() {
        assertNull(prf.getPromptsList());
        GetPrompt prompt = new GetPrompt();
        prompt.setId(7);
        prompt.setPrompt("a red fox");
        prompt.setArtStyle("Anime");
        prf.savePromptsList(Collections.singletonList(prompt));
        List<GetPrompt> back = prf.getPromptsList();
        assertEquals(1, back.size());
        assertEquals(Integer.valueOf(7), back.get(0).getId());
        assertEquals("a red fox", back.get(0).getPrompt());
        assertEquals("Anime", back.get(0).getArtStyle());
    }
}
