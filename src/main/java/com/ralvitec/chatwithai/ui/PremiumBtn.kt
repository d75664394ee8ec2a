/*
 * Draws a tappable pill-shaped button: a teal gradient row with an icon on the left and a white
 * text label on the right, where a tap anywhere on the row calls the given callback.
 */
package com.ralvitec.chatwithai.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PremiumBtn(
    modifier: Modifier=Modifier,
    heading: String, onClicked: () -> Unit) {

    // The caller's modifier comes first in the chain, so any size or padding it sets decides the
    // area the gradient and click cover. The gradient offsets are in pixels, so the colour blend
    // has a fixed length whatever the button's width, and the end colour is held past it.
    Row(modifier = modifier
        .background(
            brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0.0f to Color(0xff036e6f),
                    1.0f to Color(0xff2dcbcd)
                ),
                start = Offset(-2.56f, 24.44f),
                end = Offset(183.58f, 30.0f)
            ), shape = RoundedCornerShape(22.dp)
        )

        .clickable(onClick = onClicked),
        horizontalArrangement = Arrangement.Center,

        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(   verticalArrangement =Arrangement.Top) {
            // ContentScale.Inside only shrinks the drawable, never enlarges it, so it keeps its
            // own size unless space is short.
            Image(
                painter = painterResource(com.ralvitec.chatwithai.R.drawable.star_smile),
                contentDescription = "Crown",

                modifier = Modifier.padding(10.dp),
                contentScale = ContentScale.Inside,

                )
        }
        Column(modifier=Modifier.padding(horizontal = 5.dp, vertical = 5.dp)
            ,    verticalArrangement =Arrangement.Top) {


            // The end padding adds to the column's 5dp, leaving 10dp before the right edge.
            Text(
                text = heading,
                modifier = Modifier.padding(end= 5.dp),
                color = Color.White,
            )

        }
    }

}
