package com.atlassian.android.confluence.paging.connector.mobius

import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

/**
 * Holds the data and state required to make display and load decisions.
 *
 * @param appendCursor Cursor used to load the next page of data
 * @param prependCursor Cursor used to load the previous page of data
 * @param cursorsLoaded Indicates if the cursors present in the model have been loaded
 * @param lastLoadFailedParams If the last load attempt failed, the params of that attempt
 * @param inProgressLoadParams Indicates that we are currently in the process of loading behind the scenes
 * @param firstLoadComplete a flag set on the first load of this model
 * @param pageState the current render state of this [PagedListModel]
 */
data class PagedListModel<out T> constructor(
    val appendCursor: String? = null,
    val prependCursor: String? = null,
    val cursorsLoaded: Boolean = false,
    val lastLoadFailedParams: LoadParams? = null,
    val inProgressLoadParams: LoadParams? = null,
    val firstLoadComplete: Boolean = false,
    val pageState: PageState<T> = PageState.FullscreenLoading
)
