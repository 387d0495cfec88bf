package com.atlassian.android.confluence.paging.connector

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffect
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffectHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * This sets up data source connector with repository when view is expected to retain the datasource
 * across lifecycle of the fragment/activity.
 *
 * The connector is held by an internal ViewModel, whose effects are forwarded to the handler
 * defined by the consumer.
 */
fun <T> retainedPagingConnectorFrom(
    fragment: Fragment,
    pagedListLoader: PagedListLoader<T>,
    effectHandler: PagedListEffectHandler? = null,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
): PagedListDataSourceConnector<T> {
    // The factory runs only when the fragment's ViewModelStore has no PagingViewModel yet.
    // Otherwise the retained connector keeps its first loader and dispatcher.
    val viewModelProvider = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
        private fun buildPagingViewModel(): PagingViewModel<T> {
            // The buffer holds effects raised while no view is collecting. offer drops an effect
            // once the buffer is full instead of suspending.
            val effectQueue = Channel<PagedListEffect>(Channel.BUFFERED)
            val queueEffectHandler = object : PagedListEffectHandler {
                override fun handle(effect: PagedListEffect) {
                    effectQueue.offer(effect)
                }
            }

            return PagingViewModel(
                { scope -> PagedListDataSourceConnector(pagedListLoader, queueEffectHandler, scope) },
                coroutineDispatcher,
                effectQueue
            )
        }

        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            // Safe cast as long as ViewModelProvider's Generic is aligned with modelClass
            @Suppress("UNCHECKED_CAST")
            return buildPagingViewModel() as U
        }
    })

    // Needs a created view, since viewLifecycleOwner throws otherwise. Collection ends with the
    // view, and later effects queue for the next one.
    @Suppress("UNCHECKED_CAST")
    (viewModelProvider.get(PagingViewModel::class.java) as PagingViewModel<T>).let { viewModel ->
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Forward effects queued by the ViewModel to the consumer's [effectHandler]
            viewModel.effectQueue.receiveAsFlow().collect {
                // Without a handler, effects are still drained and discarded.
                effectHandler?.handle(it)
            }
        }

        return viewModel.connector
    }
}
