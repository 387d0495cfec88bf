/*
 * Registers each fallback activity's wrapper by request id until cleanup.
 */
package com.atlassian.mobilekit.appchrome.fallback

interface FallbackActivityRegistrationService {

    fun fallbackActivityCreated(requestId: Int, wrapper: FallbackActivityWrapper)

    fun cleanup(requestId: Int)
}
