/*
 * Derives the auto-lock toggle state from module availability, device policy and the stored
 * preference, and tells whether a stored enabled flag conflicts with a disabled toggle. Both
 * methods read the injected preferences on each call, so shouldDisableLocalAuth sees the current
 * enabled value rather than one captured by initialState.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.settings.state.LocalAuthToggleState
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

class LocalAuthHandler(
    private val localAuthModuleApi: LocalAuthModuleApi,
    private val localAuthPreferences: LocalAuthPreferences,
    private val devicePolicyApi: DevicePolicyApi
) {

    /**
     * Availability is checked first, so an unavailable module yields Disable whatever the policy
     * says; otherwise an enforced policy yields Managed, and only the unmanaged case carries the
     * stored enabled value in Show.
     */
    fun initialState(): LocalAuthToggleState {
        return when {
            localAuthModuleApi.isAvailable() ->
                when (devicePolicyApi.enforceLocalAuth) {
                    true -> LocalAuthToggleState.Managed(R.string.settings_item_auto_lock_desc)
                    false -> LocalAuthToggleState.Show(
                        R.string.settings_item_auto_lock_desc, localAuthPreferences.enabled
                    )
                }
            else -> LocalAuthToggleState.Disable(R.string.disabled_auto_lock_unavailable_message)
        }
    }

    /**
     * True only when the toggle is Disable while the stored flag is still true, such as when local
     * auth was turned on and the module then reports unavailable.
     */
    fun shouldDisableLocalAuth(state: LocalAuthToggleState) =
        state is LocalAuthToggleState.Disable && localAuthPreferences.enabled
}
