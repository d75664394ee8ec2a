/*
 * Helpers that feed a FlowCollector: the extensions emit a transform of array slots or one value,
 * and two suspending functions build an upstream flow and forward its elements with emitAll. One
 * watches "Message" for a chat id and maps results on the IO dispatcher; the other merges the
 * status flows of ad units into one shared state.
 */
package kotlinx.coroutines.flow

import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import coil.util._Bitmaps
import com.fenvano.ads.base.AdPool
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.base.AdUnit
import com.ralvitec.chatwithai.data.local.dao.MessageDao_Impl
import com.ralvitec.chatwithai.data.local.dao.`MessageDao_Impl$$ExternalSyntheticLambda0`
import com.ralvitec.chatwithai.ui.chat.ChatViewModel
import com.ralvitec.chatwithai.ui.chat.`ChatViewModel$isChatHistoryEmpty$1$1`
import kotlinx.coroutines.Dispatchers

// Emits the transform of the latest pair of combined values
internal suspend fun <R> FlowCollector<R>.emitPair(
    values: Array<Any?>,
    transform: suspend (Any?, Any?) -> R,
) {
    // Needs at least two slots; extra slots are ignored.
    emit(transform(values[0], values[1]))
}

// Emits the transform of the latest triple of combined values
internal suspend fun <R> FlowCollector<R>.emitTriple(
    values: Array<Any?>,
    transform: suspend (Any?, Any?, Any?) -> R,
) {
    emit(transform(values[0], values[1], values[2]))
}

// Emits the transform of a single value
internal suspend fun <T, R> FlowCollector<R>.emitMapped(
    value: T,
    transform: suspend (T) -> R,
) {
    emit(transform(value))
}

internal suspend fun ChatViewModel.combineMessages(
    flow: FlowCollector<Any?>,
    chatId: Int,
) {
    // Throws ClassCastException unless this field holds a MessageDao_Impl.
    val dao = repository.executorServiceOrNull as MessageDao_Impl
    val messages: `FlowUtil$createFlow$$inlined$map$1` = _Bitmaps.createFlow(
        dao.__db,
        arrayOf("Message"),
        `MessageDao_Impl$$ExternalSyntheticLambda0`(chatId),
    )
    // mapLatest cancels an unfinished transform when newer data arrives; flowOn runs the query and
    // mapping on IO.
    val combinedFlow = messages
        .mapLatest(`ChatViewModel$isChatHistoryEmpty$1$1`(2, null) as suspend (Any?) -> Any?)
        .flowOn(Dispatchers.IO)
    flow.emitAll(combinedFlow)
}

internal suspend fun combineUnits(
    flow: FlowCollector<Any?>,
    pool: AdPool,
    units: List<AdUnit>,
) {
    val flows = units.map { it.status }.toTypedArray()
    // Holds pool.status until every unit has emitted; WhileSubscribed(2) stops upstream 2 ms after
    // the last subscriber leaves.
    val combinedFlow =
        combine(*flows) { statuses: Array<AdStatus> -> AdPool.mergeStatuses(statuses.toList()) }
            .stateIn(
                scope = pool.scope,
                started = SharingStarted.WhileSubscribed(2),
                initialValue = pool.status,
            )
    // A StateFlow never completes, so this suspends until cancelled.
    flow.emitAll(combinedFlow)
}
