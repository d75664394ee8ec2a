/*
 * Builds the home screen's template area in Jetpack Compose: a scrollable tab row and a horizontal
 * pager share one pager state, so tapping a tab animates the pager and swiping the pager moves the
 * highlighted tab. Each page lists the prompt templates of one HomeFeatureTab. Tapping a template
 * hands its text and two other templates from the same tab to the caller. On the first page, for a
 * non-premium user, once preferences allow native home ads and the session count is at least 2, a
 * native ad view sits above the list and taps can pass through the interstitial callback. Reusable
 * buttons and a gradient promo card sit alongside.
 */
package com.ralvitec.chatwithai.ui.home

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.HomeFeatureTab
import com.ralvitec.chatwithai.ui.theme.AppTheme
import com.ralvitec.chatwithai.ui.theme.ChatBotColor
import com.ralvitec.chatwithai.ui.theme.textBodyS
import com.ralvitec.chatwithai.ui.theme.textTabStyle
import kotlinx.coroutines.launch

/**
 * Entry point that forwards to Tabs with the arguments reordered, since Tabs takes
 * onTemplateClicked before showInterAds. It is a ColumnScope extension because Tabs gives its
 * pager weight(1f), and weight only exists inside a Column.
 */
@Composable
fun ColumnScope.HomeTabLayout(
    isPremium: Boolean,
    showInterAds: ((() -> Unit) -> Unit)? = null,
    onTemplateClicked: (text: String, before: String, after: String) -> Unit
) {
    Tabs(isPremium, onTemplateClicked, showInterAds)
}

/**
 * Rounded, clickable tile holding a ChatBotColor-tinted icon. The 38dp icon plus 15dp side padding
 * and 10dp vertical padding makes a 68dp by 58dp tap area.
 */
@Composable
private fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    onClicked: () -> Unit
) {
    Box(modifier = modifier
        .background(color = AppTheme.colors.bgTemplateColor, shape = RoundedCornerShape(12.dp))
        .clickable {
            onClicked.invoke()
        }) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                .size(38.dp),
            colorFilter = ColorFilter.tint(ChatBotColor)
        )
    }
}

/**
 * Clickable row with an optional leading icon, a bold label and a trailing arrow, all centred.
 * fontSize defaults to 14.sp and replaces the h6 size.
 */
@Composable
fun NewHomeButton(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconResId: Int? = null,
    textColor: Color = Color.White,
    fontSize: TextUnit = 14.sp,
    label: String,
    iconArrowColor: Color = Color.White,
    onClicked: () -> Unit
) {
    Row(
        modifier = modifier.clickable { onClicked.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // When leadingIconResId is null no icon is drawn, so the label starts at the row's start
        // edge.
        if (leadingIconResId != null) {
            Image(
                painter = painterResource(leadingIconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                    .size(32.dp),
                contentScale = ContentScale.Inside
            )
        }
        // The positional textColor argument is used instead of the style's white, because Material
        // Text prefers an explicitly given color over style.color.
        Text(
            text = label,
            Modifier.padding(end = 6.dp),
            textColor,
            style = MaterialTheme.typography.h6.copy(
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.inter_bold))
            )
        )
        // The arrow is always drawn, tinted separately from the label through iconArrowColor.
        Image(
            painter = painterResource(R.drawable.ic_arrow_home_button),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(13.dp),
            colorFilter = ColorFilter.tint(iconArrowColor)
        )
    }
}

/**
 * Clickable promo card with a teal gradient background, a white heading and a smaller subheading,
 * and an optional crown on the left.
 */
@Composable
fun PremiumGift(
    modifier: Modifier,
    heading: String,
    subHeading: String,
    onClicked: () -> Unit,
    showCrownIcon: Boolean = true,
) {
    // The offsets are in pixels from the card's top-left corner. With the default clamp tiling,
    // any width past about 184px keeps the end colour.
    val gradientBrush = Brush.linearGradient(
        0.0f to Color(0xFF036E6F), // Start Color (0%)
        1.0f to Color(0xFF2DCBCD), // End Color (100%)
        start = Offset(-2.56f, 24.44f),
        end = Offset(183.58f, 30.0f)
    )

    Row(
        modifier = modifier
            .background(
                brush = gradientBrush,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable {
                onClicked.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // When showCrownIcon is false, only the text column is shown, so the heading starts right
        // at the card's start edge.
        if (showCrownIcon) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.crown),
                    contentDescription = "Crown",
                    modifier = Modifier.padding(10.dp),
                    contentScale = ContentScale.Inside
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(end = 10.dp)
        ) {
            Text(
                text = heading,
                color = Color.White
            )
            Text(
                text = subHeading,
                color = Color.White,
                style = TextStyle(fontSize = 12.sp)
            )
        }
    }
}

/**
 * Lazy list of one tab's templates, used on every page except an ad-bearing first page. The keys
 * of tab.answer are string resource IDs, resolved to text for display.
 */
@Composable
private fun TabContent(
    tab: HomeFeatureTab,
    templateItemClicked: (text: String, before: String, after: String) -> Unit
) {
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .padding(start = 10.dp, top = 20.dp, end = 10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // toList gives an indexable copy of the keys in the map's iteration order. The click
        // handler below reads neighbouring templates from it by index.
        tab.answer.keys.toList().let { templates ->
            itemsIndexed(templates) { index, item ->
                val message = stringResource(item)
                // The click handler uses context.getString because stringResource can only be
                // called during composition, not inside a click lambda.
                TemplateMessage(message) {
                    // Pick the next two other templates, wrapping around the list
                    var before = ""
                    var after = ""
                    var itemIndex = 0
                    var count = 0
                    // The scan starts at index 0 and skips the clicked index. It fills before and
                    // then after with the first two other templates in list order, and stops after
                    // at most templates.size steps. Example with 4 templates, clicked index 2:
                    // before = template 0, after = template 1. Clicked index 0: before = template
                    // 1, after = template 2. With 2 templates, after stays empty. With 1 template,
                    // both stay empty.
                    while ((before.isEmpty() || after.isEmpty()) && count <= templates.size - 1) {
                        if (itemIndex != index) {
                            if (before.isEmpty()) {
                                before = context.getString(templates[itemIndex])
                            } else {
                                after = context.getString(templates[itemIndex])
                            }
                        }
                        // Wraps itemIndex back to 0 after the last template. Because the scan
                        // always starts at 0 and is capped at templates.size steps, it ends before
                        // revisiting any entry.
                        if (itemIndex < templates.size - 1) {
                            itemIndex++
                        } else {
                            itemIndex = 0
                        }
                        count++
                    }
                    // Reports the tapped text together with the two companions, or empty strings
                    // where too few templates exist.
                    templateItemClicked(message, before, after)
                }
            }
        }
    }
}

/**
 * Same template list and companion selection as TabContent, but the items are emitted directly
 * instead of in a LazyColumn. That lets them sit inside the caller's vertically scrolling Column
 * next to the ad, where a lazy list of unbounded height is not allowed in Compose.
 */
@Composable
private fun TabContentWithAds(
    tab: HomeFeatureTab,
    templateItemClicked: (text: String, before: String, after: String) -> Unit,
    showInterAds: ((() -> Unit) -> Unit)? = null
) {
    val context = LocalContext.current
    tab.answer.keys.toList().let { templates ->
        templates.forEachIndexed { index, item ->
            val message = stringResource(item)
            TemplateMessage(message) {
                // Pick the next two other templates, wrapping around the list
                var before = ""
                var after = ""
                var itemIndex = 0
                var count = 0
                // Same bounded scan as in TabContent: the first two templates other than the
                // clicked one, in list order.
                while ((before.isEmpty() || after.isEmpty()) && count <= templates.size - 1) {
                    if (itemIndex != index) {
                        if (before.isEmpty()) {
                            before = context.getString(templates[itemIndex])
                        } else {
                            after = context.getString(templates[itemIndex])
                        }
                    }
                    if (itemIndex < templates.size - 1) {
                        itemIndex++
                    } else {
                        itemIndex = 0
                    }
                    count++
                }
                // The ad flags are read at tap time. When showInterAds is given and both flags are
                // on, the template callback is passed in as a continuation and runs only when
                // showInterAds invokes it. Otherwise it runs at once.
                if (showInterAds != null && AppPreferences.interAll && AppPreferences.interHome) {
                    showInterAds {
                        templateItemClicked(message, before, after)
                    }
                } else {
                    templateItemClicked(message, before, after)
                }
            }
        }
    }
}

/**
 * Ties the tab row and pager together through pagerState. currentPage drives the highlight, and
 * tab taps scroll the pager.
 */
@Composable
fun ColumnScope.Tabs(
    isPremium: Boolean?,
    onTemplateClicked: (text: String, before: String, after: String) -> Unit,
    showInterAds: ((() -> Unit) -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // Page count equals the number of HomeFeatureTab entries, so page index and tab index always
    // refer to the same entry.
    val pagerState = rememberPagerState { HomeFeatureTab.values().size }
    // Remembered so the enum array is not rebuilt on each recomposition.
    val tabs = remember { HomeFeatureTab.values() }
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.background(Color.Transparent),
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.onPrimary,
        edgePadding = 0.dp,
        indicator = { },
        tabs = {
            tabs.forEachIndexed { index, item ->
                val isSelected = pagerState.currentPage == index
                // edgePadding is 0 and the indicator is empty. The first tab gets a 15dp start
                // inset, and the selected tab is marked only by its rounded primary-coloured
                // background. Taps show no ripple because indication is null.
                Box(
                    modifier = Modifier
                        .padding(start = if (index == 0) 15.dp else 0.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                coroutineScope.launch {
                                    // animateScrollToPage suspends, so it is launched in the
                                    // composition-bound scope. The page change then updates
                                    // currentPage and the highlight.
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        )
                        .background(
                            if (isSelected) MaterialTheme.colors.primary else Color.Transparent,
                            RoundedCornerShape(if (isSelected) 16.dp else 0.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(item.titleResId),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        color = if (isSelected) AppTheme.colors.tabSelectedColor else AppTheme.colors.tabDefaultColor,
                        style = textTabStyle
                    )
                }
            }
        }
    )
    // weight(1f) gives the pager the Column's remaining height under the tab row. The ad decision
    // is made each time a page composes. Example: countAppSession of 1 gives no ad. A null
    // isPremium also gives no ad, because only an explicit false passes the check.
    HorizontalPager(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        state = pagerState,
        pageContent = { index ->
            val context = LocalContext.current
            val homeNativeEnable = AppPreferences.nativeAdsHome && AppPreferences.countAppSession >= 2
            Log.e(
                "@@@BBB",
                "page == $index && homeNativeEnable = $homeNativeEnable && isPremium = $isPremium"
            )
            if (index == 0 && homeNativeEnable && isPremium == false) {
                // The first page becomes a scrolling Column so the ad view and the template items
                // scroll together.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(start = 10.dp, top = 20.dp, end = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // The view is created by NativeAdsInflater, and the update step is built with
                    // the current context.
                    AndroidView(
                        factory = NativeAdsInflater,
                        modifier = Modifier
                            .fillMaxWidth(),
                        update = NativeAdViewLoader(context = context)
                    )

                    // index is always 0 here, so the ad layout applies only to the first tab.
                    TabContentWithAds(tabs[index], onTemplateClicked, showInterAds)
                }
            } else {
                // Every other case, including premium users and the first page with ads off, uses
                // the plain lazy list.
                TabContent(tabs[index], onTemplateClicked)
            }
        }
    )
}

/**
 * Rounded, bordered chip showing one template with an arrow, clickable as a whole.
 * IntrinsicSize.Max sizes the row to its content's widest natural width, so short messages give
 * narrow chips. weight(1f) then lets the text fill the space left of the arrow.
 */
@Composable
fun TemplateMessage(message: String, onClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .background(
                AppTheme.colors.backgroundBlur.copy(alpha = 0.85f),
                RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.backgroundLevel2,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            message,
            modifier = Modifier
                .padding(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 16.dp)
                .weight(1f),
            style = textBodyS.copy(color = Color.White)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp)
        )
    }
}
