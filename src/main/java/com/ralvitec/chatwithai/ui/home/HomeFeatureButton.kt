/*
 * Two composables each read a MotionLayout scene description from a raw resource, decode it to a
 * string, and pass it to MotionLayout together with a caller-supplied progress value. Each child
 * is tagged with a layoutId, and the scene places the children with those ids as progress moves
 * between its states. ProfileHeader also reads a custom color attribute named "background" that
 * the scene defines for "profile_pic", and uses it for the border and the text. The preview shows
 * the button at halfway progress inside the app theme.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.DebugFlags
import androidx.constraintlayout.compose.MotionScene
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.theme.AppTheme
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme

@OptIn(ExperimentalMotionApi::class)
@Composable
fun RowScope.HomeFeatureButton(
    progress: Float
) {
    val context = LocalContext.current
    // remember has no key, so the resource is read and decoded only on first composition and
    // reused afterwards; use closes the stream even if reading throws.
    val motionScene = remember {
        context.resources.openRawResource(R.raw.motion_scene_home_feature)
            .use { it.readBytes() }
            .decodeToString()
    }
    // A progress of 0 shows the scene's start state and 1 its end state, with values in between
    // interpolated, so 0.5 sits midway. The MotionScene object itself is rebuilt from the cached
    // string on every recomposition.
    MotionLayout(
        motionScene = MotionScene(motionScene),
        progress = progress,
        modifier = Modifier.width(300.dp),
        debugFlags = DebugFlags.None
    ) {
        // The scene matches the children here to its constraints by their layoutId strings, such
        // as "backgroundView".
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFF17A692),
                            Color(0xFFC7C976)
                        )
                    )
                )
                .layoutId("backgroundView")
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .layoutId("labelView"),
            text = stringResource(id = R.string.chat_ai_label),
            style = MaterialTheme.typography.h6.copy(
                fontSize = 20.sp
            ),
            color = AppTheme.colors.backgroundLevel2
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_home_button),
            modifier = Modifier
                .layoutId("iconArrowView"),
            contentDescription = null
        )
        Image(
            painter = painterResource(id = R.drawable.chat_ai_icon),
            modifier = Modifier
                .layoutId("iconView"),
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun HomeFeatureButtonPreview() {
    DynamicMessageBoxTheme {
        // HomeFeatureButton is declared as an extension on RowScope, so it can only be called
        // inside a Row.
        Row {
            HomeFeatureButton(
                progress = 0.5f
            )
        }
    }
}

@OptIn(ExperimentalMotionApi::class)
@Composable
fun ProfileHeader(progress: Float) {
    val context = LocalContext.current
    val motionScene = remember {
        context.resources.openRawResource(R.raw.motion_scene)
            .use { it.readBytes() }
            .decodeToString()
    }

    MotionLayout(
        motionScene = MotionScene(motionScene),
        modifier = Modifier.fillMaxWidth(),
        progress = progress,
        debugFlags = DebugFlags.None
    ) {
        // Reading properties.value during composition means the border and text colors follow the
        // scene's interpolated attribute as progress changes.
        val properties = motionProperties(id = "profile_pic")

        // The image is clipped before the border is drawn, so the border follows the circular
        // outline rather than the image bounds.
        Image(
            painter = painterResource(id = R.drawable.chatbot_icon),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .border(
                    width = 2.dp,
                    color = properties.value.color("background"),
                    shape = CircleShape
                )
                .layoutId("profile_pic")
        )

        Text(
            text = "Alex Sample",
            color = properties.value.color("background"),
            fontSize = 24.sp,
            modifier = Modifier.layoutId("username")
        )
    }
}
