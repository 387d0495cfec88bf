/*
 * Meets the Configurer contract for site configs with a configure step that does no work, so
 * calling it has no effect.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.module.configs.api.Configs

/**
 * Configurer of site configs.
 *
 * @param configs site configs to configure.
 */
class SiteConfigsConfigurer(configs: Configs) : Configurer {

    override fun configure() {
        // No configuration is needed.
    }
}
