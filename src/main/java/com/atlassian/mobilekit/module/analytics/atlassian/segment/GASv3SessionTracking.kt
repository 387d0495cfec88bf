package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.uniqueKey
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.SessionTrackerStore
import com.atlassian.mobilekit.module.core.analytics.model.Product

import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Sessions are kept per product key. The default expiry of 300000 ms is 5 minutes of inactivity.
 * All store access runs on one serial executor, so later saves always land after the initial load.
 */
internal class GASv3SessionTracking(
    private val store: SessionTrackerStore,
    private val sessionIdPersistenceSerialQueue: ExecutorService = Executors.newSingleThreadExecutor(),
    private val sessionExpiryTimeMillis: Long = 300000L
) :
    SessionTracking {

    private val keyToCurrentSessionIdMap = mutableMapOf<String, Session>()
    /**
     * Loading starts in the background at construction. The first getCurrentSessionId call waits
     * for it to finish.
     */
    private var retrievedSessionIds: Future<Map<String, Session>>? = retrieveSavedSessionIds()

    private fun initRetrievedSessionIds() {
        retrievedSessionIds?.let {
            keyToCurrentSessionIdMap.putAll(it.get())
        }
        // Cleared so the saved map is merged only once; later calls use the in-memory map alone.
        retrievedSessionIds = null
    }

    /**
     * This checks for the saved sessionId in Memory, which is filled once from the persistent storage.
     * If no unexpired sessionId is found, then a new sessionId is generated and stored to the map as well as the persistent storage.
     * If a sessionId is found then its expiry is extended and saved in the persistent storage along with the sessionId.
     * @param product: product is used to generate individual sessionIds for each product
     * @return a String sessionId
     */
    @Synchronized
    override fun getCurrentSessionId(product: Product): String {
        initRetrievedSessionIds()
        var session = keyToCurrentSessionIdMap[product.uniqueKey()]

        session =
            if ((session == null || isSessionWindowExpired(session))) {
                generateNewSessionId()
            } else {
                updateSessionExpiry(session)
            }

        // Expiry moves forward on every call, so one session lasts as long as calls come within
        // the window.
        keyToCurrentSessionIdMap[product.uniqueKey()] = session
        saveCurrentSessionIds()
        return session.idString
    }

    private fun isSessionWindowExpired(session: Session): Boolean {
        return session.expiry < Date().time
    }

    private fun updateSessionExpiry(session: Session) =
        session.copy(expiry = Date().time + sessionExpiryTimeMillis)

    private fun generateNewSessionId(): Session {
        Date().time.let {
            return Session(it, it + sessionExpiryTimeMillis)
        }
    }

    private fun retrieveSavedSessionIds(): Future<Map<String, Session>> {
        return sessionIdPersistenceSerialQueue.submit(
            Callable<Map<String, Session>> {
                // With nothing stored, the map starts empty and each product gets a new session.
                store.getSessions("analytics.session.ids") ?: mapOf()
            }
        )
    }

    private fun saveCurrentSessionIds() {
        // A copy is taken under the lock so changes made after this call do not alter the pending
        // write.
        val currentSessionIds = HashMap(keyToCurrentSessionIdMap)

        sessionIdPersistenceSerialQueue.submit(Runnable {
            store.saveSessions("analytics.session.ids", currentSessionIds)
        })
    }
}
