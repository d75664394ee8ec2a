/*
 * Builds the Compose settings screen: a header with a back button and a centered title, then a
 * scrolling list of tappable setting rows. SettingScreen builds the row list once from the premium
 * flag and draws each entry through SettingFeatureView. When a row is tapped, its SettingFeature
 * goes to the caller's onFeatureClicked, and the caller handles the action and any navigation.
 * Tapping the back area calls onBack.
 */
package com.ralvitec.chatwithai.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.gradientBackground
import com.ralvitec.chatwithai.ui.theme.AppTheme
import com.ralvitec.chatwithai.ui.theme.DeActive
import com.ralvitec.chatwithai.ui.theme.textBodyS

/**
 * Draws one setting entry as a rounded, bordered row with a leading icon, a title and a trailing
 * chevron. The clickable modifier comes after the horizontal padding, so the 16dp side margins are
 * outside the tap area and only the rounded card responds.
 */
@Composable
fun SettingFeatureView(settingItem: SettingItem, onClicked: () -> Unit) {
    // The shared body style is copied with a white color so titles contrast with the theme
    // background; the original textBodyS is left unchanged.
    val textStyle = textBodyS.copy(color = Color.White)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.materialColors.background, RoundedCornerShape(16.dp))
            .border(1.dp, AppTheme.colors.backgroundLevel2, RoundedCornerShape(16.dp))
            .clickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each item supplies its own icon, fixed at 24dp. The null contentDescription leaves it
        // unlabeled for accessibility.
        Image(
            painter = painterResource(id = settingItem.settingResId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
        )
        // weight(1f) lets the title take all width left after the two icons, so the chevron stays
        // pinned at the end and long titles wrap instead of pushing it off.
        Text(
            text = stringResource(id = settingItem.settingResTitleId),
            modifier = Modifier
                .padding(
                    top = 18.dp,
                    start = 16.dp,
                    end = 10.dp,
                    bottom = 18.dp
                )
                .weight(1f),
            style = textStyle
        )
        // The chevron is the same for every row and is tinted with DeActive regardless of its
        // drawable's own color.
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_right_24),
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp),
            colorFilter = ColorFilter.tint(DeActive)
        )
    }
}

@Composable
fun SettingScreen(
    isPremium: Boolean?,
    onFeatureClicked: (SettingFeature) -> Unit,
    onBack: () -> Unit
) {
    // remember has no keys, so the list is built only on first composition. If isPremium later
    // changes, for example from null to true, the subscription row does not appear until this
    // composable leaves and re-enters composition.
    val list = remember { initSettingItems(isPremium) }
    Column(
        modifier = Modifier
            .gradientBackground()
            .statusBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Box overlays the back button and the title, so the title is centered on the full width
        // and not shifted by the button's 54dp.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 54dp square is the tap target around a 34dp icon, giving a larger touch area
            // than the image alone.
            Column(
                modifier = Modifier
                    .size(54.dp)
                    .clickable { onBack() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null, modifier = Modifier.size(34.dp),
                    contentScale = ContentScale.Inside
                )
            }
            Text(
                text = stringResource(id = R.string.text_setting),
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.inter_bold))
                )
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each row's lambda captures its own item, so a tap reports that row's feature and not
            // its position in the list.
            items(items = list) { item ->
                SettingFeatureView(settingItem = item, {
                    onFeatureClicked(item.feature)
                })
            }
        }
    }
}

/**
 * Insertion order is display order: Language, RateUs, optional ManageSubscription, Feedback,
 * Share, PrivacyPolicy. That gives five rows, or six when premium.
 */
private fun initSettingItems(isPremium: Boolean?) = buildList {
    add(
        SettingItem(
            R.drawable.ic_language_settings, R.string.text_language_options, SettingFeature.Language
        )
    )
    add(
        SettingItem(R.drawable.ic_rate_settings, R.string.text_rate_us, SettingFeature.RateUs)
    )

    // Only an explicit true adds the row; both false and null leave it out.
    if (isPremium == true) {
        add(
            SettingItem(
                R.drawable.ic_manage_subscription_settings,
                R.string.text_manage_subscriptions,
                SettingFeature.ManageSubscription
            )
        )
    }
    add(
        SettingItem(R.drawable.feedback, R.string.text_send_feedback, SettingFeature.Feedback)
    )
    add(
        SettingItem(R.drawable.ic_share_msg, R.string.text_share_with_friends, SettingFeature.Share)
    )

    add(
        SettingItem(
            R.drawable.ic_privacy_settings,
            R.string.text_privacy_policy,
            SettingFeature.PrivacyPolicy
        )
    )

}
