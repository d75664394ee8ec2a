/*
 * Runs the photo enhancement screen. The system photo picker supplies an image, which is copied
 * into the cache and handed to PhotoViewModel by path. The Compose UI is redrawn from three of the
 * view model's flows: the screen state, the error and the premium flag. An ImageEnhancerLayout
 * shows the original on the left and a sample or the enhanced picture on the right. The Enhance
 * button goes through enhance, and once the view model has downloaded the result, it calls back
 * into saveToGallery on this activity.
 */
package com.ralvitec.chatwithai.ui.photo_ai

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ads.AdProvider
import com.ralvitec.chatwithai.ui.custom.ImageEnhancerLayout
import com.ralvitec.chatwithai.ui.gradientBackground
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Enhancer AI: pick a photo, enhance it through the AI backend (a free user watches a rewarded ad
 * first) and see the result beside the original; the result is saved to the gallery.
 */
@AndroidEntryPoint
class PhotoAIActivity : Hilt_PhotoAIActivity() {
    /**
     * The view model outlives configuration changes, so the picked photo and the screen state are
     * kept on rotation.
     */
    val viewModel: PhotoViewModel by viewModels()

    // The picked photo is copied into the cache, so that the upload reads a plain file.
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // The copy runs on the IO dispatcher, and onPhotoSelected then sets the flows from
            // that thread, which MutableStateFlow allows. If the picker is cancelled, the uri is
            // null and nothing changes.
            lifecycleScope.launch(Dispatchers.IO) { viewModel.onPhotoSelected(copyToCache(uri).path) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Null until the subscription flow first emits; enhance treats that as not premium.
            val isPremium by viewModel.isPremium.collectAsState(initial = null)
            // screenState is a StateFlow with its own current value, so, unlike isPremium, it
            // needs no initial value here.
            val state by viewModel.screenState.collectAsState()
            val error by viewModel.error.collectAsState()
            DynamicMessageBoxTheme(false) {
                Column(
                    modifier = Modifier
                        .gradientBackground()
                        .fillMaxSize()
                        .safeDrawingPadding()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Goes through the back dispatcher rather than finish, so any registered
                        // back callbacks still run.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.history_back),
                            tint = Color.White,
                            modifier = Modifier
                                .size(40.dp)
                                .clickable { onBackPressedDispatcher.onBackPressed() }
                                .padding(8.dp)
                        )
                        Text(
                            stringResource(R.string.photo_ai_title),
                            modifier = Modifier.padding(start = 8.dp),
                            style = MaterialTheme.typography.h5.copy(color = Color.White)
                        )
                    }
                    // Hosts the view-based layout inside Compose. factory runs once, and update
                    // runs after it and again whenever the state it reads changes.
                    AndroidView(
                        factory = { context ->
                            // Before a photo is picked, the two sample pictures show what the screen does.
                            ImageEnhancerLayout(context).apply {
                                // getDrawable can return null, in which case that side keeps
                                // whatever it showed before.
                                ContextCompat.getDrawable(context, R.drawable.photo_ai_origin)?.let { setDrawableLeft(it) }
                                ContextCompat.getDrawable(context, R.drawable.photo_ai_smart)?.let { setDrawableRight(it) }
                            }
                        },
                        update = { layout ->
                            when (val shown = state) {
                                is PhotoAIScreenState.PhotoSelected -> {
                                    // Each pass decodes the file again. The right side goes back
                                    // to the sample, so an earlier result never stays beside a
                                    // newly picked photo.
                                    layout.setDrawableLeft(picture(shown.imagePath))
                                    ContextCompat.getDrawable(layout.context, R.drawable.photo_ai_smart)?.let { layout.setDrawableRight(it) }
                                }
                                is PhotoAIScreenState.Enhancing -> layout.setDrawableLeft(picture(shown.imagePath))
                                is PhotoAIScreenState.Enhanced -> {
                                    // enhancedPath points at the downloaded copy in the cache, so
                                    // both sides are decoded from local files.
                                    layout.setDrawableLeft(picture(shown.imagePath))
                                    layout.setDrawableRight(picture(shown.enhancedPath))
                                }
                                // The samples set in factory stay in place.
                                PhotoAIScreenState.NoPhoto -> Unit
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    // Equal weights split the width in half, one caption per side of the layout
                    // above.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        for (label in listOf(R.string.photo_ai_original, R.string.photo_ai_enhanced)) {
                            Text(stringResource(label), Modifier.weight(1f), Color.White, textAlign = TextAlign.Center)
                        }
                    }
                    // Stays until the next pick or the next enhance, because both clear the error
                    // in the view model.
                    error?.let { Text(it, color = Color(0xFFFF6B6B)) }
                    // Only a picked photo offers Enhance, and Enhancing replaces it with a text.
                    // After Enhanced neither appears, so enhancing again needs a new pick, while a
                    // failure returns to PhotoSelected and brings the button back.
                    when (val shown = state) {
                        is PhotoAIScreenState.PhotoSelected -> Button(onClick = { enhance(shown.imagePath, isPremium) }) {
                            Text(stringResource(R.string.photo_ai_enhance))
                        }
                        is PhotoAIScreenState.Enhancing -> Text(stringResource(R.string.photo_ai_enhancing), color = Color.White)
                        else -> Unit
                    }
                    // Hidden while enhancing, so a new pick cannot replace the state while a
                    // request is running.
                    if (state !is PhotoAIScreenState.Enhancing) {
                        Button(onClick = {
                            pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        }) {
                            Text(stringResource(R.string.photo_ai_pick))
                        }
                    }
                }
            }
        }
    }

    /** A free user watches a rewarded ad first; the enhancement starts once the ad is gone. */
    private fun enhance(imagePath: String, isPremium: Boolean?) {
        // Only a known true skips the ad; both null (still loading) and false take the ad path.
        if (isPremium == true) {
            viewModel.onEnhanceClicked(this, imagePath)
        } else {
            // onEnhanceClicked runs only inside the trailing lambda, so the view model sees no
            // request until AdProvider invokes it.
            AdProvider.rewardOutOfMessagesPool.showAds(this, true, true, {}) {
                viewModel.onEnhanceClicked(this, imagePath)
            }
        }
    }

    /**
     * Decodes the whole file at full size on every call; decodeFile gives null for a file it
     * cannot read.
     */
    private fun picture(path: String) = BitmapDrawable(resources, BitmapFactory.decodeFile(path))

    /**
     * Names the copy picked_ followed by the millisecond clock, so successive picks get separate
     * files rather than overwriting one another.
     */
    private fun copyToCache(uri: Uri): File {
        val file = File(cacheDir, "picked_${System.currentTimeMillis()}")
        // use closes both streams even if copyTo throws. The copy runs on the caller's thread,
        // which pickPhoto places on IO.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** Copies the picture into the gallery's Pictures, as the chat saves its images. */
    suspend fun saveToGallery(picture: File) = withContext(Dispatchers.IO) {
        // From Android 10 on, the image goes through MediaStore under a relative Pictures path.
        // Older versions write a file straight into the public Pictures folder.
        val out: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, picture.name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // insert returns null when it fails; out then stays null, and nothing is written or
            // announced.
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?.let { contentResolver.openOutputStream(it) }
        } else {
            // The file keeps its cache name, enhanced_ followed by the clock and .png.
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picture.name).outputStream()
        }
        // The toast shows only when an output stream was obtained, and only after all the bytes
        // have been copied.
        out?.use {
            picture.inputStream().use { input -> input.copyTo(it) }
            // A toast has to be shown from the main thread, hence the switch away from IO.
            withContext(Dispatchers.Main) {
                Toast.makeText(this@PhotoAIActivity, R.string.photo_ai_saved, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
