/*
 * Builds the chat screen's top-level composition by creating remembered state for medium-ad
 * visibility, two native ad slots and the current chat model, and handing it to
 * ChatActivityScaffold inside DynamicMessageBoxTheme with the light theme. A soft-keyboard
 * listener flips the visibility state to false while the keyboard is shown. The listener is
 * registered through KeyboardUtils.sListenerMap, which holds one KeyboardUtils per listener. The
 * registration block sits outside any effect, so each recomposition detaches the earlier entry and
 * attaches a new one.
 */
package com.ralvitec.chatwithai.ui.chat

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.ralvitec.chatwithai.utils.KeyboardUtils
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class ChatActivityContent(
    private val activity: ChatActivity,
    private val act: ChatActivity,
    private val isEnableSendChat: Ref.BooleanRef,
    private val isChatEnabled: Boolean,
    private val isChatArt: Boolean,
) {
    @Composable
    operator fun invoke() {
        // True shows the medium native ad; only the keyboard listener below changes it.
        val showNativeMediumAds = remember { mutableStateOf(true) }
        val nativeAdsItem = remember { mutableStateOf<NativeAd?>(null) }
        val nativeAdsItemSmall = remember { mutableStateOf<NativeAd?>(null) }
        // Placeholder model with empty strings and zero counts; ChatActivityScaffold replaces it
        // once from the last stored message.
        val modelChat =
            remember { mutableStateOf(ChatModel("", "", 0, 0, false)) }
        // Remembered so the same listener instance serves as the map key on every recomposition; a
        // fresh instance would never match containsKey and old layout listeners would pile up on
        // the view tree.
        val keyboardListener = remember {
            KeyboardUtils.SoftKeyboardToggleListener { isVisible ->
                showNativeMediumAds.value = !isVisible
            }
        }

        // listen keyboard: drop an earlier registration of the same listener, then attach a new one
        val listenerMap = KeyboardUtils.sListenerMap
        if (listenerMap.containsKey(keyboardListener)) {
            val previous = listenerMap[keyboardListener]!!
            previous.mCallback = null
            previous.mRootView.viewTreeObserver.removeOnGlobalLayoutListener(previous)
            listenerMap.remove(keyboardListener)
        }
        // Reached on every recomposition, so there is at most one live KeyboardUtils per listener
        // at a time.
        val keyboardUtils = KeyboardUtils()
        keyboardUtils.prevValue = null
        keyboardUtils.mCallback = keyboardListener
        // First child of the content frame, the root of the view the activity set as its content.
        keyboardUtils.mRootView =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        keyboardUtils.mRootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardUtils)
        keyboardUtils.mScreenDensity = activity.resources.displayMetrics.density
        // Stored so the next recomposition can find this instance and detach it.
        listenerMap[keyboardListener] = keyboardUtils

        DynamicMessageBoxTheme(
            darkTheme = false,
            rootUi = {
                ChatActivityScaffold(
                    activity,
                    act,
                    modelChat,
                    nativeAdsItem,
                    nativeAdsItemSmall,
                    isEnableSendChat,
                    isChatEnabled,
                    isChatArt,
                    showNativeMediumAds
                )()
            })
    }
}
