/*
 * Converts an operation result into the loader's page result, so the connector sees either a page
 * of items with its cursors or an error.
 */
package com.atlassian.android.confluence.paging.connector

import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates

/**
 * Success copies the items and both cursors across; each of the three failure kinds becomes an
 * Error, carrying e for protocol and GraphQL failures and cause for HTTP failures.
 */
fun <T> OperationResult<CursorUpdates<List<T>>>.toPageResult(): PagedListLoader.PageResult<T> = when (this) {
    is OperationResult.Success -> PagedListLoader.PageResult.PagedList(
        items = this.data.item,
        appendCursor = data.appendCursor,
        prependCursor = data.prependCursor
    )
    is OperationResult.ProtocolError -> PagedListLoader.PageResult.Error(throwable = this.e)
    is OperationResult.GraphQLApplicationError -> PagedListLoader.PageResult.Error(throwable = this.e)
    is OperationResult.HttpApplicationError -> PagedListLoader.PageResult.Error(throwable = this.cause)
}
