package com.atlassian.android.confluence.core.common.external.rxjava

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Throttle window in milliseconds: after a click is emitted, any further clicks within the next
 * 500 ms are dropped, so a double tap fires once.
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
