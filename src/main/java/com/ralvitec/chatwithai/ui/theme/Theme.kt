/*
 * Supplies theming to Compose: two text styles, a theme that picks the light or dark palette and
 * publishes it with the text styles through composition locals, and a Material 3 wrapper for the
 * chat screen built on that theme. Screens read app-only colours from LocalAppColors and Material
 * colours from MaterialTheme, so both must sit under DynamicMessageBoxTheme. RalviTecTheme nests
 * it, so its content gets both as well.
 */
package com.ralvitec.chatwithai.ui.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R

//<editor-fold :name="Text Style SemiBold 14sp">
val textTabStyle: TextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.inter_semibold)),
    fontWeight = FontWeight.SemiBold,
    fontSize = 14.sp
)
//</editor-fold :name="Text Style SemiBold 14sp">

//<editor-fold :name="Text Style Regular Normal 14sp">
val textBodyS: TextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.inter_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp
)
//</editor-fold :name="Text Style Regular Normal 14sp">

@Composable
fun DynamicMessageBoxTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system night flag from uiMode masked with UI_MODE_NIGHT_MASK; a
    // caller can force either palette.
    val colors = if (darkTheme) darkDefaultColor else lightDefaultColor
    val textStyles = AppTextStyles()
    // The values hold for everything inside content, so a nested DynamicMessageBoxTheme with
    // another darkTheme overrides them for its subtree only.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTextStyles provides textStyles, // ✅ expose text styles
    ) {
        // Only colors.material reaches MaterialTheme; card, accent, outline and the rest are read
        // through LocalAppColors. No typography is passed, so MaterialTheme keeps its default.
        MaterialTheme(colors = colors.material, content = content)
    }
}

/**
 * The chat screen's theme: the app palette of DynamicMessageBoxTheme, with a Material 3 scheme
 * made from the same colours for the Material 3 components that the chat screen uses.
 */
@Composable
fun RalviTecTheme(content: @Composable () -> Unit) {
    DynamicMessageBoxTheme {
        // Read inside DynamicMessageBoxTheme, so these are the Material colours of the palette it
        // just chose from the night flag.
        val colors = MaterialTheme.colors
        // darkColorScheme is the base whatever the night flag says. Only the six listed roles come
        // from the palette, with surface and onSurface reusing background and onBackground, and
        // every other role keeps Material 3's dark default.
        androidx.compose.material3.MaterialTheme(
            colorScheme = androidx.compose.material3.darkColorScheme(
                primary = colors.primary,
                secondary = colors.secondary,
                background = colors.background,
                onBackground = colors.onBackground,
                surface = colors.background,
                onSurface = colors.onBackground,
            ),
            content = content
        )
    }
}
