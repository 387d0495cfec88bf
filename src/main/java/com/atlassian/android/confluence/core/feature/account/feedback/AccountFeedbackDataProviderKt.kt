/*
 * Builds the dark-mode summary for feedback: the app theme value, then the system theme value in
 * parentheses.
 */
@file:JvmName("AccountFeedbackDataProviderKt")

package com.atlassian.android.confluence.core.feature.account.feedback

import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider

internal fun ActiveThemeProvider.getSummary(): String = "$appThemeValue ($systemThemeValue)"
