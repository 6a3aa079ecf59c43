/*
 * Wraps one private preferences file. The plain getters and setters each map to a fixed key and
 * write with apply, and the daily credit keeps its own date key beside the credit. The four cached
 * server lists go through getList and saveList, which turn them to and from Gson JSON. Callers may
 * create many instances, and they all share the same file.
 */
package com.cyriza.generator.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyriza.generator.Retrofit.GetCategoryResponse;
import com.cyriza.generator.Retrofit.GetPrompt;
import com.cyriza.generator.Retrofit.GetStyles;
import com.cyriza.generator.Retrofit.ModelListitem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's own settings, kept in one SharedPreferences file. Strings read "" and ints 0 when
 * unset; the saved lists are Gson JSON and read null until one is saved.
 */
public class PrefManager {
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("com.cyriza.generator.prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    /**
     * RatioAdapter relies on the "" default to detect a missing size.
     */
    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public boolean getIsPremium() {
        return pref.getBoolean("isPremium", false);
    }

    public void setIsPremium(boolean premium) {
        pref.edit().putBoolean("isPremium", premium).apply();
    }

    /** The subscribed plan, "monthly" or "weekly"; "" when none. */
    public String getStringSubs() {
        return pref.getString("subs", "");
    }

    public void setStringSubs(String subs) {
        pref.edit().putString("subs", subs).apply();
    }

    /** The subscription's end date as "d-M-yyyy"; "" when none is saved. */
    public String getDateString() {
        return pref.getString("date", "");
    }

    public void setDateString(String date) {
        pref.edit().putString("date", date).apply();
    }

    public boolean loadNightModeState() {
        return pref.getBoolean("NightMode", false);
    }

    /**
     * Defaults to true, so a fresh install counts as a first run until setFirst stores false.
     */
    public boolean isFirst(Context context) {
        return pref.getBoolean("isFirst", true);
    }

    public void setFirst(Context context, boolean first) {
        pref.edit().putBoolean("isFirst", first).apply();
    }

    public void resetWelcomeShown(Context context) {
        pref.edit().putBoolean("welcomeShown", false).apply();
    }

    public boolean getAppOpenad() {
        return pref.getBoolean("appOpenad", false);
    }

    public void setAppOpenad(boolean appOpenad) {
        pref.edit().putBoolean("appOpenad", appOpenad).apply();
    }

    /** Stores the given credit once a day: the first call of a day sets it, later calls that day do nothing. */
    public void updateDailyCreditIfNeeded(int credit) {
        // Uses the device's default time zone, so a day starts at local midnight.
        String today = new SimpleDateFormat("d-M-yyyy", Locale.US).format(new Date());
        // An unset date reads "" and never matches, so the very first call stores the credit.
        // Example: the first call of a day with 10 stores 10 and that day's date; a second call
        // that day with 20 finds the date equal and keeps 10.
        if (!today.equals(pref.getString("creditDate", ""))) {
            pref.edit().putInt("CREDIT", credit).putString("creditDate", today).apply();
        }
    }

    public List<GetPrompt> getPromptsList() {
        // The anonymous TypeToken keeps the element type at run time, so Gson builds GetPrompt
        // objects rather than generic maps.
        return getList("prompts", new TypeToken<List<GetPrompt>>() {}.getType());
    }

    public void savePromptsList(List<GetPrompt> list) {
        saveList("prompts", list);
    }

    public List<GetStyles> getStylesList() {
        return getList("styles", new TypeToken<List<GetStyles>>() {}.getType());
    }

    public void saveStylesList(List<GetStyles> list) {
        saveList("styles", list);
    }

    public List<ModelListitem> getTextToImageModels() {
        return getList("models", new TypeToken<List<ModelListitem>>() {}.getType());
    }

    public void saveTextToImageModels(List<ModelListitem> list) {
        saveList("models", list);
    }

    public List<GetCategoryResponse> getTemplates() {
        return getList("templates", new TypeToken<List<GetCategoryResponse>>() {}.getType());
    }

    public void saveTemplates(List<GetCategoryResponse> list) {
        saveList("templates", list);
    }

    /**
     * Null means the list was never saved, which callers can tell apart from a saved empty list.
     */
    private <T> List<T> getList(String key, Type type) {
        String json = pref.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /**
     * The whole list is serialized again on each save; apply writes in the background, but a
     * getList right after sees the new value.
     */
    private void saveList(String key, List<?> list) {
        pref.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
