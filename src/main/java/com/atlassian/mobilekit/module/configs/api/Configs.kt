/*
 * Joins value creation and client operations into one type, and holds the 12-hour default
 * background polling interval.
 */
package com.atlassian.mobilekit.module.configs.api

import java.util.concurrent.TimeUnit

interface Configs : ConfigsValueMaker, ConfigsOperations {
    companion object {
        val defaultBackgroundPollingIntervalMillis: Long = TimeUnit.HOURS.toMillis(12)
    }
}
