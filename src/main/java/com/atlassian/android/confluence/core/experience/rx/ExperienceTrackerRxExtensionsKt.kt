/*
 * Adds experience tracking to a Completable: subscribing starts the request's experience,
 * completion reports success, and an error reports failure with the throwable and failure
 * description.
 */
@file:JvmName("ExperienceTrackerRxExtensionsKt")

package com.atlassian.android.confluence.core.experience.rx

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import io.reactivex.Completable

/**
 * Disposing before termination reports neither outcome, and every subscription calls start again.
 */
fun Completable.withExperienceTracking(
    experienceTracker: ExperienceTracker,
    request: ExperienceTrackRequest
): Completable =
    doOnSubscribe { experienceTracker.start(request.experienceName, request.nestedTriggers, request.startAttributes) }
        .doOnComplete { experienceTracker.success(request.experienceName, request.successAttributes()) }
        .doOnError { experienceTracker.fail(request.experienceName, ErrorFromThrowable(it, request.failureDescription), request.failAttributes()) }
