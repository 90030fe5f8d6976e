/*
 * Static helpers that read and write strings, ints, booleans and string lists in the app's default
 * SharedPreferences, with the key names kept as public static strings. No instance is needed: each
 * method fetches the default preferences from the Context it is given, stores them in the shared
 * mPrefs field, then reads or edits. Scalar saves use commit, which writes synchronously, while
 * setList uses apply, which updates memory at once and writes to disk in the background. Getters
 * fall back to a default when a key is absent: an empty string, 0, false, or null for lists.
 */
package com.mobile.fosaccountingsolution.prefrence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefManager {

    /**
     * Overwritten by every method before use, so it only ever holds the most recently fetched
     * instance; nothing here depends on it being set beforehand.
     */
    public static SharedPreferences mPrefs;
    public static String PREF_LOGIN = "pref_login";
    public static String PREF_REMEBERME = "pref_rememberme";
    public static String PREF_LOGIN_ID = "pref_login_id";
    public static String PREF_LOGIN_TOKEN = "pref_login_token";
    public static String PREF_PASSWORD = "pref_password";
    public static String PREF_USERNAME = "pref_username";
    public static String PREF_FCMTOKEN = "pref_fcmtoken";
    public static String PREF_ISALLOCATED = "pref_allocated";
    public static String PREF_RETAILER_TO_ADMIN_OUTSTANDING_STATUS = "pref_retailer_to_admin_outstanding_status";
    public static String PREF_RETAILER_TO_ADMIN_INVENTORY_STATUS = "pref_retailer_to_admin_inventory_status";

    public static String PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS = "pref_retailer_to_fos_outstanding_status";
    public static String PREF_RETAILER_TO_FOS_INVENTORY_STATUS = "pref_retailer_to_fos_inventory_status";
    public static String PREF_ADMIN_TO_RETAILER_OUTSTANDING_STATUS = "pref_admin_to_retailer_status";
    public static String PREF_FOS_TO_RETAILER_OUTSTANDING_STATUS = "pref_fos_to_retailer_status";

    public static String FosOutStandingPageSize = "FosOutStandingPageSize";
    public static String FosItemCrDrPageSize = "FosItemCrDrPageSize";


    public static String FosToRetailerItemRevert = "FosToRetailerItemRevert";
    public static String FosToRetailerOutStandingRevert = "FosToRetailerOutStandingRevert";


    /**
     * commit blocks until the write finishes; its boolean success result is ignored, so a failed
     * write goes unreported.
     */
    public static void savePref(Context context, String key, String result) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putString(key, result);
        ed.commit();
    }

    public static void saveIntPref(Context context, String key, int result) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putInt(key, result);
        ed.commit();
    }

    public static void saveBoolPref(Context context, String key, boolean result) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putBoolean(key, result);
        ed.commit();
    }

    /**
     * Returns an empty string rather than null when the key is missing; reading a key that holds a
     * non-string value throws ClassCastException.
     */
    public static String getPref(Context context, String key) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String value = mPrefs.getString(key, "");
        return value;
    }
    /**
     * The int default 0 is boxed into an Integer, so this never returns null, and a missing key
     * cannot be told apart from a stored 0.
     */
    public static Integer getINtPref(Context context, String key) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        int value = mPrefs.getInt(key, 0);
        return value;
    }

    /**
     * The list is stored as one JSON string, e.g. [a, b] becomes ["a","b"], so getList can rebuild
     * it later with Gson.
     */
    public static void setList(Context c,
                               String key, ArrayList<String> list) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        // apply updates the in-memory map immediately, so a getList right after this call already
        // sees the new value even before the disk write completes.
        editor.apply();
    }

    public static ArrayList<String> getList(Context c, String key) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(c);
        Gson gson = new Gson();
        // A null default lets a missing key flow into Gson, which returns null for null input, so
        // callers must null-check the result.
        String json = mPrefs.getString(key, null);
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String> at runtime, so
        // Gson builds string elements instead of guessing a raw type.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Returns false when the key is absent, so a missing flag reads the same as one saved as
     * false.
     */
    public static Boolean getBoolPref(Context context, String key) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean value = mPrefs.getBoolean(key, false);
        return value;
    }
}
