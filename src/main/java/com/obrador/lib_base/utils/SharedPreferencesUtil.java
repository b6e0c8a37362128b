/*
 * Stores and reads string and int values in one private preferences file named by mTAG. The first
 * getInstance call creates the single instance, and its constructor fills the static preferences
 * and editor that every later call reuses.
 */
package com.obrador.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存轻量数据的工具类
 */

public class SharedPreferencesUtil {

    public static final String mTAG = "xcsh";

    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;
    private static SharedPreferencesUtil mSharedPreferencesUtil;

    private SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Only the context from the first call is used to open the file; contexts passed to later
     * calls are ignored.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    public void putSP(String key, String value) {
        mEditor.putString(key, value);
        // commit writes synchronously, so the value is on disk by the time putSP returns.
        mEditor.commit();
    }

    public void putSP(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public String getSP(String key) {
        // A missing key returns an empty string rather than null.
        return mPreferences.getString(key, "");
    }

    public int getSP(String key, int defVlaue) {
        return mPreferences.getInt(key, defVlaue);
    }

    public void removeSP(String key) {
        mEditor.remove(key);
        mEditor.commit();
    }

}
