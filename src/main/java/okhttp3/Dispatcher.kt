/*
 * Holds four untyped slots whose meaning depends on classId, which each constructor sets, so one
 * type serves as an HTTP call dispatcher, a per-component animation spec, a forwarding media event
 * listener, a channel-backed actor, an action-mode callback adapter, annotation visitors and
 * several plain holders. Every method casts the slots to the types its own role stored there, so
 * calling a method on an instance built for another role fails at run time with a cast or null
 * error. In the dispatcher role, calls wait in readyAsyncCalls, and promoteAndExecute moves them
 * under the instance lock into runningAsyncCalls and hands them to a lazily built pool. The
 * finished methods remove a call and then promote again. The only state shared across instances is
 * the static singleton that getInstance creates once.
 */
@file:Suppress("UNCHECKED_CAST")

package okhttp3

import actor.ActorCompletionHandler
import android.content.Context
import android.os.Message
import android.util.Log
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.appcompat.widget.TooltipPopup
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.core.internal.view.SupportMenuItem
import androidx.core.util.Pools
import androidx.datastore.core.`SimpleActor$1`
import androidx.datastore.core.`SimpleActor$offer$2`
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$actor$3`
import androidx.lifecycle.BlockRunner
import androidx.lifecycle.`LiveData$1`
import androidx.viewbinding.ViewBinding
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import coil.ImageLoader
import coil.memory.MemoryCacheService
import com.airbnb.lottie.L
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.sessions.`SessionLifecycleClient$sendLifecycleEvents$1`
import com.google.firebase.sessions.`SessionLifecycleClient$serviceConnection$1`
import com.google.mlkit.vision.text.zza
import com.google.zxing.oned.UPCAWriter
import java.io.IOException
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.KTypesJvm
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.`NotFoundClasses$classes$1`
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.launch
import okhttp3.internal.connection.RealCall
import okhttp3.internal.okHttpName
import okhttp3.internal.threadFactory
import okio.`Path$Companion`
import org.commonmark.internal.DocumentParser
import org.commonmark.internal.InlineParserImpl
import retrofit2.`OkHttpCall$1`

/**
 * The interfaces cover several roles at once. Each callback only works on an instance whose
 * constructor filled the slots that callback reads: the animation methods need role 3, the media
 * listener methods need role 12, and the annotation visitor methods need role 17 or 18.
 */
class Dispatcher : VectorizedAnimationSpec<AnimationVector>, ViewBinding, MediaSourceEventListener,
    DrmSessionEventListener, KotlinJvmBinaryClass.AnnotationVisitor,
    KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {

    /** Selects which role this instance plays; the four slots below are interpreted accordingly. */
    @JvmField
    var classId: Int = 0

    /**
     * In the dispatcher role this is the FIFO deque of async calls waiting for capacity. In other
     * roles it holds a context, an event dispatcher, the tail of a task chain, a dependency map, a
     * loader or a result list.
     */
    @JvmField
    var readyAsyncCalls: Any? = null

    /**
     * In the dispatcher role this holds the async calls handed to the executor. promoteAndExecute
     * stops adding once it holds 64. Other roles keep a channel, a bounded message deque, a
     * wrapper list, a name or a loader holder here.
     */
    @JvmField
    var runningAsyncCalls: Any? = null

    /**
     * In the dispatcher role this holds the synchronous calls that runningCallsCount adds in.
     * Other roles keep a pending-message counter, a menu-wrapper cache, the parent media source or
     * a reusable output vector here.
     */
    @JvmField
    var runningSyncCalls: Any? = null

    /**
     * In the dispatcher role this stays null until executorService() first builds the pool. In
     * most other roles it holds the role's main object, such as the animations, the wrapped
     * callback, the coroutine scope or the element list.
     */
    @JvmField
    var executorServiceOrNull: Any? = null

    /**
     * Sets only the role. All four slots stay null, and getInstance fills them afterwards. The
     * boolean is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    /**
     * Stores the four slots exactly as given, with no checks, so the caller must supply values
     * that match what the chosen role's methods cast them to.
     */
    constructor(
        executorServiceOrNull: Any?,
        readyAsyncCalls: Any?,
        runningAsyncCalls: Any?,
        runningSyncCalls: Any?,
        classId: Int
    ) {
        this.classId = classId
        this.executorServiceOrNull = executorServiceOrNull
        this.readyAsyncCalls = readyAsyncCalls
        this.runningAsyncCalls = runningAsyncCalls
        this.runningSyncCalls = runningSyncCalls
    }

    /**
     * Role 16. Both functions are memoized by the storage manager, so repeated requests with equal
     * keys reuse the first computed result. getClass reads the one stored in runningSyncCalls.
     */
    constructor(storageManager: LockBasedStorageManager, module: ModuleDescriptor) {
        classId = 16
        executorServiceOrNull = storageManager
        readyAsyncCalls = module
        runningAsyncCalls = storageManager.createMemoizedFunction(`NotFoundClasses$classes$1`(this, 1))
        runningSyncCalls = storageManager.createMemoizedFunction(`NotFoundClasses$classes$1`(this, 0))
    }

    /**
     * Role 7. Keeps the database and three helper objects, each built over that same database
     * instance.
     */
    constructor(workDatabase: WorkDatabase_Impl) {
        classId = 7
        executorServiceOrNull = workDatabase
        readyAsyncCalls = `WorkTagDao_Impl$1`(workDatabase, 5)
        runningAsyncCalls = `WorkSpecDao_Impl$2`(workDatabase, 2)
        runningSyncCalls = `WorkSpecDao_Impl$2`(workDatabase, 3)
    }

    /**
     * Role 5, the actor. Messages travel through the channel, and the AtomicInteger counts
     * messages that offer has accepted.
     */
    constructor(
        scope: CoroutineScope,
        onComplete: ActorCompletionHandler,
        consumeMessage: `SingleProcessDataStore$actor$3`
    ) {
        classId = 5
        executorServiceOrNull = scope
        readyAsyncCalls = consumeMessage
        // A capacity of Int.MAX_VALUE is the unlimited channel capacity, so trySend in offer can
        // only fail once the channel is closed.
        runningAsyncCalls = Channel<Any?>(Int.MAX_VALUE)
        runningSyncCalls = AtomicInteger(0)
        // If the scope's context has no Job, no completion handler is registered and onComplete is
        // never wired here.
        val parent = scope.coroutineContext[Job]
        parent?.invokeOnCompletion(`SimpleActor$1`(0, onComplete, this) as (Throwable?) -> Unit)
    }

    /**
     * Role 20. The factory list keeps the builder's own factories first, then adds one core
     * factory per enabled type in the set's insertion order.
     */
    constructor(builder: ImageLoader.Builder) {
        classId = 20
        val blockParserFactories = builder.applicationContext as ArrayList<Any?>
        val enabledBlockTypes = builder.options as LinkedHashSet<Class<*>>
        val factories = ArrayList<Any?>()
        factories.addAll(blockParserFactories)
        for (type in enabledBlockTypes) {
            factories.add(DocumentParser.NODES_TO_CORE_FACTORIES.get(type))
        }
        executorServiceOrNull = factories
        runningAsyncCalls = `Path$Companion`()
        runningSyncCalls = builder.componentRegistry as ArrayList<Any?>
        val delimiterProcessors = builder.defaults as ArrayList<Any?>
        readyAsyncCalls = delimiterProcessors
        // The parser context is built from the same delimiter processor list that is stored in
        // readyAsyncCalls, together with an empty map.
        val parserContext = `OkHttpCall$1`(25, delimiterProcessors, Collections.EMPTY_MAP)
        InlineParserImpl(parserContext)
    }

    /**
     * Selects the slot layout by the given id. 4 and 6 get collection holders, and every other
     * value gets the three dispatcher deques with the executor left null.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            4 -> {
                // Role 4. readyAsyncCalls is the dependency map that dfs reads, keyed by node with
                // a list of dependencies as the value. The pool keeps at most 10 released objects.
                executorServiceOrNull = Pools.SimplePool<Any>(10)
                readyAsyncCalls = SimpleArrayMap<Any?, Any?>(0)
                runningAsyncCalls = ArrayList<Any?>()
                runningSyncCalls = HashSet<Any?>()
            }
            6 -> {
                executorServiceOrNull = ArrayMap<Any?, Any?>(0)
                readyAsyncCalls = SparseArray<Any?>()
                runningAsyncCalls = LongSparseArray<Any?>()
                runningSyncCalls = ArrayMap<Any?, Any?>(0)
            }
            else -> {
                // Dispatcher layout. The ready and running async deques and the sync deque start
                // empty, and no pool exists until executorService() is first called.
                readyAsyncCalls = ArrayDeque<RealCall.AsyncCall>()
                runningAsyncCalls = ArrayDeque<RealCall.AsyncCall>()
                runningSyncCalls = ArrayDeque<RealCall>()
            }
        }
    }

    /**
     * Role 15. The message deque holds at most 20 entries, and queueMessage drops anything past
     * that.
     */
    constructor(workerContext: CoroutineContext) {
        classId = 15
        executorServiceOrNull = workerContext
        runningAsyncCalls = LinkedBlockingDeque<Message>(20)
        runningSyncCalls = `SessionLifecycleClient$serviceConnection$1`(this)
    }

    /**
     * Role 13. The chain starts from an already completed task, so the first submission can run at
     * once. runningAsyncCalls is a bare object used only as the lock for submit and submitTask.
     */
    constructor(executorService: ExecutorService) {
        classId = 13
        readyAsyncCalls = Tasks.forResult<Any?>(null)
        runningAsyncCalls = Any()
        runningSyncCalls = ThreadLocal<Any?>()
        executorServiceOrNull = executorService
        // The constructor itself submits a runnable built around this instance to the executor, so
        // work may start before the caller gets the object.
        executorService.execute(`LiveData$1`(this, 22))
    }

    /**
     * Role 14. The same listener set instance is handed to the realtime client and kept in
     * executorServiceOrNull, so beginRealtime sees exactly the listeners that the client sees.
     */
    constructor(
        app: FirebaseApp,
        installationsApi: FirebaseInstallationsApi,
        fetchHandler: ConfigFetchHandler,
        cacheClient: ConfigCacheClient,
        context: Context,
        metadataClient: ConfigMetadataClient,
        scheduledExecutorService: ScheduledExecutorService
    ) {
        classId = 14
        val listeners = LinkedHashSet<Any?>()
        executorServiceOrNull = listeners
        readyAsyncCalls = ConfigRealtimeHttpClient(
            app, installationsApi, fetchHandler, cacheClient, context, listeners, metadataClient,
            scheduledExecutorService
        )
        runningAsyncCalls = context
        runningSyncCalls = scheduledExecutorService
    }

    /**
     * Role 17, the member annotation visitor. The same holder sits in two slots: visitEnd reads it
     * through runningAsyncCalls and visitParameterAnnotation reads it through runningSyncCalls.
     * Annotations collect into the fresh list until visitEnd.
     */
    constructor(loaderHolder: `OkHttpCall$1`, signature: MemberSignature) {
        classId = 17
        runningSyncCalls = loaderHolder
        runningAsyncCalls = loaderHolder
        executorServiceOrNull = signature
        readyAsyncCalls = ArrayList<Any?>()
    }

    /**
     * Role 2, the action-mode adapter. It caches one wrapper per action mode in a list and one
     * wrapper per menu in a map, so repeated callbacks pass the same wrapper objects to the
     * wrapped callback.
     */
    constructor(context: Context, callback: android.view.ActionMode.Callback) {
        classId = 2
        readyAsyncCalls = context
        executorServiceOrNull = callback
        runningAsyncCalls = ArrayList<SupportActionModeWrapper?>()
        runningSyncCalls = SimpleArrayMap<Menu, Menu>(0)
    }

    /**
     * Role 18, an array-argument visitor. The visit methods append elements to the list in
     * executorServiceOrNull, and visitEnd turns them into one argument on the owning visitor.
     */
    constructor(loader: BlockRunner, name: Name?, argumentVisitor: TooltipPopup) {
        classId = 18
        readyAsyncCalls = loader
        runningAsyncCalls = name
        runningSyncCalls = argumentVisitor
        executorServiceOrNull = ArrayList<Any?>()
    }

    /**
     * Role 12. Both dispatchers start at window 0 with no period id. maybeUpdateEventDispatcher
     * replaces them when an event names a different window or period. id identifies the child
     * source in the parent's mapping calls.
     */
    constructor(mediaSource: CompositeMediaSource<*>, id: Any?) {
        classId = 12
        runningSyncCalls = mediaSource
        readyAsyncCalls = DrmSessionEventListener.EventDispatcher(
            mediaSource.eventDispatcher.listenerAndHandlers, 0, null
        )
        runningAsyncCalls = DrmSessionEventListener.EventDispatcher(
            mediaSource.drmEventDispatcher.listenerAndHandlers, 0, null
        )
        executorServiceOrNull = id
    }

    /**
     * Role 19. Enum entries are indexed by their resolved name. readyAsyncCalls becomes a memoized
     * function that may return null, and runningAsyncCalls becomes a lazily computed non-null
     * value. Both use the storage manager of the descriptor's components.
     */
    constructor(classDescriptor: DeserializedClassDescriptor) {
        classId = 19
        runningSyncCalls = classDescriptor
        val enumEntryList = classDescriptor.classProto.enumEntry_ as List<ProtoBuf.EnumEntry>
        // associateBy keeps the last entry when two entries resolve to the same name.
        executorServiceOrNull = enumEntryList.associateBy { entry ->
            L.getName(classDescriptor.c.__insertionAdapterOfWorkSpec as NameResolver, entry.name_)
        }
        val descriptor = runningSyncCalls as DeserializedClassDescriptor
        readyAsyncCalls = (descriptor.c.__db as DeserializationComponents).storageManager
            .createMemoizedFunctionWithNullableValues(`SimpleActor$1`(9, this, descriptor))
        val storageManager =
            ((runningSyncCalls as DeserializedClassDescriptor).c.__db as DeserializationComponents).storageManager
        runningAsyncCalls = LockBasedStorageManager.LockBasedNotNullLazyValue(
            storageManager, `RealConnection$connectTls$2`(this, 20)
        )
    }

    /**
     * Role 3. The animations object supplies one float spec per vector component. The three
     * output-vector slots stay null until the first call to each getter.
     */
    constructor(animations: Animations) {
        classId = 3
        executorServiceOrNull = animations
    }

    /**
     * Wraps the single spec in a MemoryCacheService with the argument 8 and delegates to the
     * constructor that accepts that wrapper.
     */
    constructor(spec: FloatAnimationSpec) : this(MemoryCacheService(spec, 8))

    companion object {
        @JvmField
        var sInstance: Dispatcher? = null

        // @Synchronized on the companion makes concurrent first calls build only one instance.
        // Later calls return it and ignore both arguments.
        @Synchronized
        @JvmStatic
        fun getInstance(context: Context, taskExecutor: TaskExecutor): Dispatcher {
            if (sInstance == null) {
                val dispatcher = Dispatcher(1, false)
                // The trackers get the application context, not the context that was passed in, so
                // they outlive any shorter-lived caller context.
                val appContext = context.applicationContext
                dispatcher.executorServiceOrNull = BatteryChargingTracker(appContext, taskExecutor)
                dispatcher.readyAsyncCalls = BatteryNotLowTracker(appContext, taskExecutor)
                dispatcher.runningAsyncCalls = NetworkStateTracker(appContext, taskExecutor)
                dispatcher.runningSyncCalls = StorageNotLowTracker(appContext, taskExecutor)
                sInstance = dispatcher
            }

            return sInstance!!
        }
    }

    /** Returns the most recent message with the given code, or null if there is none. */
    fun getLatestByCode(messages: List<Message>, msgCode: Int): Message? {
        // Keeps messages whose what equals msgCode and picks the largest when. For codes 1,2,1
        // with when 10,20,30 and msgCode 1, the result has when 30. If two share the top time,
        // maxByOrNull returns the first one. An empty match gives null.
        return messages.filter { it.what == msgCode }.maxByOrNull { it.`when` }
    }

    @Synchronized
    fun beginRealtime() {
        // Connects only when at least one listener is registered. The call passes 0L and is made
        // under this instance's lock.
        if (!(executorServiceOrNull as LinkedHashSet<*>).isEmpty()) {
            (readyAsyncCalls as ConfigRealtimeHttpClient).makeRealtimeHttpConnection(0L)
        }
    }

    /** Depth-first visit that appends [node] after all of its dependencies. */
    fun dfs(node: Any?, visitOrder: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Checking visitOrder first makes a node reached through several paths appear only once.
        // The check scans the list, so its cost grows with the order's length.
        if (visitOrder.contains(node)) {
            return  // Already visited
        }

        // A node still in visiting is on the current recursion path, so meeting it again means a
        // cycle. For A depending on B and B depending on A, the call for A reaches B and then A
        // again, and throws.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }

        visiting.add(node)
        // Nodes with no entry in the map are treated as leaves. For A depending on B and B
        // depending on C, the resulting order is C, B, A.
        val dependencies = (readyAsyncCalls as SimpleArrayMap<Any?, ArrayList<Any?>>).get(node)
        if (dependencies != null) {
            for (i in 0 until dependencies.size) {
                dfs(dependencies[i], visitOrder, visiting)
            }
        }
        // The node leaves visiting only after all its dependencies finish, so a node reached again
        // through a separate branch is seen as visited, not as a cycle.
        visiting.remove(node)
        visitOrder.add(node)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        // Builds the pool on first use under the lock. With a core size of 0 and a
        // SynchronousQueue, each task is handed straight to an idle thread or a new one, and idle
        // threads exit after 60 seconds. The pool itself enforces no concurrency limit;
        // promoteAndExecute does that.
        if (executorServiceOrNull as ThreadPoolExecutor? == null) {
            executorServiceOrNull = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE, // maximum concurrency number
                60L, // survival time
                TimeUnit.SECONDS, // survival time unit
                SynchronousQueue<Runnable>(),
                threadFactory("$okHttpName Dispatcher", false)
            )
        }
        return executorServiceOrNull as ThreadPoolExecutor
    }

    /**
     * Removes the call under the lock but promotes after releasing it, because promoteAndExecute
     * takes the lock itself and runs calls outside it. Finishing a call twice, or one that was
     * never added, throws an AssertionError.
     */
    fun <T> finished(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteAndExecute()
    }

    internal fun finished(call: RealCall.AsyncCall) {
        // The per-host count goes down before removal, so the promotion that follows already sees
        // the freed host slot.
        call.callsPerHost.decrementAndGet()
        finished(runningAsyncCalls as ArrayDeque<RealCall.AsyncCall>, call)
    }

    /**
     * Looks up an existing wrapper by identity of the wrapped mode. A missing one is created with
     * the stored context and appended, so the same mode always maps to the same wrapper
     * afterwards.
     */
    fun getActionModeWrapper(mode: ActionMode): SupportActionModeWrapper {
        val wrappers = runningAsyncCalls as ArrayList<SupportActionModeWrapper?>
        for (i in 0 until wrappers.size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.mWrappedObject === mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(readyAsyncCalls as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Goes through the memoized function, so equal class id and type-parameter-count requests
     * return the same descriptor.
     */
    fun getClass(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor {
        return (runningSyncCalls as LockBasedStorageManager.MapBasedMemoizedFunctionToNotNull<Any?, Any?>)
            .invoke(NotFoundClasses.ClassRequest(classId, typeParametersCount)) as ClassDescriptor
    }

    /**
     * The vector's duration is that of its slowest component. For component durations of 100 and
     * 300 nanoseconds the result is 300. A zero-size vector returns 0.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        var maxDuration = 0L

        // Duyệt qua từng thành phần trong AnimationVector
        for (index in 0 until initialValue.size) {
            val spec = (executorServiceOrNull as Animations).get(index)
            val duration = spec.getDurationNanos(
                initialValue[index], targetValue[index], initialVelocity[index]
            )
            maxDuration = maxOf(maxDuration, duration)
        }

        return maxDuration
    }

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // The output vector is allocated once and then reused, so every call overwrites the vector
        // returned by the previous call. Callers that keep a result must copy it.
        if (runningSyncCalls as AnimationVector? == null) {
            runningSyncCalls = initialVelocity.newVector()
        }
        val endVelocityVector = runningSyncCalls as AnimationVector

        // Duyệt qua từng thành phần trong AnimationVector
        for (index in 0 until endVelocityVector.size) {
            val spec = (executorServiceOrNull as Animations).get(index)
            endVelocityVector[index] = spec.getEndVelocity(
                initialValue[index], targetValue[index], initialVelocity[index]
            )
        }

        return endVelocityVector
    }

    override fun getRoot(): View {
        // Only valid when the root slot holds a LinearLayout. Any other role fails the cast.
        return executorServiceOrNull as LinearLayout
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // Same reuse as the end-velocity vector, but in its own slot, so values and velocities
        // never overwrite each other. The component count comes from the vector created on the
        // first call.
        if (readyAsyncCalls as AnimationVector? == null) {
            readyAsyncCalls = initialValue.newVector()
        }
        val valueVector = readyAsyncCalls as AnimationVector

        // Duyệt qua từng thành phần trong AnimationVector
        for (index in 0 until valueVector.size) {
            val spec = (executorServiceOrNull as Animations).get(index)
            valueVector[index] = spec.getValueFromNanos(
                playTimeNanos, initialValue[index], targetValue[index], initialVelocity[index]
            )
        }

        return valueVector
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // Reuses its own cached vector, in the same way as the other two getters.
        if (runningAsyncCalls as AnimationVector? == null) {
            runningAsyncCalls = initialVelocity.newVector()
        }
        val velocityVector = runningAsyncCalls as AnimationVector

        // Duyệt qua từng thành phần trong AnimationVector
        for (index in 0 until velocityVector.size) {
            val spec = (executorServiceOrNull as Animations).get(index)
            velocityVector[index] = spec.getVelocityFromNanos(
                playTimeNanos, initialValue[index], targetValue[index], initialVelocity[index]
            )
        }

        return velocityVector
    }

    override val isInfinite: Boolean
        get() = false

    fun maybeUpdateEventDispatcher(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?
    ): Boolean {
        val mediaSource = runningSyncCalls as CompositeMediaSource<Any?>
        val childPeriodId: MediaSource.MediaPeriodId?
        if (mediaPeriodId != null) {
            // Maps the child's period id into the parent's space. When the parent returns null,
            // the event has no counterpart there and is dropped by returning false.
            childPeriodId = mediaSource.getMediaPeriodIdForChildMediaPeriodId(executorServiceOrNull, mediaPeriodId)
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        val mediaSourceEventDispatcher = readyAsyncCalls as DrmSessionEventListener.EventDispatcher
        // Rebuilds a dispatcher only when the window or the period changes. Two events in a row
        // for window 2 with the same period reuse one dispatcher, and a switch to window 3
        // replaces it.
        if (mediaSourceEventDispatcher.windowIndex != windowIndex ||
            !com.google.android.exoplayer2.util.Util.areEqual(mediaSourceEventDispatcher.mediaPeriodId, childPeriodId)
        ) {
            readyAsyncCalls = DrmSessionEventListener.EventDispatcher(
                mediaSource.eventDispatcher.listenerAndHandlers, windowIndex, childPeriodId
            )
        }
        // The DRM dispatcher is checked on its own, with the same window and period, so the two
        // dispatchers always end up matching the latest event.
        val drmEventDispatcher = runningAsyncCalls as DrmSessionEventListener.EventDispatcher
        if (drmEventDispatcher.windowIndex != windowIndex ||
            !com.google.android.exoplayer2.util.Util.areEqual(drmEventDispatcher.mediaPeriodId, childPeriodId)
        ) {
            runningAsyncCalls = DrmSessionEventListener.EventDispatcher(
                mediaSource.drmEventDispatcher.listenerAndHandlers, windowIndex, childPeriodId
            )
        }
        return true
    }

    fun maybeUpdateMediaLoadData(mediaLoadData: MediaLoadData): MediaLoadData {
        val mediaSource = runningSyncCalls as CompositeMediaSource<Any?>
        // Both times go through the parent's child-to-parent time mapping. When neither changes,
        // the original object is returned instead of a copy.
        val mediaStartTimeMs = mediaSource.getMediaTimeForChildMediaTime(executorServiceOrNull, mediaLoadData.mediaStartTimeMs)
        val mediaEndTimeMs = mediaSource.getMediaTimeForChildMediaTime(executorServiceOrNull, mediaLoadData.mediaEndTimeMs)
        return if (mediaStartTimeMs == mediaLoadData.mediaStartTimeMs && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs) {
            mediaLoadData
        } else MediaLoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            mediaStartTimeMs,
            mediaEndTimeMs
        )
    }

    fun offer(message: SingleProcessDataStore.Message<*>) {
        // trySend never suspends. A closed channel rethrows the close cause, or a
        // ClosedSendChannelException if the channel closed normally.
        val result = (runningAsyncCalls as SendChannel<Any?>).trySend(message)
        result.onClosed { cause ->
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        // Any failure other than closing trips this check with an IllegalStateException.
        check(result.isSuccess)
        // Start the consumer only when the queue goes from empty to non-empty
        if ((runningSyncCalls as AtomicInteger).getAndIncrement() == 0) {
            (executorServiceOrNull as CoroutineScope).launch(
                block = `SimpleActor$offer$2`(this, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Unlike menus, the item wrapper is created fresh on each click and not cached.
     */
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (executorServiceOrNull as android.view.ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(readyAsyncCalls as Context, item as SupportMenuItem)
        )
    }

    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val wrapped = executorServiceOrNull as android.view.ActionMode.Callback
        val actionModeWrapper = getActionModeWrapper(mode)
        val menu2WrapperMap = runningSyncCalls as SimpleArrayMap<Menu, Menu>
        var wrapper = menu2WrapperMap.get(menu)
        if (wrapper == null) {
            // The menu wrapper is created on first sight of a menu and cached, so later calls with
            // the same menu pass the same wrapper.
            wrapper = MenuWrapperICS(readyAsyncCalls as Context, menu as MenuBuilder)
            menu2WrapperMap.put(menu, wrapper)
        }
        return wrapped.onCreateActionMode(actionModeWrapper, wrapper)
    }

    /**
     * Each load callback follows one pattern: refresh the dispatchers for the event's window and
     * period, drop the event if the period cannot be mapped, then forward it with times converted
     * to the parent.
     */
    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (readyAsyncCalls as DrmSessionEventListener.EventDispatcher)
                .downstreamFormatChanged(maybeUpdateMediaLoadData(mediaLoadData))
        }
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (readyAsyncCalls as DrmSessionEventListener.EventDispatcher)
                .loadCanceled(info, maybeUpdateMediaLoadData(mediaLoadData))
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (readyAsyncCalls as DrmSessionEventListener.EventDispatcher)
                .loadCompleted(info, maybeUpdateMediaLoadData(mediaLoadData))
        }
    }

    /**
     * The exception and the wasCanceled flag are forwarded unchanged. Only the load data is
     * remapped.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        exception: IOException,
        wasCanceled: Boolean
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (readyAsyncCalls as DrmSessionEventListener.EventDispatcher)
                .loadError(info, maybeUpdateMediaLoadData(mediaLoadData), exception, wasCanceled)
        }
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (readyAsyncCalls as DrmSessionEventListener.EventDispatcher)
                .loadStarted(info, maybeUpdateMediaLoadData(mediaLoadData))
        }
    }

    /**
     * Promotes eligible calls from [readyAsyncCalls] to [runningAsyncCalls] and runs them on the
     * executor service.
     */
    fun promoteAndExecute() {
        // Calls are collected under the lock but executed after it is released, so submitting to
        // the pool never happens while holding this instance's monitor.
        val executableCalls = ArrayList<RealCall.AsyncCall>()
        synchronized(this) {
            // Scans the ready calls in FIFO order. Reaching 64 running calls stops the whole scan.
            // A call whose host already has 5 running is skipped but stays queued, so later calls
            // for other hosts can still go ahead.
            val i = (readyAsyncCalls as ArrayDeque<RealCall.AsyncCall>).iterator()
            while (i.hasNext()) {
                val asyncCall = i.next()

                // Max capacity.
                if ((runningAsyncCalls as ArrayDeque<RealCall.AsyncCall>).size >= 64) break

                // Host max capacity.
                if (asyncCall.callsPerHost.get() < 5) {
                    // Removal, the host count increment and adding to the running deque all happen
                    // under the same lock, so the limits cannot be exceeded by two promotions at
                    // once.
                    i.remove()
                    asyncCall.callsPerHost.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (runningAsyncCalls as ArrayDeque<RealCall.AsyncCall>).add(asyncCall)
                }
            }
            runningCallsCount()
        }

        for (i in 0 until executableCalls.size) {
            val asyncCall = executableCalls[i]
            // Fetching the executor per call builds the pool lazily on the first promotion.
            val executorService = executorService()
            val call = asyncCall.call
            var success = false
            try {
                executorService.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                call.noMoreExchanges(ioException)
                asyncCall.responseCallback.onFailure(call, ioException)
            } finally {
                // A call that never started is finished through its client's dispatcher. That
                // removes it from the running deque, releases its host slot and triggers another
                // promotion.
                if (!success) {
                    call.client.dispatcher.finished(asyncCall)
                }
            }
        }
    }

    /**
     * offer does not block. With 20 messages already queued it returns false and the message is
     * dropped, with only a log line.
     */
    fun queueMessage(msg: Message) {
        val queue = runningAsyncCalls as LinkedBlockingDeque<Message>
        val success = queue.offer(msg)
        if (success) {
            Log.d("SessionLifecycleClient", "Queued message ${msg.what}. Queue size ${queue.size}")
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message ${msg.what}. Dropping.")
        }
    }

    @Synchronized
    fun runningCallsCount(): Int {
        // Counts running async and sync calls. Calls still waiting in the ready deque are not
        // included.
        return (runningAsyncCalls as ArrayDeque<*>).size + (runningSyncCalls as ArrayDeque<*>).size
    }

    fun sendLifecycleEvent(messageCode: Int) {
        // Queued messages are sent together with the new one
        val messages = ArrayList<Message>()
        (runningAsyncCalls as LinkedBlockingDeque<Message>).drainTo(messages)
        // The new message is added after the drained ones, so sending preserves the queued order
        // with the new event last. Its two integer arguments are 0.
        val stateMsg = Message.obtain(null, messageCode, 0, 0)
        messages.add(stateMsg)
        // A new scope is built on the stored context for each send, and launch returns without
        // waiting for delivery.
        CoroutineScope(executorServiceOrNull as CoroutineContext).launch(
            block = `SessionLifecycleClient$sendLifecycleEvents$1`(this, messages, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

    fun submit(callable: Callable<*>): Task<*> {
        // Chains each callable after the previous tail under one lock, so submissions run one
        // after another in call order on the given executor.
        synchronized(runningAsyncCalls!!) {
            val result = (readyAsyncCalls as Task<Any?>)
                .continueWith(executorServiceOrNull as Executor, UPCAWriter(callable))
            // The stored tail becomes a further continuation of result, and the next submission
            // waits on it. The caller gets result itself.
            readyAsyncCalls = result.continueWith(executorServiceOrNull as Executor, zza(12))
            return result
        }
    }

    fun submitTask(task: Callable<*>): Task<*> {
        synchronized(runningAsyncCalls!!) {
            // Like submit, but uses continueWithTask, so the chain waits for the Task produced by
            // the callable before the next one starts.
            val result = (readyAsyncCalls as Task<Any?>)
                .continueWithTask(executorServiceOrNull as Executor, UPCAWriter(task))
            readyAsyncCalls = result.continueWith(executorServiceOrNull as Executor, zza(12))
            return result
        }
    }

    /**
     * Builds a constant for this array's name and the raw value through the loader and appends it
     * to the element list.
     */
    override fun visit(value: Any?) {
        (executorServiceOrNull as ArrayList<Any?>).add(
            (readyAsyncCalls as BlockRunner).createConstant(runningAsyncCalls as Name, value)
        )
    }

    override fun visitAnnotation(
        classId: ClassId,
        source: ReflectAnnotationSource
    ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // The nested annotation loads through the holder's loader into the member's result list,
        // which visitEnd later stores.
        return ((runningAsyncCalls as `OkHttpCall$1`).`val$callback` as BlockRunner)
            .loadAnnotationIfNotSpecial(classId, source, readyAsyncCalls as ArrayList<Any?>)
    }

    override fun visitClassLiteral(value: ClassLiteralValue) {
        (executorServiceOrNull as ArrayList<Any?>).add(KClassValue(KClassValue.Value.NormalClass(value)))
    }

    /**
     * Role 17 stores a member's annotations. Any other role is treated as the end of an array
     * argument.
     */
    override fun visitEnd() {
        when (classId) {
            17 -> {
                // Store the collected annotations of a member under its signature
                val result = readyAsyncCalls as ArrayList<Any?>
                // An empty list is not stored, so members without annotations get no map entry.
                if (!result.isEmpty()) {
                    ((runningAsyncCalls as `OkHttpCall$1`).`this$0` as HashMap<MemberSignature, Any?>)
                        .put(executorServiceOrNull as MemberSignature, result)
                }
                return
            }
            else -> {
                // Finish an array argument of an annotation
                val argumentVisitor = runningSyncCalls as TooltipPopup
                val name = runningAsyncCalls as Name?
                val elements = executorServiceOrNull as ArrayList<Any?>
                // An array with no name is dropped without any change.
                if (name != null) {
                    val parameter = KTypesJvm.getAnnotationParameterByName(
                        name, argumentVisitor.mLayoutParams as ClassDescriptor
                    )
                    // When the annotation class declares a parameter of this name, the elements
                    // become one typed array value under that name.
                    if (parameter != null) {
                        val arguments = argumentVisitor.mContentView as HashMap<Name, Any?>
                        val values = DFS.compact(elements) as List<ConstantValue<*>>
                        val type = (parameter as VariableDescriptorImpl).type
                        arguments.put(name, TypedArrayValue(values, type))
                    } else if ((argumentVisitor.mMessageView as BlockRunner)
                            .isImplicitRepeatableContainer(argumentVisitor.mTmpDisplayFrame as ClassId) &&
                        name.asString() == "value"
                    ) {
                        val annotationValues = ArrayList<AnnotationValue>()
                        // Elements that are not annotation values are ignored here.
                        for (element in elements) {
                            if (element is AnnotationValue) {
                                annotationValues.add(element)
                            }
                        }
                        val result = argumentVisitor.mTmpAnchorPos as MutableCollection<AnnotationDescriptor>
                        for (value in annotationValues) {
                            result.add(value.value as AnnotationDescriptor)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Enum arguments are stored by class id and entry name, not resolved to an entry.
     */
    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {
        (executorServiceOrNull as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    fun visitParameterAnnotation(
        parameterIndex: Int,
        classId: ClassId,
        source: ReflectAnnotationSource
    ): TooltipPopup {
        val signature = executorServiceOrNull as MemberSignature
        // Each parameter gets its own key by appending "@" and its index to the member signature.
        // For "m()V" and index 1 the key is "m()V@1".
        val key = MemberSignature(signature.signature + "@" + parameterIndex)
        val loaderHolder = runningSyncCalls as `OkHttpCall$1`
        val parameterAnnotationsPerMethod = loaderHolder.`this$0` as HashMap<MemberSignature, MutableList<Any?>>
        var result: MutableList<Any?>? = parameterAnnotationsPerMethod.get(key)
        // The list is created on the first annotation for that parameter and shared by later ones,
        // so several annotations accumulate in one entry.
        if (result == null) {
            result = ArrayList()
            parameterAnnotationsPerMethod.put(key, result)
        }

        return (loaderHolder.`val$callback` as BlockRunner).loadAnnotationIfNotSpecial(classId, source, result)
    }

    override fun visitAnnotation(classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // A nested annotation collects into a fresh list. That list, the loader's visitor and this
        // instance are bundled into the returned visitor.
        val result = ArrayList<Any?>()
        val visitor = (readyAsyncCalls as BlockRunner).loadAnnotation(classId, SourceElement.NO_SOURCE, result)
        return ImageLoader.Builder(visitor, this, result)
    }
}
