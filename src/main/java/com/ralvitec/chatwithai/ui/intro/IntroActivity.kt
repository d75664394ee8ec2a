/*
 * Sets the IntroFirstScreen composable as the whole content once the superclass onCreate has run.
 */
package com.ralvitec.chatwithai.ui.intro

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { IntroFirstScreen() }
    }
}
