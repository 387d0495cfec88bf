/*
 * Gives one polling action to either a foreground or a background poller, depending on whether the
 * app is in front. It moves the action between them as the app lifecycle reports changes. It
 * registers for lifecycle callbacks on construction and keeps the last action so those callbacks
 * can route it again.
 */
package com.atlassian.mobilekit.module.configs.scheduler

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.configs.background.AppLifecycle
import com.atlassian.mobilekit.module.configs.background.AppLifecycleCallbacks
import com.atlassian.mobilekit.module.configs.background.AppLifecycleImpl

class CombinationPoller(
    private val foregroundPoller: ConfigsPoller,
    private val backgroundPoller: ConfigsPoller,
    private val appLifeCycle: AppLifecycle = AppLifecycleImpl(),
) : ConfigsPoller, AppLifecycleCallbacks {
    private var pollingAction: (suspend () -> Unit)? = null

    init {
        appLifeCycle.registerCallbacks(this)
    }

    override fun setPollingAction(pollingAction: (suspend () -> Unit)?) {
        this.pollingAction = pollingAction
        // The current state comes back through a callback, which routes the action passed here
        // rather than rereading the field.
        appLifeCycle.isForeground { isInForeground ->
            updatePollers(pollingAction, isInForeground)
        }
    }

    override fun cancel() {
        setPollingAction(null)
    }

    override fun onEnterForeground() {
        Sawyer.safe.d("CombinationPoller", "App is foregrounded")
        updatePollers(getPollingAction(), isInForeGround = true)
    }

    override fun onEnterBackground() {
        Sawyer.safe.d("CombinationPoller", "App is backgrounded")
        updatePollers(getPollingAction(), isInForeGround = false)
    }

    /**
     * The poller not chosen is always cancelled, and null cancels both; for example, a non-null
     * action while backgrounded stops the foreground timer and starts the background job.
     */
    private fun updatePollers(pollingAction: (suspend () -> Unit)?, isInForeGround: Boolean) {
        if (pollingAction == null) {
            foregroundPoller.cancel()
            backgroundPoller.cancel()
        } else if (isInForeGround) {
            foregroundPoller.setPollingAction(pollingAction = pollingAction)
            backgroundPoller.cancel()
        } else {
            foregroundPoller.cancel()
            backgroundPoller.setPollingAction(pollingAction = pollingAction)
        }
    }

    fun getPollingAction() = this.pollingAction
}
