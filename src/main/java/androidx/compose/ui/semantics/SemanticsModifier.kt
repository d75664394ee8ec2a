package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

/** Modifier element to associate values with a composable. */
interface SemanticsModifier : Modifier.Element {
    /** The semantics configuration to apply to the modifier. */
    val semanticsConfiguration: SemanticsConfiguration

    @Deprecated(
        message =
            "SemanticsModifier.id is now unused and has been set to a fixed value. " +
                "Retrieve the id from LayoutInfo instead.",
        replaceWith = ReplaceWith("")
    )
    /**
     * Always returns -1 whatever the modifier holds, so any real id must come from LayoutInfo.
     */
    val id: Int
        get() = -1
}
