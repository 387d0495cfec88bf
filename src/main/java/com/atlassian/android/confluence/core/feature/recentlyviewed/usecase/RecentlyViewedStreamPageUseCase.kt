/*
 * Combines the stream page use case for recently viewed items with scheduler access, so
 * implementations must supply the io and main schedulers.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.common.arch.viewmodel.list.StreamPageUseCase
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata

interface RecentlyViewedStreamPageUseCase :
    StreamPageUseCase<RecentlyViewedPageMetadata>,
    SchedulerProvider
