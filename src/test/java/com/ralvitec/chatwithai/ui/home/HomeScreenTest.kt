/*
 * Starts HomeActivity, with its HomeFragment, and checks what home offers. Templates open
 * ChatActivity with the right extras, the premium banner shows only to free users, a native ad
 * fills its slot, and a single bottom banner loads. Each test waits for text to appear, taps by
 * text through the shared tap helper, and reads the started Intent through nextStarted. Premium
 * state comes from an entitlement row written to the purchase_db Room database before the activity
 * is built. Ad behaviour is switched through AppPreferences and HomeNativeAdManager fields set
 * beforehand.
 */
package com.ralvitec.chatwithai.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ads.HomeNativeAdManager
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.tap
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.HomeActivity
import com.ralvitec.chatwithai.ui.chat.ChatActivity
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unstatic.lib.db.BillingLocalDb

/** The home screen as the app starts it: HomeActivity with its HomeFragment, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeScreenTest {
    @Test
    fun templateTapOpensChatWithThatTemplate() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val template = home.getString(R.string.popular_tab_template_1)
        // "PRO" in the app bar: the screen knows that the user is free
        waitFor { home.screenTexts().let { template in it && "PRO" in it } }

        home.tap(template)

        // nextStarted waits for the Intent the tap produced instead of reading the queue once.
        val chat = home.nextStarted()
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(template, chat.getStringExtra("msg"))
        // the next two templates of the same tab become the chat's suggestions
        assertEquals(home.getString(R.string.popular_tab_template_2), chat.getStringExtra("templateMsg1"))
        assertEquals(home.getString(R.string.popular_tab_template_3), chat.getStringExtra("templateMsg2"))
        // The default passed here is true, so the check fails both when the extra is missing and
        // when it is true.
        assertFalse(chat.getBooleanExtra("chart_art_feature", true))
        // The default of 0 makes the check fail when the extra is missing. A template chat is sent
        // with groupId -1.
        assertEquals(-1, chat.getIntExtra("groupId", 0))
        // Only the presence of deviceId is checked, not its value.
        assertTrue(chat.hasExtra("deviceId"))
    }

    @Test
    fun premiumBannerOpensUpgradeForFreeUser() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val banner = home.getString(R.string.premium_plan)
        waitFor { home.screenTexts().let { banner in it && "PRO" in it } }

        home.tap(banner)

        assertEquals(UpgradeV2Activity::class.java.name, home.nextStarted().component?.className)
    }

    @Test
    fun premiumUserSeesNoBanner() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Opens the same purchase_db database name the app uses. allowMainThreadQueries lets the
        // insert run on the test thread, and the handle is closed before the activity opens its
        // own connection.
        val db = Room.databaseBuilder(app, BillingLocalDb::class.java, "purchase_db").allowMainThreadQueries().build()
        db.entitlementDao.insert(Entitlement("ralvitec.lifetime", "inapp", "token", null, true))
        db.close()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val template = home.getString(R.string.popular_tab_template_1)
        // Both conditions are read from one snapshot of the screen texts, so the banner's absence
        // is checked only once the templates have appeared.
        waitFor { home.screenTexts().let { template in it && home.getString(R.string.premium_plan) !in it } }
    }

    @Test
    fun aNativeAdWithoutMediaFillsTheHomeAdSlot() {
        // from the second session on, a free user's home shows its native ad
        AppPreferences.countAppSession = 2
        // The anonymous NativeAd returns no media content, the case this test covers. The shared
        // field is cleared in finally so later tests never see this ad.
        HomeNativeAdManager.currentNativeAd = object : NativeAd("home") {
            override fun getMediaContent(): MediaContent? = null
        }
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            waitFor { "Stand-in native ad (home)" in home.screenTexts() }
        } finally {
            HomeNativeAdManager.currentNativeAd = null
        }
    }

    @Test
    fun collapsibleChatBannersOutsideHomeCollapsibleModeLoadOneBottomBanner() {
        // With the collapsible chat banner flag on, home still ends up with exactly one AdView in
        // its tree.
        AppPreferences.bannerAdsChatCollaps = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A non-null responseInfo marks an AdView that has loaded. The count is taken only after
        // that.
        waitFor { home.adViews().any { it.responseInfo != null } }
        assertEquals(1, home.adViews().size)
    }

    private fun Activity.adViews(): List<AdView> {
        // Collects every AdView in the tree, each view before its children, going down through
        // every ViewGroup.
        fun walk(view: View): List<AdView> =
            listOfNotNull(view as? AdView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(window.decorView)
    }

    private fun Activity.nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the first non-null value is saved
        // into next before the loop ends.
        waitFor { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}
