/*
 * Adds or subtracts nullable doubles and yields null if either side is null; the smart casts make
 * the inner operator the built-in Double one, not a recursive call.
 */
package com.atlassian.android.confluence.core.common.util.kotlin

operator fun Double?.plus(other: Double?) = if (this != null && other != null) {
    this + other
} else {
    null
}

operator fun Double?.minus(other: Double?) = if (this != null && other != null) {
    this - other
} else {
    null
}
