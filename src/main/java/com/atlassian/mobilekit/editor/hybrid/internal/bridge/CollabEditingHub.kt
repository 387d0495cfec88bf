/*
 * Connects a web editor's JavaScript calls (connect, emit, disconnect, updateStepVersion) to a
 * Socket.IO socket and sends socket events back to the bridge service and event listener.
 * Dependencies arrive through injectDependencies and are dropped in onReleaseDependencies, and the
 * hub observes the activity lifecycle so a pause saves and disconnects while a resume reconnects
 * to the last path. A steps cache is loaded before each connection, records every emitted event
 * and is told of each collab event. Socket work runs on the IO dispatcher; bridge callbacks run on
 * the main thread. The connectAttempt counter, guarded by the hub's monitor, lets a later
 * disconnect or connect make an unfinished connect job discard its socket.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.hybrid.core.AccountIdProvider
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import org.json.JSONArray

/**
 * Bridge that connects the editor to the collaborative editing socket and disconnects it
 * while the activity is paused.
 */
class CollabEditingHub(
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val createSocketFunction: (URI, IO.Options, (String) -> Unit) -> Socket = { uri, options, addSocketHandler ->
        CollabEditingSocketManager(uri, options, addSocketHandler).socket(uri.path)
    }
) : BasicBridge(), LifecycleObserver {
    // While this is null, connect does nothing; it is cleared only when a release happens while
    // finishing.
    var collabConfig: CollabConfig? = null

    var stepsCache: CollabEditingBridgeStepsCache? = null
        private set

    private var activity: AppCompatActivity? = null
    private var coroutineScope: CoroutineScope? = null
    private var bridgeService: EditorBridgeService? = null
    internal var socketIO: Socket? = null
    internal var okHttpClient: OkHttpClient? = null
    internal var eventListener: CollabEditEventListener? = null
    // Set just before the steps cache replays an event through emit; the next onCollabEvent clears
    // it on the main thread and reports cacheSyncCompleted.
    private var cacheEmitInProgress = false
    // Remembered so that onActivityResumed can reconnect to the same path after a pause.
    private var connectPath: String? = null
    // Filled once, from the first emitted payload that contains a clientId key; later emits skip
    // the scan.
    private var clientId = ""
    // Each connect and each disconnect increments this, and a connect job installs its socket only
    // if its captured number still matches.
    private var connectAttempt = 0

    var status = CollabEditStatus.DISCONNECTED
        // Socket callbacks assign this from background threads, so the listener is notified on the
        // main thread.
        private set(value) {
            field = value
            runOnMainThread {
                eventListener?.onConnectionStatusChange(value)
            }
        }

    override val name: String
        get() = "collabBridge"

    /**
     * Supplies the hub's runtime dependencies and starts observing the activity lifecycle.
     */
    @Suppress("LongParameterList")
    fun injectDependencies(
        context: Context,
        stepsCache: CollabEditingBridgeStepsCache,
        coroutineScope: CoroutineScope,
        bridgeService: EditorBridgeService,
        okHttpClient: OkHttpClient,
        eventListener: CollabEditEventListener?
    ) {
        this.coroutineScope = coroutineScope
        this.bridgeService = bridgeService
        this.okHttpClient = okHttpClient
        this.eventListener = eventListener
        this.stepsCache = stepsCache

        // A listener injected while a connection is already up or starting would otherwise not
        // learn the current status until the next change.
        if (status != CollabEditStatus.DISCONNECTED) {
            eventListener?.onConnectionStatusChange(status)
        }

        val resolvedActivity = context.resolveActivity()
        // Only an AppCompatActivity is observed; otherwise the failure is logged, activity stays
        // null and pause and resume do not drive the socket.
        activity = (resolvedActivity as? AppCompatActivity)?.also {
            it.lifecycle.addObserver(this)
        } ?: run {
            Sawyer.safe.wtf(
                TAG,
                IllegalStateException(),
                "Can't get proper activity to listen for lifecycle changes: $resolvedActivity",
            )
            null
        }

        lifecycleOwner = activity
    }

    @Suppress("LongParameterList")
    fun injectDependencies(
        context: Context,
        coroutineScope: CoroutineScope,
        bridgeService: EditorBridgeService,
        okHttpClient: OkHttpClient,
        accountIdProvider: AccountIdProvider?,
        eventListener: CollabEditEventListener?
    ) {
        // The cache's replay callback marks the emit as a cache sync so the following collab event
        // can report completion.
        val stepsCache = CollabEditingBridgeStepsCache(context, accountIdProvider?.getAccountId(), { event, jsonArgs ->
            cacheEmitInProgress = true
            emit(event, jsonArgs)
        })
        injectDependencies(context, stepsCache, coroutineScope, bridgeService, okHttpClient, eventListener)
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        coroutineScope = null
        bridgeService = null
        okHttpClient = null
        eventListener = null
        stepsCache = null
        activity?.lifecycle?.removeObserver(this)
        activity = null
        // A release that is not finishing keeps connectPath, collabConfig and status, so a
        // re-injected hub can reconnect on the next resume.
        if (isFinishing) {
            connectPath = null
            collabConfig = null
            status = CollabEditStatus.DISCONNECTED
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResumed() {
        connectPath?.let { connect(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPaused() {
        // Copied to a local so the null check holds for the isChangingConfigurations call.
        val activity = activity
        // A configuration change such as rotation keeps the socket open; any other pause saves
        // changes first and then disconnects.
        if (activity != null && !activity.isChangingConfigurations) {
            bridgeService?.saveCollabChanges()
            disconnect()
        }
    }

    // region Collab Edits bridge
    @JavascriptInterface
    fun connect(path: String) {
        Sawyer.unsafe.d(TAG, "connect to $path : current status: $status : $collabConfig")

        // Calls made while connecting or connected, or before a config is set, are ignored.
        if (collabConfig != null && status == CollabEditStatus.DISCONNECTED) {
            connectPath = path

            status = CollabEditStatus.CONNECTING
            // The attempt number is taken under the same lock that disconnect uses to invalidate
            // it.
            val attempt = synchronized(this) { ++connectAttempt }

            val job = ioLaunch {
                // The cache is loaded before the socket exists, so its state is ready when connect
                // events arrive.
                collabConfig?.let { stepsCache?.load(it) }

                val uri = URI(path)

                val okHttpClient = this@CollabEditingHub.okHttpClient ?: run {
                    Sawyer.safe.wtf(
                        TAG,
                        IllegalStateException(),
                        "Attempt to connect to $path while bridge was not initialised",
                    )
                    return@ioLaunch
                }

                // A read timeout lets a silently stale connection be detected and reconnected.
                val client = okHttpClient.newBuilder().apply {
                    readTimeout(30, TimeUnit.SECONDS)
                }.build()
                val options = IO.Options().apply {
                    // For a path "/c/session/abc" this gives "/c/socket.io/"; without "/session"
                    // the whole path is kept and "/socket.io/" is appended.
                    this.path = uri.path.substringBefore("/session") + "/socket.io/"
                    transports = arrayOf("polling", "websocket")
                    // Polling and websocket transports both go through the client with the
                    // 30-second read timeout.
                    callFactory = Call.Factory { request -> client.newCall(request) }
                    webSocketFactory = client
                }
                Sawyer.unsafe.d(TAG, "connect to $path - actual connect")

                // Events registered through this handler pass the raw arguments to the listener
                // and each argument, as a string, to onCollabEvent.
                val addSocketHandler: (String) -> Unit = { eventName: String ->
                    socketIO?.on(eventName) {
                        eventListener?.onStatusChange(eventName, it)
                        it.forEach { args -> onCollabEvent(eventName, args.toString()) }
                    }
                }

                val socket = createSocketFunction(uri, options, addSocketHandler)
                addEventListeners(socket)
                // If disconnect or another connect incremented the counter meanwhile, this socket
                // is neither stored nor connected.
                synchronized(this@CollabEditingHub) {
                    if (attempt == connectAttempt) {
                        socketIO = socket
                        socket.connect()
                    }
                }
            }
            // With no coroutine scope the job is null and the reset runs at once; otherwise it
            // runs when the job ends, so a failed setup does not leave the status stuck at
            // CONNECTING and block later connects.
            if (job == null) resetIfNotConnected(attempt) else job.invokeOnCompletion { resetIfNotConnected(attempt) }
        }
    }

    private fun resetIfNotConnected(attempt: Int) = synchronized(this) {
        // Only the newest attempt resets, and only when no socket was installed and nothing has
        // moved the status past CONNECTING.
        if (attempt == connectAttempt && socketIO == null && status == CollabEditStatus.CONNECTING) {
            status = CollabEditStatus.DISCONNECTED
        }
    }

    private fun addEventListeners(socket: Socket): Socket {
        socket.on(Socket.EVENT_CONNECT) {
            status = CollabEditStatus.CONNECTED

            Sawyer.unsafe.d(TAG, "Connected: " + it.contentToString())
            // The socket id is handed to the bridge as the event's argument.
            val socketId = socket.id()
            onCollabEvent(Socket.EVENT_CONNECT, socketId)
        }
        socket.on(Socket.EVENT_CONNECT_ERROR) {
            Sawyer.unsafe.w(TAG, "Error: $it")
            eventListener?.onStatusChange(Socket.EVENT_CONNECT_ERROR, it)
            // Exception arguments are only logged; other arguments reach the bridge wrapped in
            // quotes as a JSON string.
            it.forEach { arg ->
                when (arg) {
                    is Exception -> {
                        Sawyer.safe.e(TAG, arg, "\t" + arg.localizedMessage)
                    }

                    else -> {
                        onCollabEvent(Socket.EVENT_CONNECT_ERROR, "\"$arg\"")
                    }
                }
            }
        }
        socket.on(Socket.EVENT_DISCONNECT) {
            status = CollabEditStatus.DISCONNECTED

            val description = it.firstOrNull()?.toString() ?: ""
            Sawyer.unsafe.v(TAG, "Disconnected ${description}")
            // Only a disconnect started by the server is forwarded to the bridge; any other reason
            // is reported just to the steps cache.
            if (description == "io server disconnect") {
                onCollabEvent(Socket.EVENT_DISCONNECT, "\"$description\"")
            } else {
                stepsCache?.disconnected()
            }
        }
        // These manager-level events reach the listener and the verbose log but not the bridge
        // service.
        listOf(
            "reconnect_failed",
            "reconnect_error",
            "error",
            "close",
            "reconnect",
            "open",
            "reconnect_attempt",
            "transport",
        ).forEach { event ->
            socket.io().on(event) {
                eventListener?.onStatusChange(event, it)
                onIOCollabEvent(event, it)
            }
        }
        // Packets are only logged, never passed to the listener.
        socket.io().on("packet") {
            onIOCollabEvent("packet", it)
        }
        return socket
    }

    private fun onIOCollabEvent(name: String, args: Array<Any>) {
        Sawyer.unsafe.v(TAG, "onIOCollabEvent $name " + args.contentToString())
    }

    @JavascriptInterface
    fun emit(event: String, jsonArgs: String) {
        Sawyer.unsafe.v(TAG, "emit $event $jsonArgs")
        ioLaunch {
            // The cache records the event even when no socket is open.
            stepsCache?.emit(event, jsonArgs)

            if (clientId.isEmpty()) {
                fetchClientId(jsonArgs)
            }

            socketIO?.apply {
                // jsonArgs must be a JSON array, and each element becomes a separate emit under
                // the same event name: "[{\"a\":1},{\"b\":2}]" sends two emits; a parse error is
                // caught and logged by ioLaunch.
                val array = JSONArray(jsonArgs)
                for (i in 0 until array.length()) {
                    emit(event, array.get(i))
                }
            }
        }
    }

    @JavascriptInterface
    fun disconnect() {
        Sawyer.safe.d(TAG, "disconnect")
        // Incrementing the counter under the lock makes a pending connect job drop its socket
        // instead of installing it.
        val socket = synchronized(this) {
            connectAttempt++
            val current = socketIO
            socketIO = null
            // A CONNECTED status is left for the socket's own disconnect handler to change.
            if (status == CollabEditStatus.CONNECTING && current?.connected() != true) {
                status = CollabEditStatus.DISCONNECTED
            }
            current
        }
        // The bridge hears of the disconnect at once with a "null" argument, before the socket is
        // actually closed on the IO thread.
        onCollabEvent(Socket.EVENT_DISCONNECT, "null")
        ioLaunch {
            socket?.disconnect()
        }
    }

    @JavascriptInterface
    fun updateStepVersion(version: Int, message: String?) {
        eventListener?.onStepVersionUpdate(version, message)
    }

    private fun fetchClientId(message: String) {
        // The scan is plain text: for "[{\"clientId\":\"ab\",\"x\":1}]" the value is taken from
        // after the colon up to the nearest following comma or closing brace, giving "\"ab\"" with
        // its quotes.
        val key = "\"clientId\":"
        val startIndex = message.indexOf(key)
        if (startIndex >= 0) {
            clientId = message.substring(
                startIndex + key.length,
                min(
                    message.indexOf(",", startIndex).takeIf { it >= 0 } ?: Int.MAX_VALUE,
                    message.indexOf("}", startIndex).takeIf { it >= 0 } ?: Int.MAX_VALUE,
                ),
            )
        }
    }

    private fun onCollabEvent(event: String, args: String) {
        Sawyer.unsafe.v(TAG, "onCollabEvent $event $args")

        ioLaunch {
            // The cache is told on the IO thread, while the bridge service is called on the main
            // thread.
            stepsCache?.onCollabEvent(event)
        }

        runOnMainThread {
            bridgeService?.onCollabEvent(event, args)

            Sawyer.unsafe.v(TAG, "onCollabEvent inside $cacheEmitInProgress $eventListener $bridgeService")
            // The first collab event delivered after a cache replay completes that sync.
            if (cacheEmitInProgress) {
                cacheEmitInProgress = false
                eventListener?.cacheSyncCompleted()
            }
        }
    }
    // endregion

    private fun ioLaunch(block: suspend CoroutineScope.() -> Unit): Job? = this.coroutineScope?.launch(dispatcherProvider.io) {
        // ioLaunch returns null when no scope is injected; any exception from the block is logged
        // here instead of propagating out of the coroutine.
        try {
            block()
        } catch (e: Exception) {
            Sawyer.safe.wtf(TAG, e, e.localizedMessage)
        }
    }

    private companion object {
        private const val TAG = "CollabEditingHub"
    }
}
