/*
 * Draws one Row with a back arrow, a title that takes the spare width, and a gradient-bordered PRO
 * label pushed to the end. Each tap is handed to the caller's lambdas. The premiumGradient brush
 * paints both the label's border and its text.
 */
package com.ralvitec.chatwithai.ui.history

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.premiumGradient

/**
 * The history screen's top bar: back, the title, and the PRO badge; the caller decides what a PRO
 * tap does for a premium user.
 */
@Composable
fun HistoryAppBar(isPremium: Boolean?, onUpgrade: () -> Unit, onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Modifier order matters here: size comes first, so the tap target is 40dp, and the inner
        // 8dp padding leaves 24dp for the arrow.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.history_back),
            tint = Color.White,
            modifier = Modifier.size(40.dp).clickable(onClick = onBack).padding(8.dp)
        )
        // weight(1f) takes all the width left after the arrow and the badge, which pushes the
        // badge to the right edge.
        Text(
            stringResource(R.string.history_title),
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            style = MaterialTheme.typography.h5.copy(color = Color.White)
        )
        // The border comes before clickable and padding, so the touch area and the ripple span the
        // whole bordered pill, padding included.
        Text(
            stringResource(R.string.pro_package),
            modifier = Modifier
                .border(1.dp, premiumGradient(), RoundedCornerShape(12.dp))
                .clickable(onClick = onUpgrade)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = TextStyle(
                brush = premiumGradient(),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium))
            )
        )
    }
}
