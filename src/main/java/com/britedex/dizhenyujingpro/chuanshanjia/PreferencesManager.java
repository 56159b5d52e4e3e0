/*
 * Wraps one SharedPreferences file holding strings, ints, and lists of strings or record objects.
 * Each list saver turns its list into JSON with Gson and stores it as a string under the key. Each
 * list getter passes its element type to getlist, which reads that string back and parses it.
 * Writes use apply, so new values are visible in memory at once and reach disk later.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.content.Context;
import android.content.SharedPreferences;

import com.britedex.dizhenyujingpro.util.dizhenmess;
import com.britedex.dizhenyujingpro.util.guanzhumess;
import com.britedex.dizhenyujingpro.util.zaihaimess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面共用的本地存储。列表以 Gson 的 JSON 字符串保存，从未保存过的键读出一个可以添加的空列表。
 */
public class PreferencesManager {
    private static final String PREFS_NAME = "dizhenyujing";
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferencesManager(Context context) {
        // Using the application context means the wrapper holds no reference to the calling
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // SharedPreferences 由系统按文件名缓存，每次取得的都是同一份数据
    public static PreferencesManager getInstance(Context context) {
        // Every call builds a new wrapper and a new Gson; they share data only through the
        // preferences file.
        return new PreferencesManager(context);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void savejson(String key, List<String> list) {
        saveString(key, gson.toJson(list));
    }

    public List<String> getjson(String key) {
        return getlist(key, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void savedizhen(String key, List<dizhenmess> list) {
        saveString(key, gson.toJson(list));
    }

    public List<dizhenmess> getdizhen(String key) {
        return getlist(key, new TypeToken<ArrayList<dizhenmess>>() {}.getType());
    }

    public void savezaihai(String key, List<zaihaimess> list) {
        saveString(key, gson.toJson(list));
    }

    public List<zaihaimess> getzaihai(String key) {
        return getlist(key, new TypeToken<ArrayList<zaihaimess>>() {}.getType());
    }

    public void saveguanzh(String key, List<guanzhumess> list) {
        saveString(key, gson.toJson(list));
    }

    public List<guanzhumess> getguanzhu(String key) {
        return getlist(key, new TypeToken<ArrayList<guanzhumess>>() {}.getType());
    }

    /**
     * type must carry the element class kept by the TypeToken subclass, because erasure drops it.
     * Without it Gson could not build the records as their own classes.
     */
    private <T> List<T> getlist(String key, Type type) {
        String json = getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // A key must be read with the getter that matches its saver. For example, GuanzhuTest
        // stores records under "guanzhu" with saveguanzh and reads them with getguanzhu.
        return gson.fromJson(json, type);
    }
}
