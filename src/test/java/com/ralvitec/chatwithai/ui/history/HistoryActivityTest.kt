/*
 * Checks that a conversation written through MessageRepository appears in HistoryActivity and is
 * removed through its delete dialog. The test builds its own repository on the database DataModule
 * provides, saves one group holding a question and an answer, and only then starts the activity.
 * The delete icon has no text to tap by, so tapDeleteIcon finds the first Compose root in the view
 * tree and searches its unmerged semantics for the icon's shape of node.
 */
package com.ralvitec.chatwithai.ui.history

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.data.di.DataModule
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    @Test
    fun aSavedConversationShowsAndIsDeletedThroughTheDialog() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = DataModule().provideChatBotDatabase(context)
        val repository = MessageRepository(db.messageDao, db.remainingMessageDao, db.groupMessageDao, DataModule().provideAPIService())
        // The id returned by createGroup is used as groupId for both messages. The lastUpdatedAt
        // values of 1_000 and 2_000 make the answer the later message.
        val group = runBlocking {
            repository.createGroup().also {
                repository.addMessage(MessageEntity(groupId = it, text = "What is a haiku?", lastUpdatedAt = 1_000, messageType = MessageType.SENT, modelChat = "gpt-4omini"))
                repository.addMessage(MessageEntity(groupId = it, text = "A poem in three lines.", lastUpdatedAt = 2_000, messageType = MessageType.RECEIVED, modelChat = "gpt-4omini"))
            }
        }

        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitFor { "A poem in three lines." in history.screenTexts() }
        // At this point the card shows only the answer text, not the question.
        assertFalse("What is a haiku?" in history.screenTexts())

        history.tapDeleteIcon()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the group's stored messages and the on-screen text must be gone, so the deletion
        // has to reach the database as well as the list.
        waitFor { runBlocking { repository.getMessages(group).first() }.isEmpty() && "A poem in three lines." !in history.screenTexts() }
        // The test's own database handle is closed only after the final check has passed.
        db.close()
    }

    /** Taps the card's delete icon: the one clickable node with no text, label or children. */
    private fun HistoryActivity.tapDeleteIcon() {
        // Depth-first search that returns the first ViewRootForTest found. A view that is neither
        // a Compose root nor a ViewGroup yields null.
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
        // A node matches only if it is a leaf, has OnClick, and has neither Text nor
        // ContentDescription. Otherwise its children are searched in order, so the first such leaf
        // in tree order is the one tapped.
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf {
            it.children.isEmpty() && SemanticsActions.OnClick in it.config &&
                SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        } ?: node.children.firstNotNullOfOrNull(::find)
        // The unmerged tree is searched so the icon stays a node of its own instead of being
        // folded into the card.
        val icon = find(composeRoot(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
        icon.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
