/*
 * Suspending contract for push registration that reports its outcome as a PushRegistrationResult.
 */
package com.atlassian.android.confluence.core.push.provider

interface PushRegistrationCoordinator {
  suspend fun registerIfRequired(): PushRegistrationResult
}
