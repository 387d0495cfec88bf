/*
 * Backs EMAU tracking with a PreferenceStore, which defaults to shared preferences under a fixed
 * name. Each value kind is read and written through a typed Key. Tracking times are stored as
 * boxed Long and screen events as a raw Map. Sessions are stored as an array of key-session
 * wrappers, which is turned back into a map on read.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class AnalyticsKeyValueStore(
    context: Context,
    private val store: PreferenceStore = SharedPreferenceStore(context, "com.atlassian.mobilekit.atlassianAnalytics.EmauPref")
) : KeyValueStore {

    /**
     * Holds one session map entry so that sessions can be saved as an array; equality and hash
     * cover both key and session.
     */
    class SessionWrapper(val key: String, val session: Session) {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is SessionWrapper && key == other.key && session == other.session)
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + session.hashCode()
            return result
        }

        override fun toString(): String {
            return "SessionWrapper(key=$key, session=$session)"
        }
    }

    override fun getLastEMAUTrackingTime(key: String): Long {
        // The Key uses the boxed Long class, and a missing value reads as -1, so callers can tell
        // that no time was saved.
        return store.get(Key(key, Long::class.javaObjectType)) ?: -1L
    }

    @Suppress("UNCHECKED_CAST")
    override fun getScreenEvents(key: String): Map<String, Map<String, Any?>>? {
        // The store knows only the raw Map type, so the nested key and value types are cast
        // unchecked.
        return store.get(Key(key, Map::class.java)) as Map<String, Map<String, Any?>>?
    }

    override fun getSessions(key: String): Map<String, Session>? {
        val res = store.get(Key(key, Array<SessionWrapper>::class.java))
        // If two wrappers share a key, the last one in array order wins.
        return res?.associateBy({ it.key }, { it.session })
    }

    override fun saveLastEMAUTrackingTime(key: String, time: Long) {
        store.put(Key(key, Long::class.javaObjectType), time)
    }

    override fun saveScreenEvents(key: String, value: Map<String, Map<String, Any?>>) {
        store.put(Key(key, Map::class.java), value)
    }

    override fun saveSessions(key: String, sessions: Map<String, Session>) {
        // An empty map is saved as an empty array, and reading it back gives an empty map.
        val sessionWrapper = sessions.map { SessionWrapper(it.key, it.value) }.toTypedArray()
        store.put(Key(key, Array<SessionWrapper>::class.java), sessionWrapper)
    }
}
