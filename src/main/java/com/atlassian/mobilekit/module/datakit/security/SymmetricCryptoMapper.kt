package com.atlassian.mobilekit.module.datakit.security

import android.os.Build
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.security.ProviderException

/**
 * On Android 10 and later, makes up to four attempts with a 100 ms sleep after each
 * ProviderException; other exceptions propagate at once.
 */
internal inline fun <T> keyStoreWorkaroundForAndroid10(function: () -> T): T {
    // Below Android 10 there is a single attempt and no exception is caught.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Android 10 KeyStore workaround for KeyStoreConnectException:
        // retry the operation with a 100ms break in between
        (0..3).forEach { count ->
            try {
                return function()
            } catch (exception: ProviderException) {
                Sawyer.safe.d(
                    "keyStoreWorkaroundForAndroid10",
                    "Applying Android 10 KeyStoreConnectException workaround. Count: $count, Exception: ${exception.message}"
                )
                // Sleep 100 msec
                Thread.sleep(100)
            }
        }

        // Reached only after all four attempts threw: the first call plus three retries.
        throw ProviderException("Failed with KeyStoreConnectException after 3 retries")
    } else {
        // Run the operation directly for API < Android 10
        return function()
    }
}

object SymmetricCryptoMapper {
    /**
     * The output of one encryption: the IV it was started with and the ciphertext.
     */
    class EncryptedData(val initializationVector: ByteArray, val data: ByteArray)
}
