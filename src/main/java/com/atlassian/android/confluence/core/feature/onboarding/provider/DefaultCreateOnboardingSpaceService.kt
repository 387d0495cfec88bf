/*
 * Starts creating the onboarding personal space in the background and reports the outcome to the
 * experience tracker. The call returns at once, and the work runs in a coroutine launched in the
 * site coroutine scope on the IO dispatcher. Inside, the experience starts, the client is called
 * once, and the result picks exactly one ending: success, abort or fail. Throwables that escape
 * are passed to the error dispatcher through the coroutine's exception handler.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.onboarding.experience.OnBoardingExperience
import com.atlassian.android.confluence.core.feature.onboarding.network.CreateOnBoardingSpaceClient
import com.atlassian.android.confluence.core.feature.onboarding.network.CreateOnBoardingSpaceResult
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultCreateOnboardingSpaceService(
    private val createOnBoardingSpaceClient: CreateOnBoardingSpaceClient,
    private val experienceTracker: ExperienceTracker,
    @SiteCoroutineScope private val coroutineScope: CoroutineScope,
    @Io private val dispatcher: CoroutineDispatcher,
    private val errorDispatcher: ErrorDispatcher
) : CreateOnboardingSpaceService {
    override fun createOnboardingSpace() {
        // The IO dispatcher keeps the request off the caller's thread, and the handler sends
        // uncaught throwables to the error dispatcher. The job lives only as long as the site
        // scope.
        coroutineScope.launch(dispatcher + errorDispatcher.toExceptionHandler()) {
            // The experience starts before the request so the tracked span covers it. Each branch
            // below closes this same experience.
            experienceTracker.start(OnBoardingExperience.CreateOnBoardingPersonalSpace)
            when (val result = createOnBoardingSpaceClient.createOnBoardingSpace()) {
                is CreateOnBoardingSpaceResult.Success -> {
                    Sawyer.safe.recordBreadcrumb("Successfully created onboarding personal space", emptyMap())
                    experienceTracker.success(OnBoardingExperience.CreateOnBoardingPersonalSpace)
                }
                is CreateOnBoardingSpaceResult.ExpectedCreationError -> {
                    // A creation error reported by the backend is tracked as an abort tagged
                    // backend400, not as a failure, with its reason under details.
                    experienceTracker.abort(
                        OnBoardingExperience.CreateOnBoardingPersonalSpace,
                        "backend400",
                        mapOf("details" to result.reason)
                    )
                }
                is CreateOnBoardingSpaceResult.Error -> {
                    experienceTracker.fail(
                        OnBoardingExperience.CreateOnBoardingPersonalSpace,
                        ErrorFromThrowable(result.exception, "Unexpected error creating onboarding personal space")
                    )
                }
            }
        }
    }
}
