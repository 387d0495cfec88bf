/*
 * Names the page restrictions screen for analytics screen events.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

object RestrictionsScreen : ScreenEvent {
    override val name: String = "pageRestrictionsScreen"
}
