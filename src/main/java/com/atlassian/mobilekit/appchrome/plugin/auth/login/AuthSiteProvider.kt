/*
 * Hands out an AuthSite on request; get takes no arguments.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

interface AuthSiteProvider {
    fun get(): AuthSite
}
