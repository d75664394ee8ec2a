/*
 * Draws the first intro page as a full-screen background image with a white title over its top.
 * Box stacks its children in order, so the Text, declared after the image, is drawn on top of it.
 */
package com.ralvitec.chatwithai.ui.intro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ralvitec.chatwithai.R

@Composable
fun IntroFirstScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        // ContentScale.Crop scales the image to cover the whole box and cuts off what overflows.
        // The null contentDescription leaves the image out of accessibility services.
        AsyncImage(
            model = R.drawable.bg_intro_1,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // statusBarsPadding comes before the fixed padding, so the 50 dp top gap starts below the
        // status bar. The style keeps the theme's h2 and overrides only its colour, size, weight
        // and font.
        Text(
            text = stringResource(id = R.string.title_intro_1),
            modifier = Modifier
                .statusBarsPadding()
                .padding(
                    start = 12.dp, top = 50.dp, end = 12.dp
                )
                .fillMaxWidth(),
            style = MaterialTheme.typography.h2.copy(
                color = Color.White,
                fontSize = 40.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
            )
        )
    }
}

/**
 * Renders IntroFirstScreen in the IDE preview, which is possible because the screen takes no
 * parameters.
 */
@Composable
@Preview
fun PreviewIntroFirstScreen() {
    IntroFirstScreen()
}
