/*
 * Wraps the private "Wall" preferences file, exposing a stored instance ID and a flag for whether
 * a lavatory token exists.
 */
package com.seltera.berlintoiletapp.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsUtil(val context: Context) {

    /**
     * Reads null until a value is stored; writes go through apply, so they are asynchronous.
     */
    var instanceId: String?
        get() = preferences.getString(INSTANCE_ID, null)
        set(value) {
            preferences.edit().putString(INSTANCE_ID, value).apply()
        }

    /**
     * Reads false when unset; the setter needs a non-null value because of !!.
     */
    var hasLavatoryToken: Boolean?
        get() = preferences.getBoolean(PREF_KEY_LAVATORY_TOKEN_KEY, false)
        set(lavatoryToken) = preferences.edit().putBoolean(PREF_KEY_LAVATORY_TOKEN_KEY, lavatoryToken!!).apply()

    companion object {
        private const val PREF_NAME = "Wall"
        private const val PREF_KEY_LAVATORY_TOKEN_KEY = "lavatoryToken"
        private const val INSTANCE_ID = "instanceId"
    }
    
    /**
     * The accessors above read this only when called, never during construction.
     */
    private var preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
}
