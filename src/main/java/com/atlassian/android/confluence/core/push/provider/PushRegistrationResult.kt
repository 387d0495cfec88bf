package com.atlassian.android.confluence.core.push.provider

/**
 * Outcome of a push registration attempt.
 */
sealed class PushRegistrationResult
