/*
 * Stand-in for the Qonversion SDK (not served). The app runs it in analytics mode, where it only
 * observes the store's purchases; its server can't be reached, so syncPurchases is written to the
 * log and grants nothing.
 */
package com.qonversion.android.sdk

import android.util.Log

/**
 * Unlike Qonversion's, this interface offers only syncPurchases, not purchase or
 * checkEntitlements.
 */
interface Qonversion {
    fun syncPurchases()

    companion object {
        private var instance: Qonversion? = null

        @JvmStatic
        val shared: Qonversion
            get() = instance ?: throw IllegalStateException("Qonversion has not been initialized")

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion = object : Qonversion {
            override fun syncPurchases() {
                Log.i("Qonversion", "syncPurchases (${config.launchMode}, ${config.environment})")
            }
        }.also { instance = it }
    }
}
