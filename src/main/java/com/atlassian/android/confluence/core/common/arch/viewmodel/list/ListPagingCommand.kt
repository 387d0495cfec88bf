/*
 * Paging requests a list screen can send. ListPagingUseCase maps each object to a load of the
 * first page, the next page, a refresh or more results.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel.list

import com.atlassian.android.confluence.core.common.arch.viewmodel.ViewCommand

sealed class ListPagingCommand : ViewCommand {
    object RequestFirstPage : ListPagingCommand()
    object RequestNextPage : ListPagingCommand()
    object RequestRefresh : ListPagingCommand()
    object BottomOfListReached : ListPagingCommand()
}
