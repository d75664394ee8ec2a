/*
 * Declares the app's color constants and builds a light palette and a dark palette from them, each
 * an AppColors value that holds a Material color set plus extra roles. Public colors can be read
 * from other files, while private ones only feed the palettes here. LocalAppColors gives Compose
 * one palette, which is the light one when no provider sets it.
 */
package com.ralvitec.chatwithai.ui.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val PrimaryLight = Color(0xFF2176FF)
val ColorSecondary = Color(0xFFD7DA35)
val DeActive = Color(0xFF5D6C85)
val RedColor = Color(0xFFF30B0B)
val ChatBotColor = Color(0xFF41A5A7)
val FloatButtonBackground = Color(0xFF2176FF)
val FloatButtonBackgroundAlpha = Color(0x4DF1F1F1)
val GradientBackgroundShareStartColor = Color(0xFFE5E2FF)
val GradientBackgroundShareEndColor = Color(0xFFF6F5FF)
val GradientBackgroundStartColor = Color(0xFF036E6F)
private val onBackgroundLight = Color(0xFFF6F5FF)
private val onPrimaryLight = Color(0xFF303030)
private val onSecondaryLight = Color(0xFF686A8A)
private val secondaryVariantLight = Color(0xFF989898)
private val backgroundLight = Color(0xFF131A25)
private val cardLight = Color(0xFF5E6D72)
private val textDark = Color(0xFFE4E2E2)
private val whiteLight = Color(0xFFFFFFFF)
private val surfaceVariantLight = Color(0xFFF1F3FD)
private val accentLight = Color(0xFF212D40)
private val outlineLight = Color(0xFF131B27)
private val materialOnSurfaceLight = Color(0xFF1B1B1F)
private val onSurfaceLight = Color(0xFFFFFFFF)
private val deActiveLight = DeActive

/**
 * Material slots left out here, such as surface and error, keep the defaults of lightColors.
 */
private val lightColorsValue = lightColors(
    primary = PrimaryLight,
    secondary = ColorSecondary,
    secondaryVariant = secondaryVariantLight,
    background = backgroundLight,
    onPrimary = onPrimaryLight,
    onSecondary = onSecondaryLight,
    onBackground = onBackgroundLight,
    onSurface = materialOnSurfaceLight
)

/**
 * Its card, surface, accent, outline, textPrimary, onSurface and deActive are the same colors as
 * in the dark palette, so only surfaceVariant and the material set differ between the two.
 */
val lightDefaultColor = AppColors(
    card = cardLight,
    surface = whiteLight,
    material = lightColorsValue,
    surfaceVariant = surfaceVariantLight,
    accent = accentLight,
    outline = outlineLight,
    textPrimary = textDark,
    onSurface = onSurfaceLight,
    deActive = deActiveLight
)


private val darkCard = Color(0xFF5E6D72)
private val darkText = Color(0xFFE4E2E2)
private val darkWhite = Color(0xFFFFFFFF)
private val darkSurfaceVariant = Color(0xFF22242A)
private val darkAccent = Color(0xFF212D40)
private val darkOutline = Color(0xFF131B27)
private val darkOnSurface = Color(0xFFC7C6CA)

/**
 * Same arguments as the light Material set except onSurface; darkColors fills in its own defaults
 * for the slots left out.
 */
private val darkColorsValue = darkColors(
    primary = PrimaryLight,
    secondary = ColorSecondary,
    secondaryVariant = secondaryVariantLight,
    background = backgroundLight,
    onPrimary = onPrimaryLight,
    onSecondary = onSecondaryLight,
    onBackground = onBackgroundLight,
    onSurface = darkOnSurface
)

private val darkWhiteText = Color(0xFFFFFFFF)
private val darkDeActive = DeActive

val darkDefaultColor = AppColors(
    card = darkCard,
    surface = darkWhite,
    material = darkColorsValue,
    surfaceVariant = darkSurfaceVariant,
    accent = darkAccent,
    outline = darkOutline,
    textPrimary = darkText,
    onSurface = darkWhiteText,
    deActive = darkDeActive
)

/**
 * As a static local, a changed provided value recomposes the whole provider subtree instead of
 * tracking single readers.
 */
val LocalAppColors = staticCompositionLocalOf {
    lightDefaultColor
}
