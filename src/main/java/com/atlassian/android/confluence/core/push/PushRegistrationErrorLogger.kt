package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.error.extension.isBadRequest
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.external.mobilekit.datakit.preferenceStoreDelegate
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import java.io.IOException

/**
 * Decides whether a failed push registration should stop or be retried. It also keeps the logs
 * from repeating an error the device can never recover from.
 */
class PushRegistrationErrorLogger(preferenceStore: PreferenceStore){

    /**
     * Used to track if the exception for a device that does not have Play Store compatible APIs has
     * been logged.
     */
    private var playStorePreferencesLogged by preferenceStoreDelegate(playStoreServicesUnAvailableExceptionLoggedKey, preferenceStore) { false }

    /**
     * Function handles the logging of the [error] of a push registration attempt
     * @return True if the error is an expected error and the worker should be finished, otherwise
     * False
     * @param onExpectedError Function is invoked if [error] was an expected error
     * @param onUnexpectedError Function is invoked if [error] was an unexpected error
     */
    fun logError(
        error: Throwable,
        tag: String,
        onExpectedError: () -> Unit = {},
        onUnexpectedError: () -> Unit = {}
    ): Boolean {
        Sawyer.safe.recordBreadcrumb("$tag: Push registration failed")
        return if (isExpectedRegistrationException(error)) {
            Sawyer.safe.v(
                tag,
                "::handleRegistrationFailure finishing work and NOT rescheduling"
            )
            // Bad requests still stop the work, but they are reported at wtf level so they are not
            // lost.
            if (error.isBadRequest()) {
                Sawyer.safe.wtf(
                    tag,
                    error,
                    "::handleRegistrationFailure finishing work and NOT rescheduling"
                )
            }
            onExpectedError()
            true
        } else {
            // IO and network errors are retried without being logged, because they are treated as
            // transient.
            if (error !is IOException && !error.isNetworkError()) {
                @Suppress("FoldInitializerAndIfToElvis")
                if (error !is PlayServiceUnavailableException || !playStorePreferencesLogged) {
                    Sawyer.safe.wtf(
                        tag,
                        error,
                        "Unexpected exception encountered, scheduling work to retry"
                    )
                    if (error is PlayServiceUnavailableException) {
                        // The flag is set only after the first report has been made.
                        playStorePreferencesLogged = true
                    }
                }
            }

            onUnexpectedError()
            false
        }

    }

    companion object {
        /**
         * This key string is the name the flag is stored under. Renaming it resets the flag, so
         * the Play Services error would be logged once more.
         */
        private val playStoreServicesUnAvailableExceptionLoggedKey = Key("playStoreServicesUnavailableExceptionLogged", Boolean::class.javaObjectType)
    }
}
