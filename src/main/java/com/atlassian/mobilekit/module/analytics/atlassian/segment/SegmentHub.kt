/*
 * Implements ISegment over a lazily created Segment Analytics client, and forwards track and
 * screen calls to it. The client is only built when the device user is unlocked, and it is built
 * on the main thread. Other threads block on Dispatchers.Main until the build finishes. A failed
 * build is logged and leaves the client null, and every later call retries. Calls that arrive
 * while it is still null are logged but not sent. Before each call, under the hub monitor, Segment
 * is re-identified or reset only when the user changes.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import android.content.Context
import android.os.Looper
import androidx.core.os.UserManagerCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.SegmentNetworkAdapter
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal open class SegmentHub(
    private val context: Context,
    private val host: String,
    private val networkAdapter: SegmentNetworkAdapter
) : ISegment {

    /**
     * Volatile because the off-main path assigns it without holding the monitor, and other threads
     * must see that write.
     */
    @Volatile
    private var _segmentClient: Analytics? = null
    private var user: UserIdentifier? = null
    /**
     * Separates "never identified" from "last user was null", so the first call always identifies
     * or resets.
     */
    private var userInitialized: Boolean = false
    private val TAG = "SegmentPayload"

    init {
        // A failure here is only logged, and later calls try again.
        setupSegmentIfNeeded()
    }

    /**
     * Each access re-runs setup, so it yields null for as long as creation keeps failing.
     */
    internal val segmentClient get() = setupSegmentIfNeeded()

    /**
     * While the user is locked, createSegmentClient throws and no client is built.
     */
    internal open fun isUserUnlockedDevice() =
        UserManagerCompat.isUserUnlocked(context)

    /**
     * Returns the current client or null, and never throws a SegmentInitializationException.
     */
    private fun setupSegmentIfNeeded(): Analytics? {
        try {
            if (_segmentClient == null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // A thread holding the hub monitor does not wait for the main thread.
                    if (!Thread.holdsLock(this)) {
                        _segmentClient = createSegmentClient(context, host, networkAdapter)
                    }
                } else synchronized(this) {
                    // This is rechecked under the monitor so that two main-thread entries do not
                    // both build a client.
                    if (_segmentClient == null) {
                        _segmentClient = createSegmentClient(context, host, networkAdapter)
                    }
                }
            }
        } catch (e: SegmentInitializationException) {
            // Logs the underlying cause when there is one; otherwise it logs the exception itself.
            Sawyer.safe.wtf(
                TAG,
                e.cause ?: e,
                "SegmentInitializationException in SegmentHub, causeMessage: ${e.cause}"
            )
        }
        return _segmentClient
    }

    private fun createSegmentClient(
        context: Context,
        host: String,
        networkAdapter: SegmentNetworkAdapter
    ): Analytics {
        var error: Throwable? = null
        var analyticsClient: Analytics? = null

        if (isUserUnlockedDevice()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                analyticsClient = buildSegment(context, host, networkAdapter)
            } else {
                runCatching {
                    // This blocks the calling thread until the main thread runs the block. The
                    // block reuses a client set in the meantime, and otherwise builds one,
                    // registers it as the singleton and stores it.
                    runBlocking(Dispatchers.Main) {
                        _segmentClient ?: buildSegment(context, host, networkAdapter).also {
                            setAnalyticsClient(it)
                            _segmentClient = it
                        }
                    }
                }.onSuccess {
                    analyticsClient = it
                }.onFailure {
                    error = it
                }
            }
        }

        // When the user is locked, error stays null, so the thrown exception has no cause.
        return analyticsClient
            ?: throw SegmentInitializationException("Segment Analytics initialization failed", error)
    }

    internal open fun setAnalyticsClient(client: Analytics) =
        Analytics.setSingletonInstance(client)

    internal open fun buildSegment(
        context: Context,
        host: String,
        networkAdapter: SegmentNetworkAdapter
    ): Analytics {

        return Analytics.Builder(
            context, "dummy-write-key"
        ).connectionFactory(networkAdapter.createConnectionFactory(host)).build()
    }

    override fun track(
        identifier: UserIdentifier?,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        // Setup runs before taking the monitor, so a background thread can still create the
        // client. Inside the lock, segmentClient skips creation off the main thread.
        setupSegmentIfNeeded()
        synchronized(this) {
            cacheAndIdenfityUser(identifier)
            val segmentProperties = Properties().apply { putAll(properties) }

            segmentClient?.track(eventName, segmentProperties)

            Sawyer.unsafe.d(
                TAG,
                "Tracking Segment for user " + identifier + " With Event name as "
                        + eventName + " and properties being  " + properties
            )
        }
    }

    override fun screen(
        identifier: UserIdentifier?,
        name: String?,
        properties: Map<String, Any?>
    ) {
        setupSegmentIfNeeded()
        synchronized(this) {
            cacheAndIdenfityUser(identifier)
            val segmentProperties = Properties().apply { putAll(properties) }

            segmentClient?.screen(name, segmentProperties)

            Sawyer.unsafe.d(
                TAG,
                "Tracking Segment for user " + identifier + " With Event name as "
                        + name + " and properties being " + properties
            )
        }
    }

    private fun cacheAndIdenfityUser(user: UserIdentifier?) {
        // The user is re-identified only on the first call or when isSameUser reports a different
        // user. A null user resets the client instead of identifying.
        if (!userInitialized || !UserIdentifierUtils.isSameUser(this.user, user)) {
            user?.also {
                segmentClient?.identify(
                    it.id,
                    Traits().apply { putValue("userIdType", it.segmentUserIdType) },
                    null
                )
            } ?: segmentClient?.reset()
            this.user = user
            userInitialized = true
        }
    }
}
