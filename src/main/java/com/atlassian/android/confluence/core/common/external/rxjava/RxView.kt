package com.atlassian.android.confluence.core.common.external.rxjava

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Window in milliseconds: after the first click emits, further clicks within the next 500 ms are
 * dropped.
 */
private const val THROTTLE_PERIOD = 500L

/**
 * Throttles clicks for the given time period by emitting the first event and ignoring successive
 * events during the given period
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Observable<Unit>.throttleClicks(): Observable<Unit> = this
        .throttleFirst(THROTTLE_PERIOD, TimeUnit.MILLISECONDS)
