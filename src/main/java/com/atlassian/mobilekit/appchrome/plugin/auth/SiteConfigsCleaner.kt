/*
 * Clears the site configs when the site scope closes, except when the close reason is a conflict,
 * in which case the stored configs stay in place.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.module.configs.api.Configs

/**
 * Cleaner for site configs.
 *
 * @property siteConfigs site configs to clean.
 */
class SiteConfigsCleaner(private val siteConfigs: Configs) : Cleaner<CloseReason<out SiteCloseType>> {

    /**
     * Every close reason other than CloseReason.Conflict leads to clear(), whatever SiteCloseType
     * it carries.
     */
    override fun clean(result: CloseReason<out SiteCloseType>) {
        // Configs are kept when the scope closes because of a conflict
        if (result !is CloseReason.Conflict) {
            siteConfigs.clear()
        }
    }
}
