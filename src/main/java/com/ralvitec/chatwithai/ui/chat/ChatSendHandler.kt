/*
 * Turns a Compose callback value into a chat send, choosing between two behaviours by kind. The
 * public constructors set kind to 0 or 1 and store either a FocusManager or the message text in
 * extra. On each call, the handler sends through the activity's chatViewModel only if one of three
 * things holds: slot3's count is positive, a flag slot is not false, or the message needs an
 * interstitial. A network must also be connected, otherwise a NoInternetDialog is shown. If none
 * of the three hold, the message and current list are parked in lastMessageBeforeWatchAds. A pro
 * model sends nothing and opens UpgradeV2Activity instead.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.ads.nativepool.PendingChatMessage
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.dialog.NoInternetDialog
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity

// kind 0 sends a typed message, kind 1 picks a chat model and then sends
internal class ChatSendHandler private constructor(
    private val flag: Boolean,
    private val activity: ChatActivity,
    private val extra: Any,
    private val slot3: State<*>,
    private val slot4: MutableState<*>,
    private val slot5: MutableState<*>,
    private val slot6: MutableState<*>,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Kind 0 stores the FocusManager in extra, and the callback value is the typed text.
     */
    constructor(flag: Boolean, activity: ChatActivity, owner: FocusManager, slot3: State<*>, slot4: MutableState<*>, slot5: MutableState<*>, slot6: MutableState<*>) : this(flag, activity, owner, slot3, slot4, slot5, slot6, 0)
    /**
     * Kind 1 stores the message in extra, and the callback value is the picked model. Arguments
     * map by name despite the swapped order, so slot4 here is the model selection state.
     */
    constructor(flag: Boolean, message: String, activity: ChatActivity, slot4: MutableState<*>, slot3: State<*>, slot5: MutableState<*>, slot6: MutableState<*>) : this(flag, activity, message, slot3, slot4, slot5, slot6, 1)
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val owner = extra as FocusManager
                val message = value as String
                // This is true when flag is set or the text begins with "/image". For example,
                // "/image cat" is true even when flag is false, and it forces the send path.
                val shouldShowInterstitial = flag || message.startsWith("/image")

                // Otherwise the message is kept until an ad has been watched
                if ((slot3.value as Number).toInt() > 0 || slot4.value != false || shouldShowInterstitial) {

                    // The device counts as connected only when activeNetworkInfo is non-null and
                    // reports isConnected.
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                    if (connectivityManager!!.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                        // The list from slot5 and the model key from slot6 are read at call time,
                        // so whatever those states hold right now is sent.
                        activity.chatViewModel.sendMessage(
                            activity,
                            slot5.value as List<ChatMessage>,
                            message,
                            (slot6.value as ChatModel).key
                        )
                    } else {
                        // Nothing is parked in this branch, so an offline message is not kept for
                        // later.
                        val dialog = NoInternetDialog()
                        dialog.show(activity.supportFragmentManager, "NoInternetDialog")
                    }

                } else {
                    // The message is parked together with the list slot5 currently holds. Focus is
                    // then taken off the input.
                    activity.chatViewModel.lastMessageBeforeWatchAds = PendingChatMessage(message, slot5.value as List<ChatMessage>)
                    owner.clearFocus()
                }
            }
            else -> {
                val message = extra as String
                val model = value as ChatModel
                val shouldShowInterstitial = flag || message.startsWith("/image")
                // A non-pro model is written into slot4 before the send check. The new selection
                // therefore stays even when the send is deferred or offline.
                if (!model.isPro) {
                    (slot4 as MutableState<Any?>).value = model

                    // Same send rule as kind 0, with slot5 playing the flag role that slot4
                    // plays there.
                    if ((slot3.value as Number).toInt() > 0 || slot5.value != false || shouldShowInterstitial) {

                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                        if (connectivityManager!!.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                            // The key is read back from slot4, which was just set, so it equals
                            // model.key.
                            activity.chatViewModel.sendMessage(
                                activity,
                                slot6.value as List<ChatMessage>,
                                message,
                                (slot4.value as ChatModel).key
                            )
                        } else {
                            val dialog = NoInternetDialog()
                            dialog.show(activity.supportFragmentManager, "NoInternetDialog")
                        }
                    } else {
                        // Unlike kind 0, focus is not cleared here because this kind holds no
                        // FocusManager.
                        activity.chatViewModel.lastMessageBeforeWatchAds = PendingChatMessage(message, slot6.value as List<ChatMessage>)
                    }
                } else {
                    // For a pro model, the selection is left unchanged and the message is neither
                    // sent nor parked.
                    activity.isShowDialogPremium = false
                    val intent = Intent(activity, UpgradeV2Activity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("from", "chat_model_list")
                    activity.startActivity(intent)
                }
            }
        }
    }
}
