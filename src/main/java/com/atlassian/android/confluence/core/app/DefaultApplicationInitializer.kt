/*
 * Runs the app's one-time startup steps in a fixed order: sets up the process observer for the
 * application-scoped disposable, initialises the feedback module, and only then logs the
 * application-initialized analytics event.
 */
package com.atlassian.android.confluence.core.app

import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate

class DefaultApplicationInitializer(
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    private val feedbackModuleDelegate: FeedbackModuleDelegate,
    private val applicationInitializedTracker: ApplicationInitializedAnalyticsTracker
) : ApplicationInitializer {
    override fun init() {
        applicationScopedDisposable.setupProcessObserver()
        feedbackModuleDelegate.initialise()
        applicationInitializedTracker.logApplicationInitializedEvent()
    }
}
