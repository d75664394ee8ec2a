/*
 * Builds the chat activity's Compose layout from state holders the activity passes in: a
 * full-screen column whose weighted upper box hosts ChatScreen and whose bottom area can show a
 * small native ad. Each ChatScreen callback forwards a user action to the activity or its
 * chatViewModel, often passing the same MutableState objects, so those calls can change messages,
 * premium status or the selected model, which this composable then reads back when it recomposes.
 * The two Ref values are plain fields, so reading or writing them does not by itself trigger
 * recomposition.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.ClipData
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.fenvano.ads.native_.NativeAdUnit
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import kotlin.jvm.internal.Ref

/**
 * Holds everything the screen needs, captured once at construction; isChatEnabled and isChatArt
 * are plain Booleans, so a change to either needs a new instance, while the State parameters are
 * re-read on every recomposition. Both activity and act point to a ChatActivity: activity receives
 * the calls, and act is passed as an argument to openPremium and handleBackPressed.
 */
class ChatActivityOnCreateLambda(
    private val activity: ChatActivity,
    private val isEnableSendChatRef: Ref.BooleanRef,
    private val isChatEnabled: Boolean,
    private val isChatArt: Boolean,
    private val streamingMsgIdState: State<Int?>,
    private val remainingMessageCountState: State<Int>,
    private val isPremiumState: MutableState<Boolean?>,
    private val messagesState: MutableState<List<MessageItem>>,
    private val focusManager: FocusManager,
    private val act: ChatActivity,
    private val shouldShowLoadingItemState: State<Boolean>,
    private val streamingMsgStateState: State<Long?>,
    private val regenerateMsgIdState: State<Int?>,
    private val isChatEmptyState: State<Boolean>,
    private val remainImageMsgCountState: MutableState<Long>,
    private val modelChatState: MutableState<ChatModel>,
    private val nativeAdSmallState: MutableState<NativeAdUnit?>,
    private val showNativeState: MutableState<Boolean>,
    private val messageIdOnSpeakingRef: Ref.IntRef,
    private val nativeAdState: MutableState<NativeAdUnit?>
) {
    /**
     * As an operator invoke, an instance can be called like a function inside composable content,
     * and every State.value read below subscribes this scope to recomposition.
     */
    @Composable
    operator fun invoke() {
        // The gradient comes before safeDrawingPadding in the chain, so it is applied to the
        // full-size area while the children are inset away from system bars and cutouts.
        Column(
            Modifier
                .fillMaxSize()
                .gradientBackground()
                .safeDrawingPadding()
        ) {
            // weight(1f) gives this box all the height left after the ad row, so a visible ad
            // pushes the chat upward instead of covering it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The unnamed lambdas are bound by their position in ChatScreen's parameter list,
                // so reordering these arguments or that signature silently changes which callback
                // each one fills.
                ChatScreen(
                    messages = messagesState.value,
                    text = activity.chatViewModel.chatInput.value,
                    streamingMsgState = streamingMsgStateState.value,
                    streamingMsgId = streamingMsgIdState.value,
                    regenerateMsgId = regenerateMsgIdState.value,
                    isChatEnabled = isChatEnabled,
                    isChatArt = isChatArt,
                    isChatEmpty = isChatEmptyState.value,
                    isLoadingChat = shouldShowLoadingItemState.value,
                    isEnableSendChat = isEnableSendChatRef.element,
                    remainingMessageInt = remainingMessageCountState.value,
                    remainImageMsgCount = remainImageMsgCountState.value,
                    isPremium = isPremiumState.value,
                    onStopGenerateMessage = {
                        activity.stopGenerateMessage(streamingMsgIdState.value)
                    },
                    onCallApi = { message ->
                        if (isChatArt) {
                            // Art chats use the longer overload, which also gets the remaining
                            // message count state, the current model and the focus manager.
                            activity.chatViewModel.callPromptChatApi(
                                messagesState,
                                message,
                                remainingMessageCountState,
                                isPremiumState,
                                modelChatState.value,
                                focusManager
                            )
                        } else {
                            // Plain chats send only the message list, the text and the premium
                            // state, without the model or any remaining count.
                            activity.chatViewModel.callPromptChatApi(
                                messagesState,
                                message,
                                isPremiumState
                            )
                        }

                    },
                    onTextChanged = {
                        activity.chatViewModel.setChatInput(it)
                    },
                    onCopyMessage = {
                        val clip = ClipData.newPlainText("clipMessage", it)
                        activity.showToast("Copied Message")
                        activity.setPrimaryClip(clip)
                    },
                    {
                        // Shows whatever text ChatScreen hands back, unlike onCopyMessage, which
                        // uses a fixed toast text.
                        activity.showToast(it)
                    },
                    onContinueOutPut = {
                        activity.chatViewModel.continueGenMessage(
                            messagesState,
                            modelChatState.value
                        )
                    },
                    {
                        // The premium state holder is passed along so openPremium can update it,
                        // which then changes whether the ad below is shown.
                        activity.openPremium(act, isPremiumState)
                    },
                    {
                        // The loading flag is read when the back action runs, not when the lambda
                        // is created, so it reflects the state at that moment.
                        activity.handleBackPressed(act, shouldShowLoadingItemState.value, isPremiumState)
                    },
                    {
                        activity.onSuggestionClick(it, isPremiumState)
                    },
                    onBackClick = {
                        activity.finish()
                    },
                    onGoSettingsClick = {
                        activity.finish()

                    },
                    {
                        // Hands the message ChatScreen passes straight to the activity's share
                        // handler.
                        activity.shareMessage(it)
                    },
                    onPlayMessage = {
                        messageIdOnSpeakingRef.element = it.id

                        activity.handleTextToSpeechAction(it)
                    },
                    onClearedInputChat = {
                        activity.chatViewModel.resetChatInput()
                    },
                    {
                        // Deletion goes through the view model with only the message itself, not
                        // messagesState.
                        activity.chatViewModel.deleteMessage(it)
                    },
                    onRetryMessage = {
                        activity.chatViewModel.startRetryResponse(
                            messagesState,
                            it,
                            modelChatState.value
                        )
                    },
                    modelChat = modelChatState.value.name,
                    {
                        // Receives the model state, the premium state and the send-enable Ref so
                        // changeChatModel can update all three; a change to the Ref alone is not
                        // seen until something else recomposes this screen.
                        activity.changeChatModel(modelChatState, isPremiumState, isEnableSendChatRef)
                    },
                    modelChatId = modelChatState.value.key,
                    isTtsAvailable = activity.chatViewModel.ttsAvailable.value,
                    nativeAdUnit = nativeAdSmallState.value,
                    isShowNativeAd = showNativeState.value,
                    onWriteDoneSetState = {
                        activity.resetIsNeedPreventClickBtn()

                    },
                    onLoadResultImageClick = { prompt, ratio ->
                        activity.chatViewModel.loadImageResultChat(
                            messagesState,
                            prompt,
                            ratio,
                            isChatArt,
                            isPremiumState,
                            remainingMessageCountState,
                            modelChatState.value,
                            activity
                        )
                    }
                )
            }
            // The native ad is only shown to users who are not premium
            if (isPremiumState.value == false) {
                // A null premium value fails the == false check, so the ad stays hidden until
                // premium status is known and false. Changing showNativeState discards and
                // rebuilds everything inside this key.
                key(showNativeState.value) {
                    // A new ad unit creates a fresh subtree, so the previous ad's view is not
                    // reused for a different ad.
                    key(nativeAdState.value) {
                        // Fades the ad row in and out as showNativeState changes inside the
                        // Column.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = showNativeState.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // With no loaded ad, the visible area stays empty instead of showing a
                            // placeholder.
                            nativeAdState.value?.let { nativeAd ->
                                NativeAdView(nativeAd, NativeAdType.SMALL)
                            }
                        }
                    }
                }
            }
        }
    }
}
