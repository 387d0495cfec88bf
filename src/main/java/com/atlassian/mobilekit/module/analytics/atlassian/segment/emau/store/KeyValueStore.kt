package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

/**
 * Keeps the EMAU tracking state across app runs: the last EMAU time, the last screen events and the sessions.
 */
interface KeyValueStore : EMAUEventTrackerStore, EMAULastScreenEventTrackerStore, SessionTrackerStore
