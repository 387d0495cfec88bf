/*
 * Decides whether the store's in-app review prompt may be shown, and if so launches it, records
 * that it was shown and logs a screen event. When an instance is created it starts fetching
 * ReviewInfo in the user scope on the immediate main dispatcher. launchInAppReviewPrompt first
 * checks eligibility against the stored preferences. It then uses that ReviewInfo only if the
 * fetch has already finished. Failures are logged through Sawyer, while cancellations are rethrown
 * so coroutine cancellation still works.
 */
package com.atlassian.android.confluence.core.review.provider

import android.app.Activity
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefs
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class DefaultInAppReviewProvider(
    private val appPrefs: InAppReviewPrefs,
    @User private val userScope: CoroutineScope,
    private val tracker: ConnieUserTracker,
    private val reviewManager: ReviewManager
) : InAppReviewProvider {

    private val dispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate

    /**
     * Requested once per instance, at creation. A failed request yields null, so every later
     * prompt on this instance is skipped without another request.
     */
    private var reviewInfo: Deferred<ReviewInfo?> = userScope.async(dispatcher) {
        try {
            reviewManager.requestReview()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Sawyer.safe.wtf(TAG, exception, "Failed to request review.")
            null
        }
    }

    fun checkEligibility(): Boolean {
        // Counts the comma-separated entries, so "a,b,c" gives 3. A missing preference gives null,
        // which makes the method return false.
        val appVersionUsedCount: Int? = appPrefs.appVersionsUsed()?.split(",")?.size
        val hasSeenInAppReview = appPrefs.seenInAppReview
        val threshold = THRESHOLD_DAYS
        // Both timestamps are cut to whole epoch days before subtracting. For example, if the last
        // prompt was on day 100 and today is day 223, the difference is 123 and meets the
        // threshold.
        val timeElapsed: Long = TimeUnit.MILLISECONDS.toDays(DateTime.now().millis) -
            TimeUnit.MILLISECONDS.toDays(appPrefs.lastSeenInAppReview)

        return appVersionUsedCount?.let {
            // Eligible only after more than two app versions have been used, and then either never
            // prompted before or prompted at least THRESHOLD_DAYS ago.
            it > 2 && (!hasSeenInAppReview || timeElapsed >= threshold)
        } ?: false
    }

    override fun launchInAppReviewPrompt(activity: Activity, context: InAppReviewContext) {
        if (checkEligibility()) {
            userScope.launch(dispatcher) {
                // The fetch is never awaited. If it has not finished yet, this call only logs and
                // does nothing more.
                if (reviewInfo.isCompleted && !reviewInfo.isCancelled) {
                    reviewInfo.getCompleted()?.let { reviewInfo ->
                        try {
                            reviewManager.launchReview(activity, reviewInfo)
                            // The preferences are updated only after launchReview returns without
                            // throwing. A failed launch leaves the user eligible.
                            appPrefs.lastSeenInAppReview = DateTime.now().millis
                            appPrefs.seenInAppReview = true
                            logScreenEvent(context)
                        } catch (exception: CancellationException) {
                            throw exception
                        } catch (exception: Exception) {
                            Sawyer.safe.wtf(TAG, exception, "Failed to launch review.")
                        }
                    }
                } else {
                    Sawyer.safe.wtf(TAG, IllegalStateException("ReviewInfo not available."), "ReviewInfo not available.")
                }
            }
        }
    }

    private fun logScreenEvent(context: InAppReviewContext) {
        tracker.logScreenWithAttributes(
            Screen.RatingsRequestModal,
            mapOf(SCREEN_CONTEXT to context.value)
        )
    }
}

private const val TAG = "DefaultInAppReviewProvider"
private const val THRESHOLD_DAYS = 123
private const val SCREEN_CONTEXT = "context"
