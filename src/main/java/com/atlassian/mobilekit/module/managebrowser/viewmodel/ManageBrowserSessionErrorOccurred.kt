/*
 * A flow step that carries the token error to show to the user.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import com.atlassian.mobilekit.module.authentication.error.TokenError

internal data class ManageBrowserSessionErrorOccurred(val error: TokenError) : ManageBrowserSessionStep()
