/*
 * Callbacks for reporting whether push registration and deregistration succeeded or failed.
 */
package com.atlassian.android.confluence.core.push

interface PushRegistrationAnalytics {
    fun logPushRegistrationSucceeded()
    fun logPushRegistrationFailed()
    fun logPushDeRegistrationSucceeded()
    fun logPushDeRegistrationFailed()
}
