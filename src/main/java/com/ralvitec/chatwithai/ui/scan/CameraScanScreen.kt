/*
 * Shows a full-screen back-camera preview with a back button over its top edge and a round shutter
 * button over its bottom edge. The screen builds one ImageCapture use case and hands it to
 * CameraView for binding. When the shutter is tapped, it passes that same instance to the caller,
 * so the caller can take the photo from the running camera.
 */
package com.ralvitec.chatwithai.ui.scan

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.scan.camera.CameraView
import com.ralvitec.chatwithai.ui.theme.AppTheme
import com.ralvitec.chatwithai.ui.theme.ChatBotColor

@Composable


fun CameraScanScreen(
    currentFlashMode: Int,
    onBackPressed: () -> Unit,
    onCaptureButtonClicked: (imageCapture: ImageCapture) -> Unit
){
    val isRecording = remember {
        mutableStateOf(false)
    }
    // The remember has no keys, so the flash mode and JPEG quality 75 (on a 1 to 100 scale) are
    // fixed at first composition. A later currentFlashMode reaches CameraView, but this
    // ImageCapture is not rebuilt.
    val imageCapture =
        remember {
            ImageCapture.Builder().setJpegQuality(75).setFlashMode(currentFlashMode).build()
        }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this Box all the height the Column has left. Since it is the only
        // child, it fills the screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // matchParentSize sizes the preview to the Box without taking part in the Box's
            // measurement. The two Rows declared after it are drawn on top of the preview.
            CameraView(
                Modifier
                    .matchParentSize(),
                currentFlashMode,
                CameraSelector.LENS_FACING_BACK,
                imageCapture
            )
            // With no align modifier, this Row sits at the Box's top start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.Transparent),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_back_upgrade),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            onBackPressed()
                        }
                        .padding(20.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(color = Color.White)
                )
                // The Spacer takes up the rest of the row's width, which keeps the back icon
                // pinned to the start edge.
                Spacer(modifier = Modifier.weight(1f))
            }
            // The Row is anchored to the bottom of the preview, and its content is centred
            // horizontally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        color = Color.Transparent
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 10.dp, end = 0.dp, start = 0.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The remembered interaction source keeps the press and ripple state of the
                    // shutter across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // This 60dp white disc is drawn first, and the 54dp coloured disc is centred
                    // on top of it. That leaves a (60 - 54) / 2 = 3dp white ring, which takes no
                    // clicks.
                    Box(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                CircleShape
                            )
                            .size(60.dp)
                    )
                    // Only this inner disc handles clicks, and its ripple uses the theme's
                    // backgroundLevel2 colour.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(
                                    color = AppTheme.colors.backgroundLevel2
                                ),
                                onClick = {
                                    onCaptureButtonClicked(imageCapture)
                                }
                            )
                            .background(
                                color = ChatBotColor,
                                CircleShape
                            )
                            .size(54.dp)
                    )
                }
            }
        }
    }
}
