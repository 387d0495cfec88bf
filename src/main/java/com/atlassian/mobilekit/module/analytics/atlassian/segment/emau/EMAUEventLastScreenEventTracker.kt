package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.EMAULastScreenEventTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Class that manages keeping track of last screen event information until the next track event.
 */
@Suppress("UNCHECKED_CAST")
internal class EMAUEventLastScreenEventTracker(
    private val store: EMAULastScreenEventTrackerStore,
    private val lastScreenEventPersistenceSerialQueue: ExecutorService = Executors.newSingleThreadExecutor(),
) {

    /**
     * Previous last screen event
     * Thread safety ensured by the class lock
     */
    private var lastScreenEvent: ScreenEvent? = null

    /**
     * Last screen event for each id, keyed by its lastScreenEventStoreKey.
     * Thread safety ensured by the class lock
     */
    private val lastScreenEvents = mutableMapOf<String, ScreenEvent?>()

    /**
     * Default thread lock
     */
    private val lastScreenEventLock = ReentrantLock(true)

    /**
     * All ids share one stored map under this key; each id's entry sits under its
     * lastScreenEventStoreKey.
     */
    private val lastScreenEventsKey = "lastScreenEvents"

    /**
     * Last screen event that occurred before the current track event.
     */
    fun getLastScreenEvent(id: EMAUKey): ScreenEvent? {
        lastScreenEventLock.withLock {
            return lastScreenEvents[id.lastScreenEventStoreKey()]
        }
    }

    /**
     * Retrieves the last screen event from the persistence store
     * This method blocks the thread and should be called from background to prevent
     * getting called from the main thread.
     */
    fun restoreLastScreenEvent(id: EMAUKey) {
        lastScreenEventLock.withLock {
            // Future.get blocks while the lock is held, so setLastScreenEvent waits too. The
            // serial queue runs this read after any saves already queued, so it sees them.
            lastScreenEvent = retrieveLastScreenEvent(id).get()
            lastScreenEvents[id.lastScreenEventStoreKey()] = lastScreenEvent
        }
    }

    /**
     * Set the previous screen event for the lifecycle of the given id.
     * Note: A screen event can be set multiple times during the lifecycle of an instance.
     */
    fun setLastScreenEvent(lastScreenEvent: ScreenEvent, id: EMAUKey) {
        lastScreenEventLock.withLock {
            this.lastScreenEvent = lastScreenEvent
            lastScreenEvents[id.lastScreenEventStoreKey()] = lastScreenEvent
            // Queued under the lock so saves reach the serial queue in the same order as the
            // in-memory updates.
            storeLastScreenEvent(lastScreenEvent, id)
        }
    }

    private fun storeLastScreenEvent(lastScreenEvent: ScreenEvent, id: EMAUKey) {
        // The read-modify-write runs on the single-thread queue, so saves for different ids never
        // overwrite each other's entries. The returned Future is dropped, so a failing save goes
        // unreported.
        lastScreenEventPersistenceSerialQueue.submit {
            // A missing map is treated as empty, so the first save creates it.
            val screenEvents = store.getScreenEvents(lastScreenEventsKey) ?: mapOf()
            store.saveScreenEvents(
                key = lastScreenEventsKey,
                value = screenEvents + (id.lastScreenEventStoreKey() to lastScreenEvent.payloadForEMAU()),
            )
        }
    }

    private fun retrieveLastScreenEvent(id: EMAUKey): Future<ScreenEvent?> {
        return lastScreenEventPersistenceSerialQueue.submit(
            Callable {
                (store.getScreenEvents(lastScreenEventsKey))?.get(id.lastScreenEventStoreKey())?.let {
                    ScreenEvent.getScreenEvent(it)
                }
            },
        )
    }
}

/**
 * For a uniqueKey of "abc" this gives "abc-lastScreenEvent".
 */
fun EMAUKey.lastScreenEventStoreKey() = this.uniqueKey() + "-lastScreenEvent"
