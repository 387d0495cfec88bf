/*
 * Wraps a Lottie animation in a suspending call that resumes when playback ends, cancels the
 * coroutine if the animation is cancelled, and returns the milliseconds elapsed, measured with
 * elapsedRealtime.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.SystemClock
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun LottieAnimationView.playAnimationSuspending(): Long {
    val startTime = SystemClock.elapsedRealtime()

    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                cancellableContinuation.cancel()
            }

            override fun onAnimationEnd(animation: Animator?) {
                removeAnimatorListener(this)
                cancellableContinuation.resume(Unit)
            }
        }
        // When the coroutine is cancelled, this stops the animation and removes the listener.
        cancellableContinuation.invokeOnCancellation {
            cancelAnimation()
            removeAnimatorListener(listener)
        }
        // The listener is added before playback starts so that the end event is not missed.
        addAnimatorListener(listener)
        playAnimation()
    }

    return SystemClock.elapsedRealtime() - startTime
}
