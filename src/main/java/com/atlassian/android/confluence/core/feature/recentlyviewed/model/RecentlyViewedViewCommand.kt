/*
 * View commands for the recently viewed screen; the only subtype, ItemClicked, wraps the
 * RecentPageOpenEvent of a clicked item.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.model

import com.atlassian.android.confluence.core.common.arch.viewmodel.ViewCommand
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentPageOpenEvent

sealed class RecentlyViewedViewCommand : ViewCommand {
    data class ItemClicked(val event: RecentPageOpenEvent) : RecentlyViewedViewCommand()
}
