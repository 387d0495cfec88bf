/*
 * Joins two regexes by concatenating their pattern text, dropping any options.
 */
@file:JvmName("ConnieUrlMasksKt")

package com.atlassian.android.confluence.core.common.external.mobilekit.performancemonitoring

internal operator fun Regex.plus(regex: Regex): Regex {
    return Regex(pattern + regex.pattern)
}
