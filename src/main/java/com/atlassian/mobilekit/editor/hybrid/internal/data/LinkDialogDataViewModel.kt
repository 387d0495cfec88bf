/*
 * Holds link-dialog state in a ViewModel: a lazily built LinkSearchDataList that takes search
 * queries, and a buffered channel that publishes chosen links as a Flow. When search is enabled,
 * construction runs a null query at once, which also creates the list. The companion looks up an
 * instance scoped to the context's activity, and from builds one when none is stored.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LinkDialogDataViewModel(
    context: Context,
    cloudConfig: CloudConfig,
    val analyticsTracker: EditorAnalyticsTracker,
    searchSessionId: String,
    val searchEnabled: Boolean,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : ViewModel() {
    /**
     * Buffered, so sends do not wait for a collector until the buffer fills; receiveAsFlow hands
     * each link to only one collector.
     */
    private val selectedLink = Channel<SelectedLinkData>(Channel.BUFFERED)

    // Created lazily on first access, bound to the viewModel's scope.
    internal val dataList: LinkSearchDataList by lazy {
        // The application context keeps the activity out of the list, which lives as long as the
        // ViewModel.
        val applicationContext = context.applicationContext
        LinkSearchDataList(applicationContext, cloudConfig, viewModelScope, analyticsTracker,
            searchSessionId, dispatcherProvider)
    }
    val selectedLinkFlow: Flow<SelectedLinkData> = selectedLink.receiveAsFlow()

    init {
        if (searchEnabled) {
            querySearchResults(null)
        }
    }

    fun selectLink(link: SelectedLinkData) {
        // Launching lets non-suspending callers send.
        viewModelScope.launch {
            selectedLink.send(link)
        }
    }

    fun querySearchResults(query: String?) {
        // The first call here builds dataList, even when searchEnabled is false.
        dataList.filter(query)
    }

    companion object {
        fun get(context: Context): LinkDialogDataViewModel? {
            return (context.resolveActivity() as? ViewModelStoreOwner)
                ?.let {
                    try {
                        // With no factory, this works only when an instance is already stored;
                        // otherwise creation fails and the catch returns null.
                        ViewModelProvider(it)
                            .get(LinkDialogDataViewModel::class.java)
                    } catch (_: Throwable) {
                        null
                    }
                }
        }

        /**
         * Retrieve an existing ViewModel instance if exists, otherwise return a new one
         */
        fun from(context: Context, cloudConfig: CloudConfig, analyticsTracker: EditorAnalyticsTracker, searchSessionId: String, enableSearch: Boolean): LinkDialogDataViewModel {
            // A stored instance is returned as is, ignoring these arguments.
            return (context.resolveActivity() as? ViewModelStoreOwner)
                ?.let { activity ->
                    ViewModelProvider(activity, object :
                        ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(aClass: Class<T>): T {
                            if (aClass.isAssignableFrom(LinkDialogDataViewModel::class.java)) {
                                return LinkDialogDataViewModel(context, cloudConfig, analyticsTracker, searchSessionId, enableSearch) as T
                            }
                            throw IllegalArgumentException("don't know how to create" +
                                " ${aClass.name} view model")
                        }
                    }).get(LinkDialogDataViewModel::class.java)
                } ?: LinkDialogDataViewModel(context, cloudConfig, analyticsTracker, searchSessionId, enableSearch)
        }
    }
}
