/*
 * Holds a composable lambda that runs an endless float animation and hands its current value to
 * HomeFeatureButton, which sits after a 50 dp gap inside a top-aligned Column and Row.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each animation cycle waits 2500 ms, moves the value from 0 to 1 over 1500 ms, then restarts at
 * 0, so one cycle lasts 4 seconds; the delegated read makes each new value recompose this lambda.
 */
internal val animatedHomeFeatureButton: @Composable () -> Unit = {
    val scope = rememberCoroutineScope()
    val drawText = remember {
        mutableStateOf(true)
    }

    val infiniteTransition = rememberInfiniteTransition(label = "")
    val animation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, 2500),
        )
    )

    Column(
        modifier = Modifier,
        Arrangement.Top
    ) {
        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            // The spacer moves the button 50 dp in from the Row's start edge.
            Spacer(
                modifier = Modifier.Companion.width(50.dp)
            )
            // The value is passed as is, from 0 to 1.
            HomeFeatureButton(animation)
        }
    }
}
