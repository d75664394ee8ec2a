/*
 * Sets up text styles for Compose: a Material Typography that overrides four slots with Inter
 * fonts, a weight-mapped Inter family that AppTextStyles uses for its defaults, and a composition
 * local holding a default AppTextStyles.
 */
package com.ralvitec.chatwithai.ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R

/**
 * Slots not given here, such as h1 or body2, keep Material's defaults, and each given slot loads
 * one Inter file rather than appFontFamily.
 */
val Typography = Typography(
    // Body: thân, mô tả
    body1 = TextStyle(
        fontFamily = FontFamily(Font(R.font.inter_regular)),
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    ),
    // H3: tiêu đề lớn (24sp, Bold)
    h5 = TextStyle(
        fontFamily = FontFamily(Font(R.font.inter_bold)),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    ),
    // H4: tiêu đề màn/section (18sp, Bold)
    h6 = TextStyle(
        fontFamily = FontFamily(Font(R.font.inter_bold)),
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 24.sp
    ),
    // Caption: nhãn nhỏ (12sp, Medium)
    caption = TextStyle(
        fontFamily = FontFamily(Font(R.font.inter_medium)),
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp,
    ),
)
/**
 * Each file is tied to a weight, so a style naming one of these five weights gets the matching
 * font.
 */
val appFontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_extra_bold, FontWeight.ExtraBold)
)

/**
 * Without a provider, readers get AppTextStyles with all its defaults: every style is 14sp, with
 * weights Normal, Medium, SemiBold or Bold.
 */
val LocalAppTextStyles = staticCompositionLocalOf {
    AppTextStyles()
}
