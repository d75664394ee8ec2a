/*
 * Draws a full-width bar with a tappable back area at the start and a white, bold, one-line title
 * centered over the whole width rather than beside the button.
 */
package com.ralvitec.chatwithai.ui.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R

/**
 * Top bar of the video screen: a back button on the start side and a
 * centered single-line title.
 */
@Composable
fun VideoTabBar(onBack: (() -> Unit)? = null) {
    // Box stacks its children, so the back area sits top-start by default while the title is
    // aligned to the center; the 54 dp back area sets the bar's height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // A 54 dp square touch target around the 34 dp icon; when onBack is null the click still
        // registers but does nothing.
        Column(
            modifier = Modifier
                .size(54.dp)
                .clickable { onBack?.invoke() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the icon unlabeled for accessibility;
            // ContentScale.Inside only shrinks the drawable, never enlarges it.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                contentScale = ContentScale.Inside
            )
        }

        // softWrap false with maxLines 1 keeps the title on one line, ending overflow with an
        // ellipsis.
        androidx.compose.material.Text(
            text = stringResource(R.string.video_player_label),
            modifier = Modifier.align(Alignment.Center),
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
