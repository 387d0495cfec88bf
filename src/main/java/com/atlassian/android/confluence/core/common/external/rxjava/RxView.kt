package com.atlassian.android.confluence.core.common.external.rxjava

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Window in milliseconds: after the first click emits, further clicks within the next 500 ms are
 * dropped.
 */
private const val THROTTLE_PERIOD = 500L

/**
 * Simple extension function to throttle view clicks using the RxJava function
 * [Observable.throttleFirst].
 *
 * @receiver the [Observable] to throttle.
 *
 * To be used like so:
 *
 * ```kotlin
 * val myClick = Observable<Unit>.create { emitter ->
 *          useYourViewsThatEmitClickEvents
 *              .subscribe(emitter::onNext)
 *              .bindToLifecycle(this)
 * }
 *
 * myClick.throttleClicks()
 *          .subscribe {
 *              trackAnalytics("myClick")
 *          }
 *
 * ```
 *
 * @see throttleFirst
 */
internal fun Observable<Unit>.throttleClicks(): Observable<Unit> =
    throttleFirst(THROTTLE_PERIOD, TimeUnit.MILLISECONDS)
