/*
 * Reads the image URL and description from the launching intent once in onCreate and draws them
 * with Compose. A black full-screen Box holds Coil's AsyncImage for the URL, the description at
 * the bottom and a close button at the top start that finishes the activity. Box children draw in
 * order, so the text and the button lie over the picture.
 */
package com.ralvitec.chatwithai.ui.fullscreenimage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.theme.RalviTecTheme
import dagger.hilt.android.AndroidEntryPoint

/** The picture at the extra "imageURL" full screen, with its "imageDescription" below it. */
@AndroidEntryPoint
class ImageActivity : Hilt_ImageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is absent; the value goes to AsyncImage unchanged.
        val imageURL = intent.getStringExtra("imageURL")
        // orEmpty turns a missing description into an empty string, so neither the Text nor the
        // content description receives null.
        val imageDescription = intent.getStringExtra("imageDescription").orEmpty()
        setContent {
            RalviTecTheme {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                ) {
                    // ContentScale.Fit keeps the whole picture visible at its own aspect ratio,
                    // leaving black bars on the sides that the picture does not fill.
                    AsyncImage(
                        model = imageURL,
                        contentDescription = imageDescription,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                    Text(
                        text = imageDescription,
                        color = Color.White,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                    )
                    IconButton(onClick = { finish() }, modifier = Modifier.align(Alignment.TopStart)) {
                        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.chat_close), tint = Color.White)
                    }
                }
            }
        }
    }
}
