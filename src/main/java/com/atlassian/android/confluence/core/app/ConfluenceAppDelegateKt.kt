/*
 * Registers the feedback module with the application and FeedbackActivity; the JvmName annotation
 * fixes the Java-visible class name for this top-level function.
 */
@file:JvmName("ConfluenceAppDelegateKt")

package com.atlassian.android.confluence.core.app

import android.app.Application
import com.atlassian.android.confluence.core.feature.feedback.FeedbackActivity
import com.atlassian.android.confluence.core.feature.feedback.FeedbackModule

internal fun initialiseFeedbackModule(application: Application) {
  FeedbackModule.init(application, FeedbackActivity)
}
