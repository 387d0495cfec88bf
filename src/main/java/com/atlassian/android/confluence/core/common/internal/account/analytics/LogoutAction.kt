/*
 * Declares the forced-logout operational analytics event, with action forceLogout on subject
 * logout.
 */
package com.atlassian.android.confluence.core.common.internal.account.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

sealed class LogoutAction {
    object ForceLogoutAction : OperationalEvent("forceLogout", "logout")
}
