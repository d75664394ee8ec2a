/*
 * Drives SettingActivity's Compose rows through their semantics. click finds the first clickable
 * node matching a predicate in any Compose root of the window, invokes its OnClick action, and
 * idles the main looper so any started Intent is recorded. clickRow pairs that with reading
 * Robolectric's next started Intent, and chosen unwraps an ACTION_CHOOSER to the Intent inside it.
 * Premium state comes from an entitlement written to purchase_db before the activity is built.
 * openSettings waits for the rows to appear before anything is clicked.
 */
package com.ralvitec.chatwithai.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.ui.webview.WebViewActivity
import com.ralvitec.chatwithai.utils.AppConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unstatic.lib.db.BillingLocalDb

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun eachRowFiresItsIntentAndBackCloses() {
        val settings = openSettings()
        // A free user sees no Manage subscriptions row.
        assertFalse("Manage subscriptions" in settings.screenTexts())

        val language = settings.clickRow("Language")
        assertEquals(LanguageActivity::class.java.name, language.component?.className)
        assertTrue(language.getBooleanExtra(LanguageActivity.EXTRA_SHOW_BACK, false))

        val rate = settings.clickRow("Rate us")
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate us opens the store page through a market: URI for the app's own package.
        assertEquals("market://details?id=com.ralvitec.chatwithai", rate.dataString)

        // No Gmail here, so the mail goes through a chooser limited to mail apps.
        val feedback = settings.clickRow("Send feedback").chosen()
        assertEquals(Intent.ACTION_SEND, feedback.action)
        // The outer Intent is ACTION_SEND, carrying the feedback address. Its selector's mailto:
        // data is what limits the chooser to mail apps.
        assertEquals("mailto:", feedback.selector?.dataString)
        assertArrayEquals(arrayOf(AppConfig.feedbackEmail), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL))

        val share = settings.clickRow("Share with friends").chosen()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            "http://play.google.com/store/apps/details?id=com.ralvitec.chatwithai",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        val privacy = settings.clickRow("Privacy policy")
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, privacy).setup().get()
        val webView = page.requireViewById<WebView>(R.id.web_view)
        // The shadow records the last URL the WebView was asked to load, which must be the privacy
        // policy address from AppConfig.
        assertEquals(AppConfig.privacyPolicyURL, shadowOf(webView).lastLoadedUrl)
        assertTrue("Privacy policy" in page.screenTexts())
        page.requireViewById<View>(R.id.btn_close).performClick()
        assertTrue(page.isFinishing)

        // The back button is reached as the first clickable node with no Text. Rows carry their
        // merged texts, so none of them matches.
        settings.click { it.config.getOrNull(SemanticsProperties.Text) == null }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun feedbackWithoutAnEmailAppSaysSo() {
        // checkActivities(true) makes startActivity fail for an Intent no installed activity
        // resolves. That is the no-email-app case, which must show the toast instead.
        shadowOf(app).checkActivities(true)
        openSettings().click { it.hasText("Send feedback") }
        assertEquals(app.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun manageSubscriptionsShowsForAPremiumUserAndOpensTheStoresSubscriptions() {
        // The test's own call makes the user premium: an entitlement in the purchase database.
        val billingDb = Room.databaseBuilder(app, BillingLocalDb::class.java, "purchase_db")
            .allowMainThreadQueries()
            .build()
        // A yearly subscription row in purchase_db is what makes the settings show the Manage
        // subscriptions row.
        billingDb.entitlementDao.insert(Entitlement("ralvitec.yearly", "subs", "test-token", null, false))
        billingDb.close()
        val settings = openSettings()
        waitFor { "Manage subscriptions" in settings.screenTexts() }

        val manage = settings.clickRow("Manage subscriptions")
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals(AppConfig.manageSubscriptionsURL, manage.dataString)
    }

    private fun openSettings(): SettingActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { "Privacy policy" in settings.screenTexts() }
        return settings
    }

    private fun Activity.clickRow(text: String): Intent {
        click { it.hasText(text) }
        // Reads and removes the Intent the click just started.
        return shadowOf(this).nextStartedActivity
    }

    private fun Intent.chosen(): Intent {
        assertEquals(Intent.ACTION_CHOOSER, action)
        // getParcelableExtra without a class argument is deprecated on newer API levels. The
        // suppression keeps the older form, and !! fails the test if no Intent is wrapped.
        @Suppress("DEPRECATION")
        return getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * True only if one of the node's Text entries equals text exactly. A node without a Text
     * property gives false.
     */
    private fun SemanticsNode.hasText(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Clicks the first clickable Compose node (rows merge their texts into it) that [matches]. */
    private fun Activity.click(matches: (SemanticsNode) -> Boolean) {
        // Gathers every Compose root in the view tree, not just the first, since click searches
        // them all in order.
        fun roots(view: View): List<ViewRootForTest> {
            val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }
            return listOfNotNull(view as? ViewRootForTest) + children.orEmpty().flatMap(::roots)
        }
        // Pre-order search: a node is tested before its children, so a clickable row matches
        // before any child inside it.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config && matches(it) }
                ?: node.children.firstNotNullOfOrNull(::find)
        // rootSemanticsNode is the merged tree, so a row's child texts are folded into its
        // clickable node. firstNotNullOf throws if no root holds a match.
        val node = roots(window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling the main looper runs the work the click posted, so clickRow can read the started
        // Intent right after.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
