/*
 * Holds the option id sent as a consent field value.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands

internal data class CanContactValue(val id: String)
