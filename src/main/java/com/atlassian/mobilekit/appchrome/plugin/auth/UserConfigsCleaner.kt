/*
 * Clears the user configs when the user scope closes, except when the close reason is a conflict,
 * in which case the stored configs are kept.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.configs.api.Configs

/**
 * Cleaner for user configs.
 *
 * @property userConfigs user configs to clean.
 */
class UserConfigsCleaner(private val userConfigs: Configs) : Cleaner<CloseReason<out UserLogoutType>> {

    /**
     * Every close reason other than CloseReason.Conflict leads to clear(), whatever UserLogoutType
     * it carries.
     */
    override fun clean(result: CloseReason<out UserLogoutType>) {
        // Configs are kept when the scope closes because of a conflict
        if (result !is CloseReason.Conflict) {
            userConfigs.clear()
        }
    }
}
