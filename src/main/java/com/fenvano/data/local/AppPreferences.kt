/*
 * Keeps four app settings in a private SharedPreferences file and exposes each as a read/write
 * property whose key and default come from a Pair. Setters save with apply, which writes to disk
 * in the background.
 */
package com.fenvano.data.local

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {

    private lateinit var preferences: SharedPreferences

    /**
     * Must be called before any property is used; reading the lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
    }

    /**
     * Default true, so a fresh install reads as a first run until set to false.
     */
    private val FIRST_RUN = Pair("is_first_run", true)
    var firstRun: Boolean
        get() = preferences.getBoolean(FIRST_RUN.first, FIRST_RUN.second)
        set(value) {
            val editor = preferences.edit()
            editor.putBoolean(FIRST_RUN.first, value)
            editor.apply()
        }

    private val PREMIUM = Pair("is_premium", false)
    var isPremium: Boolean
        get() = preferences.getBoolean(PREMIUM.first, PREMIUM.second)
        set(value) {
            val editor = preferences.edit()
            editor.putBoolean(PREMIUM.first, value)
            editor.apply()
        }

    /**
     * Reads -1 until a value is stored.
     */
    private val LAST_DENIED_CONSENT = Pair("last_denied_consent", -1L)
    var lastDeniedConsent: Long
        get() = preferences.getLong(LAST_DENIED_CONSENT.first, LAST_DENIED_CONSENT.second)
        set(value) {
            val editor = preferences.edit()
            editor.putLong(LAST_DENIED_CONSENT.first, value)
            editor.apply()
        }

    private val RETRIED_CONSENT = Pair("retried_consent", 0)
    var retriedConsent: Int
        get() = preferences.getInt(RETRIED_CONSENT.first, RETRIED_CONSENT.second)
        set(value) {
            val editor = preferences.edit()
            editor.putInt(RETRIED_CONSENT.first, value)
            editor.apply()
        }


}
