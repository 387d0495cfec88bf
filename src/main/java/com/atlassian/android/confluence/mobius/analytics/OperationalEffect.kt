/*
 * Effect that carries an OperationalEvent together with a ScreenEvent. The implementer supplies
 * both as read-only properties.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

interface OperationalEffect {
    val screenEvent: ScreenEvent
    val operationalEvent: OperationalEvent
}
