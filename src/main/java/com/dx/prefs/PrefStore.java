/*
 * Named key-value store on Android SharedPreferences, opened through MainGame.instance: each put
 * writes one value and commits immediately, returning the commit's success flag, and each read
 * returns the stored value or the given default.
 */
package com.dx.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dx.dxopengl.MainGame;

public class PrefStore
{
    /**
     * Opened private to the app. One editor is kept for the store's lifetime and
     * reused by every put.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private PrefStore(String name)
    {
        prefs = MainGame.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
    public static PrefStore open(String name)
    {
        return new PrefStore(name);
    }
    public boolean putFloat(String key,float value)
    {
        editor.putFloat(key, value);
        // commit writes to storage synchronously before returning, so each put blocks the calling
        // thread.
        return editor.commit();
    }
    public boolean putInt(String key,int value)
    {
        editor.putInt(key, value);
        return editor.commit();
    }
    public boolean putBoolean(String key,boolean value)
    {
        editor.putBoolean(key, value);
        return editor.commit();
    }
    /**
     * The overload is chosen by the default's type: read(key, 0) reads an int, read(key, 0f) a
     * float.
     */
    public float read(String key,float defValue)
    {
        return prefs.getFloat(key, defValue);
    }
    public int read(String key,int defValue)
    {
        return prefs.getInt(key, defValue);
    }
    public boolean read(String key,boolean value)
    {
        return prefs.getBoolean(key, value);
    }
}
