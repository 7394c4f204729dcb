package com.vallador.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.vallador.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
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

    public void setArrayListModelEmojiHelper(String key, ArrayList<EmojiHelper> list) {
        setObject(key, list);
    }

    /** Keeps value as JSON under key, for getObject. */
    public void setObject(String key, Object value) {
        preferences.edit().putString(key, new Gson().toJson(value)).apply();
    }

    /** The value kept under key by setObject, or null when none is kept. */
    public <T> T getObject(String key, Class<T> type) {
        return new Gson().fromJson(preferences.getString(key, null), type);
    }

    /** The society's no-data picture (a URL or a file path), kept at sign-in. */
    public String getNoDataIcon() {
        return getKeyValueString("no_data_icon");
    }

    public static final String PACAKGE_ID = "pacakge_id";

    public void writeKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void writeDownloadPathKey(String path) {
        writeKey("download_path", path);
    }

    public void writePdfPathKey(String path) {
        writeKey("pdf_path", path);
    }

    /** The modules of the member's package and the member's access to them, kept as JSON text. */
    public void saveModulesWiseData(Object modules) {
        writeKey("modules", String.valueOf(modules));
    }

    public void saveModulesAccess(Object modulesAccess) {
        writeKey("modules_access", String.valueOf(modulesAccess));
    }

    public String getCommonUserMobile() {
        return getKeyValueString(VariableBag.USER_Mobile);
    }

    public String getBlockUnitName() {
        return getKeyValueString("block_unit_name");
    }

    /** The emoji groups kept by setArrayListModelEmojiHelper; empty while none are kept. */
    public ArrayList<EmojiHelper> getArrayListModelEmojiHelper(String key) {
        ArrayList<EmojiHelper> list = new Gson().fromJson(preferences.getString(key, "[]"),
                new com.google.gson.reflect.TypeToken<ArrayList<EmojiHelper>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
