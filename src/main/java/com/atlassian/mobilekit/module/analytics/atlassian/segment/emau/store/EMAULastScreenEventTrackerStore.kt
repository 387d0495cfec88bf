/*
 * Reads and saves nested screen event maps under a string key; reads may return null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

interface EMAULastScreenEventTrackerStore {
    fun getScreenEvents(key: String): Map<String, Map<String, Any?>>?
    fun saveScreenEvents(key: String, value: Map<String, Map<String, Any?>>)
}
