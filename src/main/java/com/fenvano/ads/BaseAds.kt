/*
 * Starts the Google Mobile Ads SDK from a coroutine on the IO dispatcher so callers need not block
 * on SDK setup.
 */
package com.fenvano.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseAds {
    companion object{
        /**
         * Returns at once; the SDK reports that initialization has finished through onInitDone.
         */
        fun init(ctx:Context,onInitDone:OnInitializationCompleteListener){
            CoroutineScope(Dispatchers.IO).launch {
                // Initialize the Google Mobile Ads SDK on a background thread.
                MobileAds.initialize(ctx, onInitDone)
            }

        }

    }
}
