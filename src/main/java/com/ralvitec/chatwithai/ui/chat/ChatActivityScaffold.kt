/*
 * Turns the chat view model's flows into Compose state and feeds them, with the state from
 * ChatActivityContent, into ChatActivityBody inside a Surface. On the first non-empty message list
 * it restores the chat model from the last message, guarded by a flag on the activity. Effects
 * keyed on state sync the purchase flag, raise the regenerate action or an API-key toast after an
 * answer request, and color the status bar. For users whose premium flag is false, it loads one
 * native ad into each of the two ad slots.
 */
package com.ralvitec.chatwithai.ui.chat

import android.widget.Toast
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.L
import com.ralvitec.chatwithai.BuildConfig
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChatActivityScaffold(
    private val activity: ChatActivity,
    private val act: ChatActivity,
    private val modelChat: MutableState<ChatModel>,
    private val nativeAdsItem: MutableState<NativeAd?>,
    private val nativeAdsItemSmall: MutableState<NativeAd?>,
    private val isEnableSendChat: Ref.BooleanRef,
    private val isChatEnabled: Boolean,
    private val isChatArt: Boolean,
    private val showNativeMediumAds: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        val colors = MaterialTheme.colors
        val background = colors.background

        // Starts as an empty list, so the restore check below is skipped until the flow emits.
        val messages = activity.chatViewModel.messages.collectAsState(listOf())
        // The activity-level flag makes the restore happen once per activity, so later model
        // changes by the user are not overwritten on recomposition; e.g. a history ending in a
        // message of another model sets modelChat to that model once, then never again.
        if (messages.value.isNotEmpty() && !activity.firstInitModelChat) {
            val model = L.getChatModel(messages.value.last().modelChat)
            modelChat.value = model
            activity.firstInitModelChat = true
        }
        val isLoading = activity.chatViewModel.shouldShowLoadingMessage.collectAsState(false)
        val streamingMessage = activity.chatViewModel.streamingMsgState.collectAsState(null)
        val streamingMsgId = activity.chatViewModel.streamingMsgId.collectAsState(null)
        val regeneratedMsgId = activity.chatViewModel.regenerateMsgId.collectAsState(null)
        val remainingMessageCount = activity.chatViewModel.remainingMessageCount.collectAsState(0)
        val remainImageMsgCount = activity.chatViewModel.remainImageMsgCount.collectAsState(0L)
        // A new holder is made on each recomposition and its element set to the remembered -1
        // before ChatActivityBody receives it.
        val reloadNativeAds = Ref.IntRef()
        reloadNativeAds.element = remember { -1 }
        // Null until the flow emits; ads load only on an explicit false, so an unknown status
        // loads nothing.
        val isUserPremium = activity.chatViewModel.isPremium.collectAsState(null)
        val isRequestAnswerState = activity.chatViewModel.requestAnswerState.collectAsState(null)
        val isChatHistoryEmpty = activity.chatViewModel.isChatHistoryEmpty.collectAsState(false)

        // getString falls back to the resource when the key is missing, and the elvis covers an
        // intent with no extras at all.
        val templateMsg1 = activity.intent.extras?.getString(
            "templateMsg1",
            activity.getString(R.string.sugestion_message_1)
        ) ?: activity.getString(R.string.sugestion_message_1)
        val templateMsg2 = activity.intent.extras?.getString(
            "templateMsg2",
            activity.getString(R.string.sugestion_message_2)
        ) ?: activity.getString(R.string.sugestion_message_2)

        val coroutineScope = rememberCoroutineScope()

        // Any non-zero remaining image count counts as purchased: 0 gives false, 5 gives true; the
        // effect reruns whenever the count changes.
        LaunchedEffect(remainImageMsgCount.value) {
            activity.chatViewModel.isUserPurchased = remainImageMsgCount.value != 0L
        }

        // Restarts on each new state value, cancelling the previous run, including a pending toast
        // delay.
        LaunchedEffect(isRequestAnswerState.value) {
            // Skips the first request state, so only later answer requests update the regenerate
            // action.
            if (isRequestAnswerState.value != null && isRequestAnswerState.value?.isNotFirst == true) {
                activity.apply {
                    // The regenerate action is shown only when requestAnswerState is -1, together
                    // with the current remaining count and premium flag.
                    remainingMessageCount.value?.let { it1 ->
                        chatViewModel.isShowActionRegenerate.emit(
                            isShow = isRequestAnswerState.value?.requestAnswerState == -1,
                            remainingMessageCount = it1,
                            isPremium = isUserPremium.value
                        )
                    }

                    // A state of -2 shows the API-key toast after 300 ms; if a new state arrives
                    // during that delay, this run is cancelled and no toast appears.
                    if (isRequestAnswerState.value?.requestAnswerState == -2) {
                        delay(300)
                        // Posted through the activity's lifecycleScope on the main thread, so the
                        // toast is tied to the activity's lifecycle, not to this effect.
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(
                                act,
                                "Something wrong, please go to Setting to re-check API KEY!!!!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }

        // Reruns when the theme's background color changes.
        LaunchedEffect(background) {
            systemUiController.setStatusBarColor(color = background)
        }

        if (isUserPremium.value == false) {
            // Runs once each time this branch enters composition; the loads go into the remembered
            // scope, so they outlive this effect if the user turns premium mid-load.
            LaunchedEffect(true) {
                coroutineScope.launch(Dispatchers.IO) {
                    // Debug builds use a fixed ad unit id; release builds read it from
                    // R.string.ads_native.
                    val adLoader: AdLoader =
                        AdLoader.Builder(
                            activity,
                            if (BuildConfig.DEBUG) "ca-app-pub-3940256099942544/2247696110" else activity.getString(
                                R.string.ads_native
                            )
                        )
                            .forNativeAd { nativeAd ->
                                if (isActivityDestroyed(activity)) {
                                    nativeAd.destroy()
                                } else {
                                    // Cleanup old ad instance if any
                                    nativeAdsItem.value?.destroy()
                                    // Assigning the state recomposes whatever in ChatActivityBody
                                    // reads the medium slot.
                                    nativeAdsItem.value = nativeAd
                                }
                            }.withAdListener(object : AdListener() {
                                // Load failures are ignored, leaving the slot null or holding its
                                // previous ad.
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                }
                            })
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .build()
                            )
                            .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
                // Same request with the same ad unit, but the result fills the small slot.
                coroutineScope.launch(Dispatchers.IO) {
                    val adLoader: AdLoader =
                        AdLoader.Builder(
                            activity,
                            if (BuildConfig.DEBUG) "ca-app-pub-3940256099942544/2247696110" else activity.getString(
                                R.string.ads_native
                            )
                        )
                            .forNativeAd { nativeAd ->
                                if (isActivityDestroyed(activity)) {
                                    nativeAd.destroy()
                                } else {
                                    // Cleanup old ad instance if any
                                    nativeAdsItemSmall.value?.destroy()
                                    nativeAdsItemSmall.value = nativeAd
                                }
                            }.withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                }
                            })
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .build()
                            )
                            .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }

        val focusManager = LocalFocusManager.current
        Surface(color = MaterialTheme.colors.background) {
            // Arguments are positional, so their order must match ChatActivityBody's parameter
            // list.
            ChatActivityBody(
                activity,
                isEnableSendChat,
                isChatEnabled,
                isChatArt,
                streamingMsgId,
                remainingMessageCount,
                isUserPremium,
                messages,
                focusManager,
                act,
                isLoading,
                streamingMessage,
                regeneratedMsgId,
                isChatHistoryEmpty,
                remainImageMsgCount,
                modelChat,
                nativeAdsItemSmall,
                showNativeMediumAds,
                reloadNativeAds,
                nativeAdsItem
            )
        }
    }
}
