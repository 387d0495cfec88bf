/*
 * Disables cipher streams when the device model or brand contains any listed substring, ignoring
 * case.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.os.Build

class CanUseCipherStreamsCheckerImpl : CanUseCipherStreamsChecker {
    override fun canUseCipherStreams(): Boolean = !(Build.MODEL.matchesOneOf(GCM_MODE_MODELS) || Build.BRAND.matchesOneOf(GCM_MODE_BRANDS))

    /**
     * This is a substring match, not an exact one: model "xarmor 7" contains "armor", so
     * canUseCipherStreams returns false.
     */
    internal fun String.matchesOneOf(candidates: List<String>): Boolean = candidates.find { contains(it, ignoreCase = true) } != null

    companion object {
        // Device models and brands on which cipher streams are not used
        private val GCM_MODE_MODELS = mutableListOf(
            "bison",
            "armor",
            "BL6000Pro",
            "WP10"
        )

        private val GCM_MODE_BRANDS = listOf(
            "umidigi"
        )
    }
}
