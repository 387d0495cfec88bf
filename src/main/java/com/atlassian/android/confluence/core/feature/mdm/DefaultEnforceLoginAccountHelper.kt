/*
 * Logs the user out when the signed-in account's email differs, ignoring case, from the login
 * account set by device policy. init registers this object as a policy listener and then checks at
 * once. Every later policy change repeats the check, and tearDown removes the listener.
 */
package com.atlassian.android.confluence.core.feature.mdm

import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "EnforceLoginAccountHelper"
/**
 * This class allows us to enforce that a user logs in using a specific account. If a different account is used, the user will be logged out
 */
class DefaultEnforceLoginAccountHelper(
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val logoutUseCase: LogoutUseCase,
    private val devicePolicyApi: DevicePolicyApi
) : EnforceLoginAccountHelper, DevicePolicyChangeListener {

    /**
     * Registering before the first check means a policy change that arrives after registration
     * still triggers a fresh comparison.
     */
    override fun init() {
        devicePolicyApi.registerDevicePolicyChangeListener(this)
        logoutIfEmailDoesNotMatchMdmEmail()
    }

    private fun logoutIfEmailDoesNotMatchMdmEmail() {
        val authEmail: String? = signedInAuthAccountProvider.get().profile.email
        val mdmEmail = devicePolicyApi.enforceLoginAccount

        // A null or blank policy email turns enforcement off. A null account email with a set
        // policy email never matches, so that user is logged out.
        if (mdmEmail.isNullOrBlank()) {
            return
        } else if (!authEmail.equals(mdmEmail, ignoreCase = true)) {
            Sawyer.unsafe.i(TAG, "Current account email does not match the MDM profile email. Logging the user out.")
            logoutUseCase.execute(UserLogoutType.GeneralError(R.string.error_email_does_not_match_mdm_email))
        }
    }

    override fun onDevicePolicyChanged() {
        logoutIfEmailDoesNotMatchMdmEmail()
    }

    override fun tearDown() {
        devicePolicyApi.unregisterDevicePolicyChangeListener(this)
    }
}
