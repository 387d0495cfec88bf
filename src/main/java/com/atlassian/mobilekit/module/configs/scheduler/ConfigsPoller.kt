/*
 * Holds one polling action; cancel clears it by setting null.
 */
package com.atlassian.mobilekit.module.configs.scheduler

interface ConfigsPoller {
    fun setPollingAction(pollingAction: (suspend () -> Unit)?)
    fun cancel() = setPollingAction(null)
}
