package com.atlassian.mobilekit.hybrid.core

import com.atlassian.mobilekit.hybrid.core.internal.PromiseBridge

abstract class PromiseHandler {

    /**
     * Must be assigned before resolvePromise or rejectPromise runs, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var promiseBridge: PromiseBridge

    /**
     * Handle the promise `action` by optionally extracting data from the
     * `json` payload. The result from this call will later be passed back to
     * the JavaScript promise in one of two ways:
     * <ul>
     *     <li>Call [resolvePromise] with the result at any point - it does not
     *     have to be at the end of this method call.</li>
     *     <li>Call [rejectPromise] which simply rejects the current promise.</li>
     * </ul>
     * After processing has ended, return `true` if you have processed the event,
     * `false` otherwise.
     */
    abstract fun handlePromise(
        action: String,
        promiseUUID: String,
        json: String
    ): Boolean

    /**
     * Pass the promiseUUID received in handlePromise so the value reaches that same JavaScript
     * promise.
     */
    protected fun resolvePromise(uuid: String, value: String) {
        promiseBridge.resolvePromise(uuid, value)
    }

    /**
     * Each promise should be settled once, by either this call or resolvePromise.
     */
    protected fun rejectPromise(uuid: String) {
        promiseBridge.rejectPromise(uuid)
    }

}
