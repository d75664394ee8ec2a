package com.ralvitec.chatwithai.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Accessor to reach semantic theme values from Compose scopes. */
object AppTheme {
    /**
     * Resolves LocalAppColors, so values come from the nearest enclosing provider.
     */
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current
}
