/*
 * Builds operational analytics events for push registration outcomes, each carrying a boolean
 * "migrated" attribute.
 */
@file:JvmName("PushRegistrationAnalyticsKt")

package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

private const val ACTION_PUSH = "push"

private const val ATTR_MIGRATED_TO_SINGLE_REGION = "migrated"

const val REGISTRATION_SUCCEEDED = "registrationSucceeded"
const val REGISTRATION_FAILED = "registrationFailed"
const val DE_REGISTRATION_SUCCEEDED = "deregistrationSucceeded"
const val DE_REGISTRATION_FAILED = "deregistrationFailed"

/**
 * For example, pushRegistrationEvent(REGISTRATION_FAILED, true) gives action "registrationFailed",
 * subject "push" and attributes {"migrated" to true}.
 */
fun pushRegistrationEvent(
    action: String,
    migrated: Boolean
) = OperationalEvent(
    actionName = action,
    actionSubject = ACTION_PUSH,
    attributes = mapOf(ATTR_MIGRATED_TO_SINGLE_REGION to migrated)
)
