/*
 * Reasons a site scope can close; the user-requested switch is the only one.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

sealed class SiteCloseType {
    object UserRequestedSwitch : SiteCloseType()
}
