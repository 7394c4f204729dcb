package com.vallador.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallador.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import com.google.gson.Gson;
import com.vallador.helper.EmojiHelper;
import java.util.ArrayList;

/**
 * The signed-in society's settings and the app's language data, kept in SharedPreferences.
 */
public class PreferenceManager {

    /** Key of the language data (a JSON object of texts) that a language download keeps. */
    public static final String LANGUAGE_DATA = "language_data";
    private static JSONObject defaultLanguage;

    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("vallador", Context.MODE_PRIVATE);
    }

    public String getKeyValueString(String key) {
        return preferences.getString(key, "");
    }

    /** The text for key in the kept language data, or in the shipped English data while none is kept. */
    public String getJSONKeyStringObject(String key) {
        try {
            String kept = preferences.getString(LANGUAGE_DATA, "");
            JSONObject data = kept.isEmpty() ? englishData() : new JSONObject(kept);
            return data.optString(key, "");
        } catch (JSONException | IOException e) {
            return "";
        }
    }

    private JSONObject englishData() throws IOException, JSONException {
        if (defaultLanguage == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.language_en)) {
                defaultLanguage = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return defaultLanguage;
    }

    public String getLanguageId() {
        return preferences.getString("language_id", "1");
    }

    public String getSocietyId() {
        return getKeyValueString("society_id");
    }

    public String getSocietyName() {
        return getKeyValueString("society_name");
    }

    public String getRegisteredUserId() {
        return getKeyValueString("user_id");
    }

    public String getUnitId() {
        return getKeyValueString("unit_id");
    }

    public String getBlockId() {
        return getKeyValueString("block_id");
    }

    public String getFloorId() {
        return getKeyValueString("floor_id");
    }

    /** The society's server; the setting in res/values/settings.xml until sign-in keeps another. */
    public String getBaseUrl() {
        return preferences.getString("base_url", context.getString(R.string.base_url));
    }

    public String getApiKey() {
        return preferences.getString("api_key", context.getString(R.string.api_key));
    }

    public boolean getKeyValueBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Keeps object as JSON under key. */
    public void setObject(String key, Object object) {
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }

    public void setArrayListModelEmojiHelper(String key, ArrayList<EmojiHelper> list) {
        setObject(key, list);
    }

    /** The emoji groups kept by setArrayListModelEmojiHelper; empty while none are kept. */
    public ArrayList<EmojiHelper> getArrayListModelEmojiHelper(String key) {
        ArrayList<EmojiHelper> list = new Gson().fromJson(preferences.getString(key, "[]"),
                new com.google.gson.reflect.TypeToken<ArrayList<EmojiHelper>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
