/*
 * Reads and saves the last EMAU tracking time under a string key.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

interface EMAUEventTrackerStore {
    fun getLastEMAUTrackingTime(key: String): Long
    fun saveLastEMAUTrackingTime(key:String, time: Long)
}
