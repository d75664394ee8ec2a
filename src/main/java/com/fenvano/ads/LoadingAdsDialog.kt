/*
 * Builds a dialog with a full-screen, no-title theme whose content is the inflated loading layout.
 */
package com.fenvano.ads

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.ralvitec.chatwithai.databinding.FragmentIntersAdsLoadingBinding

/** The full-screen "loading ad" screen shown just before a full-screen ad. */
class LoadingAdsDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    init {
        setContentView(FragmentIntersAdsLoadingBinding.inflate(LayoutInflater.from(context)).root)
        // Back presses and outside taps cannot close it, so code must dismiss it.
        setCancelable(false)
    }
}
