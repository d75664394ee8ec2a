/*
 * Gives each ad placement one pool, all created together the first time AdProvider is touched.
 * Every pool wraps a unit of its ad type built on the same AD_UNIT_ID, and each pool name equals
 * the AppPreferences key of the flag that switches that placement.
 */
package com.ralvitec.chatwithai.ads

import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.interstitial.IntersAdPool
import com.fenvano.ads.interstitial.IntersAdUnit
import com.fenvano.ads.native_.NativeAdPool
import com.fenvano.ads.native_.NativeAdUnit
import com.fenvano.ads.openapp.AppOpenAdPool
import com.fenvano.ads.openapp.AppOpenAdUnit
import com.fenvano.ads.reward.RewardAdPool
import com.fenvano.ads.reward.RewardAdUnit

/** The app's ad pools, one per placement; the unit id is the placeholder the screens use too. */
object AdProvider {
    private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    val intersSplashPool = IntersAdPool("inters_splash", IntersAdUnit(AD_UNIT_ID))
    val intersAllPool = IntersAdPool("inter_all", IntersAdUnit(AD_UNIT_ID))
    val rewardOutOfMessagesPool = RewardAdPool("reward_out_of_messages", RewardAdUnit(AD_UNIT_ID))
    /**
     * Native units also take the placement name and get their own new AdCallback, unlike the other
     * unit types.
     */
    val nativeChatPool = NativeAdPool("native_ads_chat", NativeAdUnit(AD_UNIT_ID, "native_ads_chat", AdCallback()))
    val nativeChatSmallPool =
        NativeAdPool("native_ads_chat_small", NativeAdUnit(AD_UNIT_ID, "native_ads_chat_small", AdCallback()))
    val appOpenPool = AppOpenAdPool("ads_app_open", AppOpenAdUnit(AD_UNIT_ID))
}
