/*
 * Meets the Configurer contract for user configs with a configure step that does no work, so
 * calling it has no effect.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.module.configs.api.Configs

/**
 * Configurer of user configs.
 *
 * @param configs user configs to configure.
 */
class UserConfigsConfigurer(configs: Configs) : Configurer {

    override fun configure() {
        // No configuration is needed.
    }
}
