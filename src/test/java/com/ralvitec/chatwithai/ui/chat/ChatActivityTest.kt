/*
 * Drives ChatActivity end to end under Robolectric. Each test seeds the message quota in the chat
 * database, opens the activity with an Intent carrying the prompt, taps through the screen, and
 * then checks both what is shown and what the repository stored. openChat must run before any
 * helper that reads activity or viewModel, because it fills those lateinit fields. makePremium
 * must run before openChat, so the entitlement already exists when the screen starts.
 * storedMessages returns a single snapshot, so callers poll it inside waitFor until the expected
 * rows appear.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.TestChatBotApplication
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import com.ralvitec.chatwithai.data.di.DataModule
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.data.local.RemainingMessage
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.tap
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.dialog.OutOfChatDialog
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * Set by openChat. A second openChat replaces both this field and viewModel, so later reads
     * see the newly built screen.
     */
    private lateinit var activity: ChatActivity
    private lateinit var viewModel: ChatViewModel

    /** Opens the chat as home does, with [freeMessages] left (as the splash seeds them) and [msg] in the input. */
    private fun openChat(freeMessages: Int, msg: String, artMode: Boolean = false) {
        // The quota row is written on the IO dispatcher and this database handle is closed before
        // the activity is built, so the activity reads the seeded count through its own
        // connection. The row always uses id 1.
        runBlocking(Dispatchers.IO) {
            DataModule().provideChatBotDatabase(ApplicationProvider.getApplicationContext()).run {
                remainingMessageDao.addConfig(RemainingMessage(freeMessages, id = 1))
                close()
            }
        }
        // The extra "msg" fills the chat input. The extra "chart_art_feature" switches the chat
        // into picture mode, which only the art test sets to true.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java)
            .putExtra("msg", msg)
            .putExtra("chart_art_feature", artMode)
        activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // ViewModelProvider on the activity returns the instance held in that activity's store, so
        // the test and the screen share one ChatViewModel.
        viewModel = ViewModelProvider(activity)[ChatViewModel::class.java]
        // Waiting until messageQuota equals the seeded count makes sure the database value has
        // reached the UI state before any tap relies on it.
        waitFor { viewModel.composeUIState.value.messageQuota == freeMessages }
    }

    /**
     * Inserting a yearly subscription entitlement into the billing database is how these tests
     * make the user premium.
     */
    private fun makePremium() = runBlocking(Dispatchers.IO) {
        DataModule().provideBillingDatabase(ApplicationProvider.getApplicationContext<TestChatBotApplication>())
            .entitlementDao.insert(Entitlement("ralvitec.yearly", "subs", "purchase-token", null, false))
    }

    /**
     * Takes only the first emission of the grouping flow. The result never updates by itself, so
     * tests call this again inside waitFor.
     */
    private fun storedMessages() = runBlocking { viewModel.repository.getMessageGrouping().first() }

    @Test
    fun aPromptIsAnsweredAsItStreamsInAndKeptInANewGroup() {
        openChat(freeMessages = 3, msg = "Tell me a joke")
        waitFor { activity.getString(com.ralvitec.chatwithai.R.string.default_msg) in activity.screenTexts() }

        activity.tap("Send")
        // Two conditions must both hold. The request state must be back at Initialized, meaning
        // the answer has finished arriving, and two rows must be stored, the question and the
        // reply.
        waitFor { viewModel.requestAnswerState.value == RequestAnswerState.Initialized && storedMessages().size == 2 }

        // The expected reply spells out counts for the prompt: "Tell me a joke" has 4 words and 14
        // characters, spaces included.
        val answer = "gpt-4omini read your message \"Tell me a joke\": 4 words, 14 characters, the first message of this chat."
        val (question, reply) = storedMessages()
        assertEquals(listOf("Tell me a joke" to MessageType.SENT, answer to MessageType.RECEIVED), listOf(question, reply).map { it.text to it.messageType })
        assertEquals(question.groupId, reply.groupId)
        // The pair was filed in a newly created group, not in group 1.
        assertTrue(question.groupId != 1)
        waitFor { answer in activity.screenTexts() }
        // One send used one message, so the seeded quota of 3 drops to 2.
        assertEquals(2, viewModel.composeUIState.value.messageQuota)
    }

    private fun shownDialog(): OutOfChatDialog {
        var dialog: OutOfChatDialog? = null
        // Keeps the fragment found under the tag and waits until it is resumed, so its binding can
        // be clicked.
        waitFor { (activity.supportFragmentManager.findFragmentByTag("OutOfChatDialog") as OutOfChatDialog?)?.also { dialog = it }?.isResumed == true }
        return dialog!!
    }

    @Test
    fun aFreeUserWithNoMessagesLeftGetsTheDialogAtOnceAndAtSendAfterCloseAndAWatchedAdGivesTwoMore() {
        openChat(freeMessages = 0, msg = "Hello there")

        // Closing the dialog stores nothing and leaves the typed text in chatInput, so the next
        // Send can retry it.
        shownDialog().binding.closeBtn.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("OutOfChatDialog") == null }
        assertEquals(emptyList<Any>(), storedMessages())
        assertEquals("Hello there", viewModel.chatInput.value)

        activity.tap("Send")
        // Watching the ad raises the quota from 0 to 2. The following send then uses one, leaving
        // 1.
        shownDialog().binding.watchAds.performClick()
        waitFor { viewModel.composeUIState.value.messageQuota == 2 }
        activity.tap("Send")
        waitFor { storedMessages().size == 2 && viewModel.composeUIState.value.messageQuota == 1 }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aPremiumUserIsNotLimited() {
        // The entitlement is written before openChat so the screen starts as premium.
        makePremium()
        openChat(freeMessages = 0, msg = "Hello there")
        waitFor { viewModel.composeUIState.value.isUserPremium }

        activity.tap("Send")
        waitFor { storedMessages().size == 2 && storedMessages()[1].text.isNotEmpty() && viewModel.requestAnswerState.value == RequestAnswerState.Initialized }
        // The quota stays at 0 after a full answer, so premium sends are not counted against it.
        assertEquals(0, viewModel.composeUIState.value.messageQuota)
    }

    @Test
    fun gpt4OpensTheUpgradeScreenForAFreeUserAndAnswersAPremiumUser() {
        openChat(freeMessages = 3, msg = "Hello there")

        // For a free user, tapping GPT4 starts UpgradeV2Activity with from=chat_model_list and
        // leaves the model at gpt-4omini.
        activity.tap("GPT4")
        val upgrade = shadowOf(activity).nextStartedActivity
        assertEquals(UpgradeV2Activity::class.java.name, upgrade.component!!.className)
        assertEquals("chat_model_list", upgrade.getStringExtra("from"))
        assertEquals("gpt-4omini", viewModel.chatModel.value.key)

        makePremium()
        // The second openChat builds a new activity, which sees the entitlement, and replaces both
        // the activity and viewModel fields.
        openChat(freeMessages = 3, msg = "Hello there")
        waitFor { viewModel.composeUIState.value.isUserPremium }
        activity.tap("GPT4")
        activity.tap("Send")
        waitFor { storedMessages().size == 2 && viewModel.requestAnswerState.value == RequestAnswerState.Initialized }
        // Both the question and the answer record the model chosen at send time.
        assertEquals(listOf("gpt-4o", "gpt-4o"), storedMessages().map { it.modelChat })
        assertTrue(storedMessages()[1].text.startsWith("gpt-4o read your message"))
    }

    @Test
    fun anArtPromptIsStoredAsAPictureWithTheReturnedUrl() {
        openChat(freeMessages = 3, msg = "a red fox", artMode = true)

        activity.tap("Send")
        waitFor { storedMessages().isNotEmpty() }

        // An art prompt stores exactly one RECEIVED row. Its text is the prompt and its imageUrl
        // lies under the backend's images/ path; single() fails if any other row was stored.
        val picture = storedMessages().single()
        assertEquals(MessageType.RECEIVED, picture.messageType)
        assertEquals("a red fox", picture.text)
        assertTrue(picture.imageUrl!!.startsWith(TestChatBotApplication.aiBackend.url() + "images/"))
        assertEquals(picture.imageUrl, viewModel.getSelectedStringResultChartItem())

        activity.tap("Save")
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to Photos" }
        // Saving inserts exactly one row, into MediaStore's external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.contentResolver).insertStatements.single().uri)
    }
}
