/*
 * Judges a device rooted if its build tags contain test-keys or if any file in a fixed list of su
 * paths exists.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import android.content.Context
import android.os.Build
import java.io.File

internal class SimpleRootChecker(private val context: Context) {

    /**
     * Tags are checked first, so the file probes run only when the tags don't match.
     */
    fun isRooted(): Boolean = hasTestKeys() || hasSuBinary()

    /**
     * Build.TAGS can be null; the safe call then gives null, and == true turns that into false.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    /**
     * any stops at the first path that exists, so the list order only affects how many files are
     * probed.
     */
    private fun hasSuBinary(): Boolean = SU_PATHS.any { File(it).exists() }

    companion object {
        private val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
    }
}
