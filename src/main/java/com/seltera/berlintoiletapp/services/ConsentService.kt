package com.seltera.berlintoiletapp.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

class ConsentService @Inject constructor(context: Context) {

    private val sharedPreferencesStore = "options"
    private val sharedPreferencesKey = "consent_given"

    /**
     * Private to this app; the store name must match wherever else "options" is read.
     */
    private var sharedPrefs: SharedPreferences = context.getSharedPreferences(sharedPreferencesStore, Context.MODE_PRIVATE)

    // Initialised straight from the stored value so that reading it does not write it back
    @SuppressLint("ApplySharedPref")
    var hasAllowedErrorTracking: Boolean = sharedPrefs.getBoolean(sharedPreferencesKey, false)
        set(hasAllowed) {
            sharedPrefs.edit()
                    .putBoolean(sharedPreferencesKey, hasAllowed)
                    .apply()
            // Marks the option as chosen as soon as any value is written, even false, so an
            // explicit refusal is told apart from no choice made.
            hasSetConsentOption = true

            field = hasAllowed
        }

    /**
     * True once the key exists in storage, so a stored false still counts as an answered consent
     * prompt.
     */
    var hasSetConsentOption: Boolean = sharedPrefs.contains(sharedPreferencesKey)
        private set
}
