// Stand-in for com.google.android.play:review-ktx, which is not served: the two suspend extensions
// of ReviewManager that the app calls, awaiting the review library's Tasks.
@file:JvmName("ReviewManagerKtxKt")

package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Requests the [ReviewInfo] that [launchReview] needs. Fails with the task's exception.
 */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().awaitResult()

/**
 * Shows the review flow and returns once the flow has finished.
 */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).awaitResult()
}

private suspend fun <T> Task<T>.awaitResult(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val exception = task.exception
        if (exception == null) {
            @Suppress("UNCHECKED_CAST")
            continuation.resume(task.result as T)
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
