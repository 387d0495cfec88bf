/*
 * Persists the set of in-flight experience names to a file store and can read them back while
 * clearing them. Each save call queues its set into a one-slot channel, and a single conflating
 * collector writes only the latest pending set. Writes and the read-and-clear path take the same
 * mutex, so they never interleave.
 */
package com.atlassian.android.confluence.core.experience

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

class DefaultExperienceTrackerStore(
    private val fileStore: FileStore,
    private val scope: CoroutineScope
) : ExperienceTrackerStore {

    private val mutex = Mutex()
    private val eventsKey = Key<Array<String>>("experience-events", Array<String>::class.java)

    /**
     * Capacity one means a second send suspends until the collector takes the first, but save
     * sends from a launched coroutine, so callers are not blocked.
     */
    private val saveToDiskRequests = Channel<Set<ExperienceName>>(1)

    init {
        scope.launch {
            saveToDiskRequests.consumeAsFlow()
                .conflate()
                .collect(::saveInternal)
        }
    }

    override suspend fun purgeAllIncompleteExperiences(): StoredExperiences = mutex.withLock {
        try {
            val existingEvents = fileStore.getAsync(eventsKey)

            // Clearing happens before the result is examined, so the stored file is removed even
            // when the read failed.
            removeAll()

            val experiences = when (existingEvents) {
                is Result.Success -> existingEvents.value?.toList()
                is Result.Error -> {
                    Sawyer.safe.wtf("ExperienceTrackerStore", existingEvents.cause, "Unable to get persisted experiences")
                    null
                }
            }

            // A null value, a read error and an empty list all map to Empty.
            if (!experiences.isNullOrEmpty()) {
                StoredExperiences.IncompleteExperiences(experiences)
            } else {
                StoredExperiences.Empty
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Sawyer.safe.wtf("ExperienceTrackerStore", e, "Unable to purge stored experiences")
            StoredExperiences.Empty
        }
    }

    /**
     * This does not take the mutex, which lets purge call it while already holding the lock, since
     * Mutex is not reentrant.
     */
    suspend fun removeAll() {
        fileStore.removeAsync(eventsKey).let { result ->
            if (result is Result.Error) {
                Sawyer.safe.wtf("ExperienceTrackerStore", result.cause, "Unable to remove persisted experiences")
            }
        }
    }

    suspend fun saveInternal(experiences: Set<ExperienceName>) {
        mutex.withLock {
            val typedArray = experiences.toTypedArray()

            // A failed write is only logged, and the previous file contents stay as they were.
            val newResult = fileStore.putAsync(eventsKey, typedArray)
            if (newResult is Result.Error) {
                Sawyer.safe.wtf("ExperienceTrackerStore", newResult.cause, "Unable to save persisted experiences")
            }
        }
    }

    /**
     * This is fire-and-forget: it returns at once, and the disk write happens later in the
     * collector.
     */
    override fun save(experiences: Set<ExperienceName>) {
        scope.launch {
            saveToDiskRequests.send(experiences)
        }
    }
}
