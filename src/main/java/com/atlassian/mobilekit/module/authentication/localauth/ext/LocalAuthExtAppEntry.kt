package com.atlassian.mobilekit.module.authentication.localauth.ext

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

/**
 * Implemented by the app: startLocalAuth begins the flow, then finishFlow closes it or proceedFlow
 * continues.
 */
interface LocalAuthExtAppEntry {

    /**
     * Starts local authentication of the user.
     * @param localAuthApi instance of [LocalAuthModuleApi] used to authenticate
     */
    fun startLocalAuth(localAuthApi: LocalAuthModuleApi)

    /**
     * Closes the local authentication flow.
     */
    fun finishFlow()

    /**
     * Continues the authorization flow after the user authenticated locally.
     */
    fun proceedFlow()
}
