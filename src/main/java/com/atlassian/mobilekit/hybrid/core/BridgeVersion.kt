@file:JvmName("BridgeVersion")

package com.atlassian.mobilekit.hybrid.core

/**
 * Compares dotted versions part by part as numbers, a missing or non-numeric part counting as 0:
 * "29.0.1" satisfies "29", "28.5" and "29.0.1" but not "29.1". An empty minimum is always met.
 */
fun isMinimumBridgeVersionCompatible(minimumVersion: String, currentVersion: String): Boolean {
    if (minimumVersion.isBlank()) return true
    val minimum = minimumVersion.trim().split('.').map { it.toIntOrNull() ?: 0 }
    val current = currentVersion.trim().split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(minimum.size, current.size)) {
        val difference = current.getOrElse(i) { 0 } - minimum.getOrElse(i) { 0 }
        if (difference != 0) return difference > 0
    }
    return true
}
