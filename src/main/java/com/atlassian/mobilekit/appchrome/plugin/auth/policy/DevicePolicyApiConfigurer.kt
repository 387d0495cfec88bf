package com.atlassian.mobilekit.appchrome.plugin.auth.policy

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi

/**
 * Only the constructor dependency matters here; obtaining it makes the provider create the module.
 */
class DevicePolicyApiConfigurer(
    private val devicePolicyApi: DevicePolicyCoreModuleApi
): Configurer {

    override fun configure() {
        // NO-OP. This forces the provider to initialise the device policy module.
    }
}
