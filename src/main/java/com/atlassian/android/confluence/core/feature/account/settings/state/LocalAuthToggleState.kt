/*
 * Local-auth toggle modes: hidden, shown with a message resource and an on/off value, or disabled
 * or managed with only a message.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import androidx.annotation.StringRes

sealed class LocalAuthToggleState {
    object Hide : LocalAuthToggleState()
    data class Show(@StringRes val message: Int, val enabled: Boolean) : LocalAuthToggleState()
    data class Disable(@StringRes val message: Int) : LocalAuthToggleState()
    data class Managed(@StringRes val message: Int) : LocalAuthToggleState()
}
