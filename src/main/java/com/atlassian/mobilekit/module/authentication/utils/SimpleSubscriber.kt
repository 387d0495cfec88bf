/*
 * Rx subscriber base that ignores items and completion and logs errors. Subclasses override only
 * the callbacks they need.
 */
package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Subscriber

open class SimpleSubscriber<T> : Subscriber<T>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        // The error is logged under the class tag and not rethrown.
        Sawyer.safe.e(TAG, e, "Unhandled error")
    }

    override fun onNext(t: T) {
    }

    companion object {
        private const val TAG = "SimpleSubscriber"
    }
}
