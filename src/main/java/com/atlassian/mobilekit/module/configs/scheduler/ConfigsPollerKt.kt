/*
 * Builds the poller the flags ask for: with background polling on, a combination that switches
 * between a foreground timer and a background job; otherwise only the foreground timer. The JVM
 * name sets the class Java callers see.
 */
@file:JvmName("ConfigsPollerKt")

package com.atlassian.mobilekit.module.configs.scheduler

import android.content.Context

/**
 * Factory function to create instances of [ConfigsPoller]
 */
fun ConfigsPoller(
    context: Context,
    foregroundPollTime: Double,
    backgroundPolling: Boolean,
    backgroundPollingTimeMillis: Long,
): ConfigsPoller =
    if (backgroundPolling) {
        CombinationPoller(
            foregroundPoller = ForegoundPoller(foregroundPollTime = foregroundPollTime),
            backgroundPoller = BackgroundPoller(context = context, backgroundPollingTimeMillis = backgroundPollingTimeMillis),
        )
    } else {
        ForegoundPoller(foregroundPollTime = foregroundPollTime)
    }
