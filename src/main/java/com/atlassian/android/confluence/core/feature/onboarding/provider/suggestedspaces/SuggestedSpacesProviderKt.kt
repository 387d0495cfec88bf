/*
 * Turns a string into an enum constant of T by exact, case-sensitive name; any string that does
 * not match yields default.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

internal inline fun <reified T : Enum<T>> valueOfOrDefault(type: String, default: T): T = try {
    enumValueOf(type)
} catch (e: java.lang.IllegalArgumentException) {
    default
}
