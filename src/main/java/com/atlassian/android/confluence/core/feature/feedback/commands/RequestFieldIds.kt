/*
 * Ids of the standard request fields sent when creating a feedback request.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands

object RequestFieldIds {
    const val email = "email"
    const val summary = "summary"
    const val description = "description"
    const val attachment = "attachment"
}
