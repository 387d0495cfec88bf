/*
 * True only when a parent scope closed because the user asked to switch site.
 */
@file:JvmName("AccountScopeClosedHandlerKt")

package com.atlassian.android.confluence.core.app

import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType

internal fun <R> CloseReason<out R>.isSiteSwitch(): Boolean =
    this is CloseReason.ParentClosed && parentReason is SiteCloseType.UserRequestedSwitch
