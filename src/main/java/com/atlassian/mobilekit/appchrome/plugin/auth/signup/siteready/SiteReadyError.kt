package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

/**
 * Errors that can occur during Site Ready flow
 */
sealed class SiteReadyError {
    /**
     *  Deep link is not a siteReady deep link
     */
    object NotSupported : SiteReadyError()

    /**
     * An error occurred in processing the site is ready deep link
     */
    object SiteReadyProcessFailed : SiteReadyError()
}
