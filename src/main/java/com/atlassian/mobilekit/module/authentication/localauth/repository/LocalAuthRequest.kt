/*
 * Identifies one prompt; prevRequestId names an earlier request whose callbacks the repository
 * carries over.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

data class LocalAuthRequest(val requestId: String, val localAuthPromptInfo: LocalAuthPromptInfo, var prevRequestId: String? = null)
