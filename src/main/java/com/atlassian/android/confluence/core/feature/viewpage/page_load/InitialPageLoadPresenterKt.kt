@file:JvmName("InitialPageLoadPresenterKt")

package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.ViewPageLoadingState

/**
 * View Page is not rendered while the body is still being fetched.
 */
internal fun LoadingStateStore.hasNotRenderedYet() =
    get().loadingState == ViewPageLoadingState.FETCHING_BODY
