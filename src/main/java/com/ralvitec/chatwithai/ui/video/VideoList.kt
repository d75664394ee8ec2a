/*
 * Shared pieces for the video tabs: a permission helper, an opener that hands a video to another
 * app, a one-line summary, and Compose parts for the list and the permission prompt. A tab builds
 * VideoPermission while it initialises, calls check() for the current state and request() to ask.
 * The system result calls check() again, so granted and onGranted always follow one path.
 */
package com.ralvitec.chatwithai.ui.video

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.databinding.GrantPermissionLayoutBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A tab's read permission for the device's videos: checked on each check(), asked for by request();
 * onGranted runs whenever it holds.
 */
class VideoPermission(private val fragment: Fragment, private val onGranted: () -> Unit) {
    /**
     * From TIRAMISU on, the video-only media permission is asked for; before that, the broader
     * external-storage read permission.
     */
    private val permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
    private val _granted = MutableStateFlow(false)
    val granted: StateFlow<Boolean> = _granted.asStateFlow()
    /**
     * registerForActivityResult must be called before the fragment is created, so VideoPermission
     * has to be built during fragment initialisation, e.g. as a property, not later in a click
     * handler.
     */
    private val launcher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { check() }

    /**
     * requireContext throws when the fragment is not attached, so call this only while attached.
     * onGranted runs on every check that finds the permission held, so repeated checks repeat its
     * work; a denial sets false and calls nothing.
     */
    fun check() {
        _granted.value = ContextCompat.checkSelfPermission(fragment.requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED
        if (_granted.value) onGranted()
    }

    fun request() = launcher.launch(permission)
}

/** Opens the video with the system's viewer. */
fun Fragment.openVideo(video: VideoEntity) {
    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id.toLong())
    startActivity(
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "video/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}

/** Duration and size, e.g. "01:05 · 2.0 MB". */
fun VideoEntity.info(context: Context): String =
    DateUtils.formatElapsedTime(duration / 1000) + " · " + Formatter.formatShortFileSize(context, fileSize)

@Composable
fun GrantPermission(onGrant: () -> Unit) {
    // factory runs once, so the listener keeps the onGrant from the first composition; there is no
    // update block to refresh it.
    AndroidView(
        factory = { context ->
            GrantPermissionLayoutBinding.inflate(LayoutInflater.from(context)).apply {
                btnGrantPermission.setOnClickListener { onGrant() }
            }.root
        },
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
fun VideoList(videos: List<VideoEntity>, onClick: (VideoEntity) -> Unit) {
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keys must be unique in a LazyColumn, which throws on duplicates, so two entries with the
        // same filePath cannot be listed together.
        items(videos, key = { it.filePath }) { video ->
            ListRow(video.title, video.info(context)) { onClick(video) }
        }
    }
}

/** A row of a tab's list: a title over a grey line. */
@Composable
fun ListRow(title: String, subtitle: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded area, not just the text, takes taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(title, color = Color.White, fontSize = 16.sp)
        // Fixed colours, not read from the theme, so they stay the same under the light and dark
        // palettes.
        Text(subtitle, color = Color(0xFF8A94A6), fontSize = 13.sp)
    }
}
