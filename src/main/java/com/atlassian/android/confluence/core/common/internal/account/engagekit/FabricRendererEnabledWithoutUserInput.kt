/*
 * Defines the singleton operational event, with subject fabricRenderer and action
 * enabledWithoutUserInput, that the engage-kit trigger logs.
 */
package com.atlassian.android.confluence.core.common.internal.account.engagekit

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

object FabricRendererEnabledWithoutUserInput : OperationalEvent(
    actionName = "enabledWithoutUserInput",
    actionSubject = "fabricRenderer"
)
