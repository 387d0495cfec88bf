/*
 * Single hook that a PollingTimer invokes whenever its interval elapses.
 */
package com.atlassian.mobilekit.module.configs.remote.timer

interface PollingTimerCallBack {
    fun timeUp()
}
