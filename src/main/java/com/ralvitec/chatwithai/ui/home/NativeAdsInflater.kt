/*
 * Inflates the home native-ad layout without a parent, so the caller attaches it and the root's
 * XML layout params are not applied.
 */
package com.ralvitec.chatwithai.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralvitec.chatwithai.R

object NativeAdsInflater : (Context) -> View {
    override fun invoke(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.home_native_ads, null, false)
    }
}
