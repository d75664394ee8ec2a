/*
 * Drives the chat and art screens through one send pipeline. It checks the premium flag and the
 * stored quota, runs a caller step, creates the group on first use, and asks the repository for an
 * answer or a picture. A free user is charged one message on success. The message list follows
 * groupId through flatMapLatest, so creating a group at the first send switches the list to that
 * group's stored rows. Quota and premium run in eagerly started flows, and one-off actions go out
 * through a buffered channel that the screen collects.
 */
package com.ralvitec.chatwithai.ui.chat

import android.util.Pair
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubmitQuestionResult
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import com.ralvitec.chatwithai.ui.data.model.chatModels
import com.ralvitec.chatwithai.utils.AnalyticsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val repository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    /** The model that answers; a free user's switch to a pro model opens the upgrade screen instead. */
    val chatModel = mutableStateOf(chatModels.first())

    /** The conversation's group: the one opened from history, else a new one made at the first send. */
    private val groupId = MutableStateFlow(savedStateHandle.get<Int>("groupId")?.takeIf { it > 0 })

    /**
     * Cleared only after a send passes the quota check, so a refused prompt stays in the box.
     */
    val chatInput = MutableStateFlow("")
    val onChatInputChange: Flow<String> = chatInput
    val appScreenName = MutableStateFlow("")
    val ttsAvailable = MutableStateFlow(false)
    /**
     * Initialized means idle. While SteamingAnswer, the display hides the last message's actions
     * and the regenerate button.
     */
    val requestAnswerState = MutableStateFlow<RequestAnswerState>(RequestAnswerState.Initialized)
    private val answerFailed = MutableStateFlow(false)
    val shouldShowError: Flow<Boolean> = answerFailed
    /**
     * Shown as the first bubble of the transcript; it is not written to the database here.
     */
    val initBotMessage = MutableStateFlow<String?>(null)
    val quickPrompt = mutableStateListOf<QuickPrompt>()
    /**
     * chatEnabled defaults to true and chart_art_feature to false when the keys are absent from
     * the saved state.
     */
    val composeUIState = MutableStateFlow(
        ChatComposeUIState(
            isChatEnabled = savedStateHandle.get<Boolean>("chatEnabled") ?: true,
            isChartArt = savedStateHandle.get<Boolean>("chart_art_feature") ?: false,
        )
    )

    /** The free messages left, -1 until the database has answered. */
    val remainingMessageCount: StateFlow<Int> = repository.getRemainingMessages().stateIn(viewModelScope, SharingStarted.Eagerly, -1)

    /** Null until the purchase database has answered. */
    val isPremium: StateFlow<Boolean?> = subscriptionRepository.isPremium.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Buffered, so events sent while no screen is collecting wait for one; receiveAsFlow hands
     * each event to a single collector.
     */
    private val events = Channel<EventChatBot>(Channel.BUFFERED)
    val eventChatBot: Flow<EventChatBot> = events.receiveAsFlow()

    /**
     * A null group, before the first send of a new chat, yields an empty list without querying the
     * repository.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val messages: StateFlow<List<Message>> = groupId
        .flatMapLatest { id -> if (id == null) flowOf(emptyList()) else repository.getMessages(id) }
        .map { list -> list.map { it.toMessage() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            // Skips the -1 placeholder, so the UI never shows a negative quota before the database
            // answers.
            remainingMessageCount.filter { it >= 0 }.collect { quota ->
                composeUIState.update { it.copy(messageQuota = quota) }
            }
        }
        viewModelScope.launch {
            isPremium.filterNotNull().collect { premium ->
                composeUIState.update { it.copy(isUserPremium = premium) }
            }
        }
    }

    fun sendInitBotMessage(text: String) {
        initBotMessage.value = text
    }

    /** The two other templates that home passes along become the suggested prompts. */
    fun getPrompts() {
        // Guards against adding the prompts twice when called again. A missing or empty template
        // is skipped, so a single set template yields one prompt.
        if (quickPrompt.isNotEmpty()) return
        listOf("templateMsg1", "templateMsg2").forEach { key ->
            savedStateHandle.get<String>(key)?.takeIf { it.isNotEmpty() }?.let { quickPrompt += QuickPrompt(key, it) }
        }
    }

    fun updateChatQuery(query: String) {
        chatInput.value = query
    }

    fun updateIsToolbarVisible(isVisible: Boolean) = composeUIState.update { it.copy(isToolbarVisible = isVisible) }

    fun updateIsLoading(isLoading: Boolean) = composeUIState.update { it.copy(isLoading = isLoading) }

    /** Reads the free messages left again. */
    fun getQuotaText() {
        // Takes only the current value, unlike the collector in init, which follows every change.
        viewModelScope.launch {
            val quota = repository.getRemainingMessages().first()
            composeUIState.update { it.copy(messageQuota = quota) }
        }
    }

    /** A rewarded ad was watched: adds "reward_oom_chat" (default 2) free messages. */
    fun syncQuotaFreeTextFromLocal() {
        // The reward shows at once: 0 left plus a reward of 2 gives 2, and the out-of-quota state
        // is lifted. The stored count is raised in the background. The init collector then
        // overwrites messageQuota with whatever value the repository emits.
        val reward = AppPreferences.preferences.getInt("reward_oom_chat", 2)
        composeUIState.update {
            it.copy(
                messageQuota = it.messageQuota + reward,
                messageQuotaState = MessageQuotaState.HasMessageQuotaRemain,
                isToolbarVisible = true,
            )
        }
        viewModelScope.launch { repository.increaseRemainingMessage(reward) }
    }

    /** The url of the newest picture of the art chat. */
    fun getSelectedStringResultChartItem(): String? = messages.value.lastOrNull { it.imageUrl != null }?.imageUrl

    fun sendEvent(event: EventChatBot) {
        // trySend never suspends; if the buffer is full, the event is dropped rather than waiting.
        events.trySend(event)
    }

    fun saveEventFeatureIDF(category: String, action: String, label: String) {
        AnalyticsManager.logEventWithParameters(category, listOf(Pair<String, Any>("action", action), Pair<String, Any>("label", label)))
    }

    fun sendChatMessage() {
        val prompt = chatInput.value.trim()
        // Blank input or a request in flight returns without changes; trimming means "  hi " is
        // sent as "hi".
        if (prompt.isEmpty() || requestAnswerState.value == RequestAnswerState.SteamingAnswer) return
        send(prompt) { chatInput.value = "" }
    }

    /** Asks the last question again in place of its answer. */
    fun regenerateLastChatMessage() {
        // With no question in the conversation, there is nothing to regenerate.
        val question = messages.value.lastOrNull { it.messageType == MessageType.SENT } ?: return
        if (requestAnswerState.value == RequestAnswerState.SteamingAnswer) return
        send(question.text) {
            // The >= comparison includes the question itself, so the question and every later
            // message are removed before askAI reads the group's history.
            messages.value.filter { it.lastUpdatedAt >= question.lastUpdatedAt }.forEach { repository.deleteMessageById(it.id) }
        }
    }

    /**
     * A free user with no messages left gets the upgrade event instead; otherwise [accepted] runs and
     * the answer (a picture in art mode) is stored in the group. Only a free user's answer uses up a
     * message.
     */
    private fun send(prompt: String, accepted: suspend () -> Unit) {
        // Set synchronously before launching, so the guards in sendChatMessage and
        // regenerateLastChatMessage see the request as running at once.
        requestAnswerState.value = RequestAnswerState.SteamingAnswer
        viewModelScope.launch {
            // Reads the repository flow rather than the isPremium StateFlow, so it waits for a
            // real value instead of seeing the initial null.
            val isPremium = subscriptionRepository.isPremium.first()
            // A free user with 0 or fewer stored messages is stopped before accepted runs, so the
            // input is kept and nothing is deleted.
            if (!isPremium && repository.getRemainingMessages().first() <= 0) {
                requestAnswerState.value = RequestAnswerState.Initialized
                composeUIState.update { it.copy(messageQuotaState = MessageQuotaState.OutOfMessageQuota) }
                events.send(EventChatBot.EventShowUpgrade)
                return@launch
            }
            accepted()
            updateIsLoading(true)
            answerFailed.value = false
            // The first send of a new chat creates the group and stores its id, which switches
            // messages over to that group.
            val group = groupId.value ?: repository.createGroup().also { groupId.value = it }
            val answered = if (composeUIState.value.isChartArt) drawArt(group, prompt) else askAI(group, prompt)
            // Charges one message only when an answer was stored. A free user with 1 left who gets
            // an answer drops to 0, and the next send is refused.
            if (answered && !isPremium) repository.increaseRemainingMessage(-1)
            answerFailed.value = !answered
            updateIsLoading(false)
            requestAnswerState.value = RequestAnswerState.Initialized
        }
    }

    /**
     * Any exception from the repository counts as a failed answer. The model key and the group's
     * currently stored messages go along with the prompt.
     */
    private suspend fun askAI(group: Int, prompt: String): Boolean =
        runCatching { repository.askAI(group, prompt, chatModel.value.key, repository.getMessages(group).first()) }.isSuccess

    private suspend fun drawArt(group: Int, prompt: String): Boolean {
        val result = repository.submitTextImageQuestion(prompt)
        // Any result other than Success reports failure and stores nothing.
        if (result !is SubmitQuestionResult.Success) return false
        // Only the answer row is stored, with the prompt as its text and the picture url, so this
        // path adds no sent-message rows to art chats.
        repository.addMessage(
            MessageEntity(
                groupId = group,
                text = prompt,
                lastUpdatedAt = System.currentTimeMillis(),
                messageType = MessageType.RECEIVED,
                imageUrl = result.url,
                modelChat = chatModel.value.key,
            )
        )
        return true
    }

    /**
     * Maps a stored row to the UI model field by field.
     */
    private fun MessageEntity.toMessage() = Message(id, text, imageUrl, lastUpdatedAt, messageType, false, modelChat)
}
