/*
 * Names the use case that takes a click on a recently viewed item and returns the action to
 * perform for it.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedAction
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedViewCommand

interface ViewPageUseCase :
    UseCase<RecentlyViewedViewCommand.ItemClicked, RecentlyViewedAction>
