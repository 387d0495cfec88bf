package com.atlassian.mobilekit.module.authentication.localauth.ext

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

/**
 * Implemented by the app to report local auth capability and supply prompt customisation.
 */
interface LocalAuthExtProvider {

    /**
     * Checks if App can authenticate locally.
     * @return `true` if the App is capable to authenticate user
     */
    fun localAuthEnabled(): Boolean

    /**
     * Provides prompt customisation data for local authentication.
     * @return customisation data
     */
    fun localAuthPromptInfo(): LocalAuthPromptInfo
}
