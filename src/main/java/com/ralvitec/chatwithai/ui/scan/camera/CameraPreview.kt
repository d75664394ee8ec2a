/*
 * Shows a live CameraX preview in Compose, with a dark overlay that leaves a rounded scan frame
 * clear and instruction text above and below it. CameraView binds a Preview and the caller's
 * ImageCapture to the composition's lifecycle owner inside a LaunchedEffect. It rebinds whenever
 * lens facing or flash mode changes. getCameraProvider suspends until the provider future
 * completes, with its callback run on the main executor. The caller owns the ImageCapture and
 * takes pictures through it; this code only binds it and sets the torch.
 */
package com.ralvitec.chatwithai.ui.scan.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.ralvitec.chatwithai.R
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * flashMode only switches the torch: FLASH_MODE_ON turns it on, and any other value turns it off.
 */
@Composable
fun CameraView(
    modifier: Modifier,
    flashMode: Int,
    lensFacing: Int = CameraSelector.LENS_FACING_BACK,
    imageCapture: ImageCapture
) {
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val preview = Preview.Builder().build()
    // Remembered so that recompositions keep the same view, which the AndroidView factory below
    // hands to the layout.
    val previewView = remember { PreviewView(context) }
    val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

    // A change to either key cancels this effect and runs it again, so the camera is rebound with
    // the new selector and torch state.
    LaunchedEffect(lensFacing, flashMode) {
        val cameraProvider = context.getCameraProvider()
        // Releases all earlier use cases first, so the same Preview and ImageCapture can be bound
        // again to the new camera.
        cameraProvider.unbindAll()
        // Skips binding once the owner's lifecycle has ended, leaving the camera unbound.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
            camera.cameraControl.enableTorch(flashMode == ImageCapture.FLASH_MODE_ON)
        }
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }

    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1 / 2f)
                    .fillMaxWidth()
                    .background(Color.Black.copy(.7f)),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    stringResource(id = R.string.scan_text_question),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.body1.copy(fontSize = 20.sp)
                )
            }
            // The frame's horizontal inset in pixels, for example 60px at density 3.
            val offsetWidth = with(LocalDensity.current) { 20.dp.toPx() }
            // Remembered and reset on every draw, so one Path object is reused rather than a new
            // one being allocated each frame.
            val path = remember {
                Path()
            }
            Canvas(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                onDraw = {
                    path.apply {
                        reset()
                        // The frame fills the canvas's full 200dp height and its width minus the
                        // inset on each side. The 40 corner radius is in pixels, not dp.
                        addRoundRect(
                            RoundRect(
                                left = offsetWidth,
                                top = 0f,
                                right = size.width - offsetWidth,
                                bottom = size.height,
                                radiusX = 40f,
                                radiusY = 40f
                            )
                        )
                        close()
                    }
                    // Dim everything outside the rounded scan frame, then outline the frame
                    clipPath(path, ClipOp.Difference) {
                        // With no size given, the rectangle covers the whole canvas, and the
                        // difference clip keeps only the part outside the frame.
                        drawRect(
                            SolidColor(Color.Black.copy(.7f)),
                        )
                    }
                    drawPath(path, color = Color.White, style = Stroke(5f))
                }
            )
            // Weights split the height left after the 200dp canvas and 80dp spacer, 0.5 for the
            // top box to 1 for this column. On an 880dp overlay, the 600dp left gives 200dp above
            // the frame and 400dp here.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color.Black.copy(.7f)),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    stringResource(id = R.string.send_text_chat_ai),
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    style = MaterialTheme.typography.body1.copy(fontSize = 17.sp)
                )
                Text(
                    stringResource(id = R.string.note_label_scan),
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    color = Color.Gray,
                    style = MaterialTheme.typography.subtitle2.copy(
                        fontSize = 13.sp,
                        fontStyle = FontStyle.Italic
                    )
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(Color.Black.copy(.7f))
            )
        }
    }
}

/**
 * Bridges CameraX's ListenableFuture to a coroutine. get() runs only inside the listener, once the
 * future has completed, so it does not wait.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider =
        suspendCoroutine { continuation ->
            val result = ProcessCameraProvider.getInstance(this)
            result.addListener({
                continuation.resume(result.get())
            }, getExecutor())
        }

/**
 * Main-thread executor, so the provider callback and the coroutine resume both run on the UI
 * thread.
 */
fun Context.getExecutor(): Executor {
    return ContextCompat.getMainExecutor(this)
}
