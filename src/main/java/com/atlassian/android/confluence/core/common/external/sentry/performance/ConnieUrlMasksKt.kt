/*
 * Joins two regexes by concatenating their source patterns into one.
 */
package com.atlassian.android.confluence.core.common.external.sentry.performance

import kotlin.text.Regex

internal infix operator fun Regex.plus(regex: Regex): Regex = Regex("$pattern${regex.pattern}")
