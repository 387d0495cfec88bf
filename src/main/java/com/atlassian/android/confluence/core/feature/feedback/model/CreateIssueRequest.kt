package com.atlassian.android.confluence.core.feature.feedback.model

internal fun String.removeNewLineChars() = replace("\n", "").replace("\r", "")

/**
 * maxLength must be at least 1. For example, "abcdefg" with 5 gives "abcd…".
 */
internal fun String.ellipsis(maxLength: Int) =
    if (length <= maxLength) this else take(maxLength - 1) + "…"

/**
 * What the customer wrote and the app and device it was written on.
 */
data class CreateIssueRequest(
    val summary: String,
    val description: String,
    val consentToContact: Boolean,
    val appName: String,
    val appId: String,
    val appVersion: String,
    val systemVersion: String,
    val systemName: String,
    val deviceName: String,
    val model: String,
    val language: String
)
