/*
 * Draws a Compose top app bar in one full-width row: a logo and title take the leftover width,
 * followed by an optional upgrade badge, a history button and a settings button. Each tap is
 * reported through a callback passed in by the caller. History and settings taps can first go
 * through an ad callback, which receives the navigation as a completion lambda and decides when it
 * runs. A private tab label with a selection underline is defined alongside the bar.
 */
package com.ralvitec.chatwithai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.premiumGradient
import com.ralvitec.chatwithai.ui.theme.ChatBotColor

/**
 * isPremium has three states. Only an explicit false shows the upgrade badge. Both null (the
 * default) and true hide it, so a caller that has not yet passed the status gets no badge.
 */
@Composable
fun HomeAppbar(
    isPremium: Boolean? = null,
    onSettings : (()->Unit)? = null,
    onShowUpgradeClicked: (() -> Unit)? = null,
    onHistoryClicked: () -> Unit,
    showInterAds: ((onComplete: () -> Unit) -> Unit)? = null,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the logo and title all the width left after the badge and buttons are
        // measured, which pushes those items to the right edge.
        Row(
            modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .size(32.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(R.string.chat_ai_label_appbar),
                style = MaterialTheme.typography.h5.copy(color = Color.White)
            )
        }
        if (isPremium == false) {
            Row(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .border(1.dp, premiumGradient(), RoundedCornerShape(12.dp))
                    .clickable {
                        // The badge stays clickable when onShowUpgradeClicked is null; a tap then
                        // does nothing.
                        onShowUpgradeClicked?.invoke()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The label is painted with a two-colour linear gradient brush instead of a solid
                // colour. It sits 8dp by 4dp inside the 12dp rounded gradient border drawn by the
                // parent row.
                Text(
                    modifier = Modifier.padding(
                        start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp
                    ),
                    text = stringResource(R.string.pro_package),
                    style = TextStyle(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFFFF4F7D), Color(0xFFFFE02C)
                            )
                        ),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.inter_medium))
                    ),
                )
            }
        }
        Row(
            modifier = Modifier
                .size(39.dp)
                .clickable {
                    // With showInterAds set, navigation is deferred. onHistoryClicked runs only
                    // when the ad callback invokes the onComplete lambda it receives, so a
                    // callback that never calls it swallows the tap.
                    if (showInterAds != null) {
                        showInterAds.invoke {
                            onHistoryClicked.invoke()
                        }
                    } else {
                        onHistoryClicked.invoke()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_history),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        // The settings target is 44dp and the history target is 39dp, while both icons are 34dp.
        // The two buttons therefore differ slightly in touch area and spacing.
        Row(
            modifier = Modifier
                .size(44.dp)
                .clickable {
                    // This uses the same deferral as history. When onSettings is null but
                    // showInterAds is set, the ad callback still runs and its completion does
                    // nothing.
                    if (showInterAds != null) {
                        showInterAds.invoke {
                            onSettings?.invoke()
                        }
                    } else {
                        onSettings?.invoke()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_settings),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Renders a tab caption above an underline bar. Both take ChatBotColor when selected. When not
 * selected, the text uses the theme's secondaryVariant colour and the bar is transparent.
 */
@Composable
private fun TabItem(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean
) {
    Column(
        modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // maxLines = 1 with ellipsis keeps long labels to one line, so tab heights never grow with
        // label length.
        Text(
            text = label,
            color = if (selected) ChatBotColor else MaterialTheme.colors.secondaryVariant,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The bar is drawn even when unselected, only transparent. Because it always takes its 3dp
        // height, selected and unselected tabs lay out the same size and the labels do not shift
        // when the selection changes.
        Spacer(
            Modifier
                .width(30.dp)
                .height(3.dp)
                .background(
                    color = if (selected) ChatBotColor else Color.Transparent,
                    shape = RoundedCornerShape(100.dp)
                )
        )
    }
}
