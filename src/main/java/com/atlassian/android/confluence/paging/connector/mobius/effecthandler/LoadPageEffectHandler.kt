/*
 * Runs one page load for the effect's parameters and maps the outcome to a loop event. Each load
 * that is not cancelled ends in either a finished event or an error event, and both carry the same
 * load parameters.
 */
package com.atlassian.android.confluence.paging.connector.mobius.effecthandler

import com.atlassian.android.confluence.mobius.SimpleEffectHandler
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect

import java.util.concurrent.CancellationException

internal class LoadPageEffectHandler<T>(
    private val pagedListLoader: PagedListLoader<T>
) : SimpleEffectHandler<PagedListInternalEffect.LoadPage, PagedListEvent<T>>() {

    override suspend fun handle(effect: PagedListInternalEffect.LoadPage): PagedListEvent<T>? {
        return try {
            // The loader can fail in two ways: by returning an Error result or by throwing. Both
            // become a LoadError, so the loop handles them alike.
            when (val result = pagedListLoader.load(effect.loadParams)) {
                is PagedListLoader.PageResult.Error -> {
                    PagedListEvent.LoadError(effect.loadParams, result.throwable)
                }
                is PagedListLoader.PageResult.PagedList -> {
                    PagedListEvent.LoadFinished(effect.loadParams, result)
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a failed
            // page load.
            throw exception
        } catch (exception: Exception) {
            PagedListEvent.LoadError(effect.loadParams, exception)
        }
    }
}
