package com.ralvitec.chatwithai.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/** The app's palette for Material 3 screens; AppTheme.colors is provided inside it too. */
@Composable
fun RalviTecTheme(content: @Composable () -> Unit) {
    DynamicMessageBoxTheme(darkTheme = false) {
        val colors = AppTheme.colors
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = PrimaryLight,
                background = colors.material.background,
                surface = colors.material.background,
                surfaceVariant = colors.accent,
                onBackground = colors.textPrimary,
                onSurface = colors.textPrimary,
            ),
            content = content,
        )
    }
}
