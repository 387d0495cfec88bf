/*
 * Effect that carries only a ScreenEvent, with no other event attached.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

interface ScreenEffect {
    val screenEvent: ScreenEvent
}
