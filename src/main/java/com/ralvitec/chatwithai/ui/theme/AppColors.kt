/*
 * Holds one palette as constructor slots plus read-only aliases. Each alias is a getter over an
 * existing slot, so nothing extra is stored, and equality and copy consider only the nine slots.
 */
package com.ralvitec.chatwithai.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The app's palette: the Material colors that MaterialTheme gets, and the app's own slots that
 * screens read through LocalAppColors / AppTheme.colors.
 */
data class AppColors(
    val card: Color,
    val surface: Color,
    val material: Colors,
    val surfaceVariant: Color,
    val accent: Color,
    val outline: Color,
    val textPrimary: Color,
    val onSurface: Color,
    val deActive: Color,
) {
    val materialColors: Colors get() = material

    /** Panels and cards one level above the screen background. */
    val backgroundLevel2: Color get() = accent

    /**
     * Same value as backgroundLevel2: both return accent, so changing accent moves both.
     */
    val bgTemplateColor: Color get() = accent

    val tabSelectedColor: Color get() = onSurface

    val tabDefaultColor: Color get() = deActive

    /**
     * Recomputed on each read as the Material background at alpha 0.8; e.g. opaque black becomes
     * 80% opaque black.
     */
    val backgroundBlur: Color get() = material.background.copy(alpha = 0.8f)

    val bottomAdsSeparateColor: Color get() = outline
}
