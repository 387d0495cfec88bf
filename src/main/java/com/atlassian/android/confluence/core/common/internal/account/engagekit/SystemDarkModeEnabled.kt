/*
 * Defines the operational event with action "evaluated" and subject "systemLightModeEnabled",
 * carrying no attributes.
 */
package com.atlassian.android.confluence.core.common.internal.account.engagekit

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

object SystemDarkModeEnabled
    : OperationalEvent(actionName = "evaluated", actionSubject = "systemLightModeEnabled", attributes = emptyMap())
