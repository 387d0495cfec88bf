/*
 * Reads and saves a string-keyed map of sessions under one store key; reads may return null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session

interface SessionTrackerStore {
    fun getSessions(name: String): Map<String, Session>?
    fun saveSessions(key: String, activeSessions: Map<String, Session>)
}
