/*
 * Runs a block and, on Android 10 or later, calls it again when it throws a ProviderException.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.os.Build
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.security.ProviderException

// On Android 10 and later, retries the call when the key store throws a ProviderException.
internal fun <T> keyStoreWorkaroundForAndroid10(function: () -> T): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val tag = "keyStoreWorkaroundForAndroid10"
        val maxTries = 3
        // The range is inclusive, so function runs up to four times, with a 100 ms pause after
        // each ProviderException; any other exception propagates at once.
        for (i in 0..maxTries) {
            try {
                return function()
            } catch (e: ProviderException) {
                Sawyer.safe.d(tag, "Applying Android 10 KeyStoreConnectException workaround. Count: $i, Exception: ${e.message}")
                Thread.sleep(100)
            }
        }
        throw ProviderException("Failed with KeyStoreConnectException after $maxTries retries")
    } else {
        function()
    }
}
