/*
 * Builds the home screen's Compose layout for a HomeFragment and sends its taps to separate action
 * objects. The instance is called like a function. On each composition it collects the premium
 * flag from the fragment's view model. That flag chooses between a promotion banner and a small
 * spacer, is passed to the tab layout, and decides whether a bottom ad is shown. Click handlers
 * receive the fragment and the collected State, and the chat entries also receive the
 * goToChatScreen callback given to the constructor. Two constructor settings decide whether a
 * bottom ad appears and which of two ad views hosts it.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvitec.chatwithai.ads.BannerAds
import com.ralvitec.chatwithai.ui.theme.AppTheme

/**
 * Holds the fragment whose view model and activity the layout reads, the five-argument navigation
 * callback, and two ad settings. The callback is handed on unchanged to GoToChatWithSampleAction
 * and ShuffledChatLauncher. The ad settings are constructor values, not state, so they stay fixed
 * for the life of the instance and changing them needs a new instance. Only the premium flag is
 * observed and can change the layout during recomposition.
 */
class HomeFragmentContent(
    private val fragment: HomeFragment,
    private val goToChatScreen: (String?, Boolean?, String?, String?, Int?) -> Unit,
    private val shouldEnableBottomAds: Boolean,
    private val adsSource: String,
) {
    /**
     * Because this is an operator invoke, the content is emitted by calling the instance itself,
     * as in content(), from a composable context. It takes no parameters, so every input comes
     * from the constructor or the view model.
     */
    @Composable
    operator fun invoke() {
        // collectAsState starts with false, so the first frame is always drawn as for a
        // non-premium user, with the banner visible and the bottom ad allowed until the flow emits
        // true. isPremium() is called again on every recomposition, and collectAsState restarts
        // collection only when it returns a different flow instance. The State object itself, not
        // its value, is passed to the click actions, so they can read whatever value it holds when
        // tapped.
        val isPremium = fragment.homeViewModel.isPremium()
            .collectAsState(initial = false)
        // Children stack top to bottom in a fixed order: the banner or a spacer, then
        // HomeTabLayout, then the rounded bottom panel, then the optional ad. The banner Box
        // applies padding before height, so it takes 12 + 146 + 16 = 174dp of height. Clip comes
        // before clickable, so the press ripple stays inside the 12dp rounded corners. In the
        // panel, the two feature buttons each carry weight 1f, so after the outer row's 16dp side
        // padding they split the remaining width equally. Each button also pads 5dp on its end,
        // outside its gradient background. In the chat box below them, the 74dp image overlaps the
        // gradient column at the top end.
        Column(
            modifier = Modifier.fillMaxSize(),

            content = {
                if (!isPremium.value) {
                    // Premium promotion banner, only shown to non-premium users
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            )
                            .height(146.dp)
                            .fillMaxWidth()
                            .clip(shape = RoundedCornerShape(12.dp))
                            .clickable(onClick = UpgradeClickAction(fragment, isPremium)),

                        content = {
                            Image(
                                painter = painterResource(
                                    id = com.ralvitec.chatwithai.R.drawable.icon_banner_home
                                ),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxWidth()
                            )
                            Column(
                                modifier = Modifier.fillMaxWidth(),

                                content = {
                                    Text(
                                        text = stringResource(
                                            id = com.ralvitec.chatwithai.R.string.premium_plan
                                        ),
                                        style = TextStyle(
                                            color = Color.White,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = FontFamily(
                                                Font(
                                                    resId = com.ralvitec.chatwithai.R.font.inter_bold
                                                )
                                            )
                                        ),
                                        modifier = Modifier
                                            .statusBarsPadding()
                                            .padding(
                                                start = 16.dp,
                                                top = 12.dp,
                                                end = 11.dp
                                            )
                                    )
                                    Text(
                                        text = stringResource(
                                            id = com.ralvitec.chatwithai.R.string.unlimited_chat_al_ltools
                                        ),
                                        style = TextStyle(
                                            color = Color.White,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = FontFamily(
                                                Font(
                                                    resId = com.ralvitec.chatwithai.R.font.inter_regular
                                                )
                                            )
                                        ),
                                        modifier = Modifier
                                            .statusBarsPadding()
                                            .padding(
                                                start = 16.dp,
                                                top = 8.dp,
                                                end = 11.dp
                                            )
                                    )
                                    Row(
                                        modifier = Modifier
                                            .padding(
                                                start = 16.dp,
                                                top = 16.dp
                                            )
                                            .background(
                                                brush = Brush.linearGradient(
                                                    colors = listOf(
                                                        Color(0xFFFFE02C),
                                                        Color(0xFFFF4F7D)
                                                    )
                                                ),
                                                shape = RoundedCornerShape(16.dp)
                                            )
                                            .clip(
                                                shape = RoundedCornerShape(16.dp)
                                            )
                                            .height(40.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Leading VIP icon of the pill. The pill Row is 40dp tall
                                        // and centres its children vertically, so the 24dp icon
                                        // sits (40 − 24) / 2 = 8dp from top and bottom. Its 8dp
                                        // start padding keeps it off the rounded left edge. The
                                        // pill's padding comes before its gradient background, so
                                        // the 16dp start and top offsets lie outside the coloured
                                        // area, while height(40dp) at the end of the chain sets
                                        // the painted size.
                                        Image(
                                            painter = painterResource(
                                                id = com.ralvitec.chatwithai.R.drawable.ic_vip
                                            ), contentDescription = null,
                                            modifier = Modifier
                                                .padding(start = 8.0.dp)
                                                .size(24.dp)
                                        )
                                        // The style starts from the theme's h6 and overrides
                                        // colour, size (20sp), the inter_medium font and bold
                                        // weight. A change to the theme's h6 therefore affects
                                        // only the properties not overridden here, such as letter
                                        // spacing and line height. The 12dp end padding keeps the
                                        // label clear of the pill's rounded right end, and the
                                        // zero top and bottom padding let the Row's vertical
                                        // centring place it.
                                        Text(
                                            text = stringResource(
                                                id = com.ralvitec.chatwithai.R.string.get_it_now
                                            ),
                                            style = MaterialTheme.typography.h6.copy(
                                                color = Color.White,
                                                fontSize = 20.sp,
                                                fontFamily = FontFamily(
                                                    Font(
                                                        resId = com.ralvitec.chatwithai.R.font.inter_medium
                                                    )
                                                ), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                                            ),
                                            modifier = Modifier
                                                .statusBarsPadding()
                                                .padding(
                                                    start = 8.dp,
                                                    top = 0.dp,
                                                    end = 12.dp,
                                                    bottom = 0.dp
                                                )
                                        )
                                    }
                                })
                        })
                } else {
                    // Premium users get a 10dp gap instead of the 174dp banner, which keeps a
                    // small top margin above the tab layout. The if/else sits inside the Column
                    // content, so a change in premium state swaps only these two nodes while the
                    // children after it keep their order. Below this, the premium value,
                    // showInterAds and onTemplateClicked are the only inputs HomeTabLayout
                    // receives from this function.
                    Spacer(
                        modifier = Modifier.height(10.0.dp)
                    )
                }
                val showInterAds = ShowInterAction(fragment)
                val onTemplateClicked = remember(goToChatScreen) {
                    // The remember is keyed on goToChatScreen, so the same callback wrapper is
                    // reused across recompositions. It is rebuilt only when a different lambda
                    // instance is passed in. showInterAds just above is not remembered and is
                    // created anew on every recomposition.
                    GoToChatWithSampleAction(goToChatScreen)
                }
                HomeTabLayout(
                    isPremium.value,
                    showInterAds,
                    onTemplateClicked
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            AppTheme.colors.backgroundLevel2,
                            shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,

                    content = {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp).height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.SpaceAround,

                            content = {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),

                                    content = {
                                        NewHomeButton(
                                            modifier = Modifier.padding(end = 5.0.dp).weight(1.0f)
                                                .background(
                                                    brush = Brush.verticalGradient(
                                                        colors = listOf(
                                                            Color(0xFF242931),
                                                            Color(0xFF2F3339)
                                                        )
                                                    ),
                                                    shape = RoundedCornerShape(16.dp)
                                                ),
                                            leadingIconResId = com.ralvitec.chatwithai.R.drawable.ic_ai_enhancer,
                                            label = stringResource(
                                                id = com.ralvitec.chatwithai.R.string.enhancer_ai_label
                                            ),
                                            onClicked = PhotoAIClickAction(
                                                fragment = fragment,
                                                isPremium = isPremium
                                            )
                                        )
                                        NewHomeButton(
                                            modifier = Modifier.padding(end = 5.0.dp).weight(1.0f)
                                                .background(
                                                    brush = Brush.verticalGradient(
                                                        colors = listOf(
                                                            Color(0xFF242931),
                                                            Color(0xFF2F3339)
                                                        )
                                                    ),
                                                    shape = RoundedCornerShape(16.dp)
                                                ),
                                            leadingIconResId = com.ralvitec.chatwithai.R.drawable.ic_video_player,
                                            label = stringResource(
                                                id = com.ralvitec.chatwithai.R.string.video_player_label
                                            ),
                                            onClicked = VideoClickAction(
                                                fragment = fragment,
                                                isPremium = isPremium
                                            )
                                        )
                                    })
                            })
                        Box(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            )
                                .fillMaxWidth()
                                .clickable(onClick = ShuffledChatLauncher(fragment, goToChatScreen, isPremium)),

                            content = {
                                Column(
                                    modifier = Modifier.fillMaxWidth().background(
                                        brush = Brush.linearGradient(
                                            colors = listOf(
                                                MaterialTheme.colors.primary,
                                                Color(0xFFE8FFC2)
                                            )
                                        ),
                                        shape = RoundedCornerShape(16.dp)
                                    ),

                                    content = {
                                        Row(
                                            modifier = Modifier.padding(
                                                top = 16.dp
                                            ),
                                            verticalAlignment = Alignment.CenterVertically,

                                            content = {
                                                Text(
                                                    text = stringResource(
                                                        id = com.ralvitec.chatwithai.R.string.chat_ai_label_appbar
                                                    ),
                                                    style = MaterialTheme.typography.h6.copy(
                                                        color = AppTheme.colors.materialColors.background,
                                                        fontFamily = FontFamily(
                                                            Font(
                                                                resId = com.ralvitec.chatwithai.R.font.inter_bold
                                                            )
                                                        ), fontWeight = FontWeight.Bold, fontSize = 20.sp
                                                    ),
                                                    modifier = Modifier
                                                        .statusBarsPadding()
                                                        .padding(
                                                            top = 0.dp,
                                                            bottom = 0.dp,
                                                            start = 16.dp,
                                                            end = 11.dp
                                                        )
                                                )
                                                Image(
                                                    painter = painterResource(
                                                        id = com.ralvitec.chatwithai.R.drawable.ic_arrow_home_button
                                                    ),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(20.0.dp),
                                                    colorFilter = ColorFilter.tint(
                                                        AppTheme.colors.materialColors.background
                                                    )
                                                )
                                            })
                                        Text(
                                            text = stringResource(
                                                id = com.ralvitec.chatwithai.R.string.chat_ai_subtitle
                                            ),
                                            style = MaterialTheme.typography.caption.copy(
                                                color = AppTheme.colors.materialColors.background.copy(alpha = 0.8f),
                                                fontFamily = FontFamily(
                                                    Font(
                                                        resId = com.ralvitec.chatwithai.R.font.inter_medium
                                                    )
                                                ),
                                                fontWeight = FontWeight.Medium,
                                                fontSize = 12.sp
                                            ),
                                            modifier = Modifier
                                                .statusBarsPadding()
                                                .padding(
                                                    start = 16.dp,
                                                    top = 4.dp,
                                                    bottom = 16.dp
                                                )
                                        )
                                    })
                                Image(
                                    painter = painterResource(
                                        id = com.ralvitec.chatwithai.R.drawable.chat_ai_home
                                    ),
                                    contentDescription = null,
                                    contentScale = ContentScale.Inside,
                                    modifier = Modifier
                                        .padding(
                                            start = 0.dp,
                                            top = 24.dp,
                                            end = 10.dp,
                                            bottom = 0.dp
                                        )
                                        .align(alignment = Alignment.TopEnd)
                                        .size(74.dp)
                                )
                            })
                    })
                if (shouldEnableBottomAds && !isPremium.value) {
                    // Both branches need shouldEnableBottomAds to be true and the collected
                    // premium value to be false. Because that value starts as false, an ad host
                    // can be composed briefly before a premium user's flag arrives. The source
                    // check is an exact, case-sensitive string comparison. Only "ironsource"
                    // selects the AndroidView branch, and every other value, including other
                    // spellings or casings, falls through to BannerAds.
                    if (adsSource == "ironsource") {
                        // Modifier order shapes this container. The background comes before the
                        // 5dp top padding, so a 5dp strip of bottomAdsSeparateColor shows above
                        // the ad view. heightIn also comes before the padding, so its 50 to 90dp
                        // bounds include that strip, which leaves the ad view 45 to 85dp.
                        // AndroidView calls the factory, built from the fragment, to create its
                        // view when first composed and keeps that view while this branch stays in
                        // composition.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .background(AppTheme.colors.bottomAdsSeparateColor)
                                .heightIn(50.dp, 90.dp)
                                .padding(
                                    top = 5.0.dp
                                ),
                            content = {
                                AndroidView(
                                    factory = FrameLayoutFactory(fragment),
                                    modifier = Modifier.fillMaxWidth()
                                )
                            })
                    } else {
                        // Fixed 60dp slot for the composable banner. The banner is aligned to the
                        // bottom end of the box, so any height it does not use is left above it.
                        // requireActivity() throws IllegalStateException if the fragment is not
                        // attached to an activity when this branch composes. The screen name is
                        // passed as the literal "HomeActivity".
                        Box(
                            modifier = Modifier.fillMaxWidth().height(60.dp),
                            content = {
                                BannerAds(
                                    screenName = "HomeActivity",
                                    adsUnitId = "ca-app-pub-0000000000000000/0000000000",
                                    activity = fragment.requireActivity(),
                                    modifier = Modifier.align(alignment = Alignment.BottomEnd)
                                )
                            })
                    }
                }
            })
    }
}
