/*
 * Builds feedback screen intents from a screenshot key and exposes that activity class.
 */
package com.atlassian.android.confluence.core.feature.feedback

import android.content.Context
import android.content.Intent

interface FeedbackIntentFactory {
    val feedbackActivityClass: Class<Any>
    fun getIntent(src: Context, screenshotKey: String): Intent
}
