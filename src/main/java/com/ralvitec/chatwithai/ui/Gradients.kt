/*
 * Shared visuals. premiumGradient is a diagonal brush running from the top-left to the
 * bottom-right, and gradientBackground paints a vertical gradient behind any modifier it is
 * applied to.
 */
package com.ralvitec.chatwithai.ui

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.ralvitec.chatwithai.ui.theme.GradientBackgroundStartColor

/**
 * The pink-to-yellow gradient of the PRO badge and its border.
 */
fun premiumGradient(): Brush = Brush.linearGradient(listOf(Color(0xFFFF4F7D), Color(0xFFFFE02C)))

/**
 * The screens' background: the brand teal at the top fading into the theme's background.
 */
fun Modifier.gradientBackground(): Modifier = composed {
    // composed provides a composable scope so MaterialTheme.colors can be read, which makes the
    // end colour follow the current theme.
    background(Brush.verticalGradient(listOf(GradientBackgroundStartColor, MaterialTheme.colors.background)))
}
