/*
 * Wraps work in experience tracking by calling start, then success or fail on the tracker. There
 * is one operator for Completable and two blocking overloads that share the same flow. The first
 * overload builds a request with all defaults from a name, and the second takes a full request. On
 * the Completable, start runs again on every subscription, so a resubscribe begins a new
 * experience.
 */
package com.atlassian.android.confluence.core.experience.rx

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import io.reactivex.Completable
import java.util.concurrent.CancellationException

/*
 * For Completable, the experience starts on subscription, succeeds
 * when the Completable completes and fails when it emits an error.
 */
fun Completable.withExperienceTracking(
  experienceTracker: ExperienceTracker,
  request: ExperienceTrackRequest
): Completable =
  doOnSubscribe { experienceTracker.start(request.experienceName, request.nestedTriggers, request.startAttributes) }
    .doOnComplete { experienceTracker.success(request.experienceName, request.successAttributes.invoke()) }
    .doOnError { throwable ->
      experienceTracker.fail(request.experienceName, ErrorFromThrowable(throwable, request.failureDescription), request.failAttributes.invoke())
    }

/**
 * For blocking actions.
 */
fun <T> withExperienceTracking(
  experienceTracker: ExperienceTracker,
  experienceName: ExperienceName,
  joinOngoingExperience: Boolean = false,
  action: () -> T
): T {
  // see data class ExperienceTrackRequest for defaults
  val request = ExperienceTrackRequest(experienceName = experienceName)

  try {
    // With joinOngoingExperience false, start is always called. With true and the name already
    // active, start is skipped, and this call reports the outcome of the running experience.
    if (!joinOngoingExperience || !experienceTracker.activeExperiences().contains(request.experienceName)) {
      experienceTracker.start(request.experienceName, request.nestedTriggers, request.startAttributes)
    }
    val actionResult = action()
    // Success attributes are computed only after action returns, so they can reflect its effects.
    experienceTracker.success(request.experienceName, request.successAttributes.invoke())

    return actionResult
  } catch (cancellationException: CancellationException) {
    // CancellationException is itself an Exception, so its catch must come first; otherwise a
    // cancel would be reported as a failure instead of an abort.
    experienceTracker.abort(request.experienceName, "cancelled: ${cancellationException.message}")
    throw cancellationException
  } catch (otherException: Exception) {
    experienceTracker.fail(request.experienceName, ErrorFromThrowable(otherException, request.failureDescription), request.failAttributes.invoke())
    // Rethrowing leaves the caller's error handling unchanged. Throwables that are not Exceptions
    // skip both abort and fail.
    throw otherException
  }
}

/**
 * For blocking actions.
 */
fun <T> withExperienceTracking(
  experienceTracker: ExperienceTracker,
  request: ExperienceTrackRequest,
  joinOngoingExperience: Boolean = false,
  action: () -> T
): T {
  try {
    // This follows the same flow as the name-only overload, but the caller's request supplies the
    // failure text, triggers and attributes.
    if (!joinOngoingExperience || !experienceTracker.activeExperiences().contains(request.experienceName)) {
      experienceTracker.start(request.experienceName, request.nestedTriggers, request.startAttributes)
    }
    val actionResult = action()
    experienceTracker.success(request.experienceName, request.successAttributes.invoke())

    return actionResult
  } catch (cancellationException: CancellationException) {
    experienceTracker.abort(request.experienceName, "cancelled: ${cancellationException.message}")
    throw cancellationException
  } catch (otherException: Exception) {
    experienceTracker.fail(request.experienceName, ErrorFromThrowable(otherException, request.failureDescription), request.failAttributes.invoke())
    throw otherException
  }
}
