package com.atlassian.mobilekit.fabric.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A List that will load data from a continuation-based API surface, exposing it
 * as linear lists, that is upon requesting to load, the list will invoke the ContinuationDataSource with a
 * token that has been saved from the previous invocation. It will continuation until the ContinuationResponse's
 * continuation key points to nil, which signals that we've reached the end of the list.
 */
open class ContinuationDataList<ITEM : Any>(
    private val dataSource: ContinuationDataSource<ITEM>,
    diffCallback: DiffUtil.ItemCallback<ITEM>,
    private val coroutineScope: CoroutineScope,
    internal val coroutineDispatcherProvider: DispatcherProvider
) : FilterableObservableArrayList<ITEM>(diffCallback) {

    companion object {
        /**
         * This job is already cancelled, so isLoading is false before the first load and
         * loadingJob never needs a null check.
         */
        private val VOID_JOB = Job().apply { cancel() }
    }

    enum class State {
        /** The data list has been constructed or cleared and the first batch hasn't loaded yet **/
        PARTIALLY_LOADED,

        /** The loading operation has been started via .load() and is yet to complete **/
        LOADING,

        /** The load failed **/
        ERROR,

        /** The list is currently fully loaded, meaning that when it will not automatically trigger *refresh* anymore **/
        FULLY_LOADED
    }

    private val stateData = MutableLiveData<State>(State.PARTIALLY_LOADED)

    internal var lastToken: String? = null

    /**
     * The current state of the data list.
     */
    var state: State
        get() = stateData.value ?: State.PARTIALLY_LOADED
        set(value) {

            // Only a changed value is posted, so observers are not notified twice for the same
            // state.
            if (value != stateData.value) {
                stateData.value = value
            }
        }

    /**
     * @return true when the data list is currently being filled, i.e. beyond the current state.
     **/
    val isLoading get() = loadingJob.isActive

    /**
     * Adds an observer to the current state current state of the data list.
     */
    fun addStateObserver(owner: LifecycleOwner, observer: Observer<State>) = stateData.observe(owner, observer)

    /**
     * Removes a previously added state observer from the current state of the data list.
     */
    fun removeStateObserver(observer: Observer<State>) = stateData.removeObserver(observer)

    class ConinuationLoadException(
        val continuationKey: String,
        cause: Throwable
    ) : Exception(cause)

    /**
     * Attempts to load more items if required
     */
    @Synchronized
    fun load() {
        Sawyer.safe.d("ContinuationDataList", "load $state $isLoading $loadingJob")

        // ERROR is not excluded here, so calling load() again after a failure retries it.
        if (state == State.FULLY_LOADED || isLoading) {
            // nothing to do, we're fully loaded or already loading
            return
        }

        // This is set on the caller's thread; LiveData's value setter requires the main thread, so
        // load() must be called from Main.
        state = State.LOADING
        loadingJob = coroutineScope.launch(coroutineDispatcherProvider.IO) {
            val nextBatch = try {
                dataSource.load(lastToken)
            } catch (e: Exception) {
                // Switch to Main because the LiveData state may only be set on the main thread.
                withContext(coroutineDispatcherProvider.Main) {
                    state = State.ERROR
                }
                // lastToken is left unchanged, so a retry requests the same batch again.
                return@launch
            }
            // A null token marks the last batch
            withContext(coroutineDispatcherProvider.Main) {
                ensureActive()
                lastToken = nextBatch.continuationKey
                // A null continuation key marks the last batch and stops further loads.
                state = if (lastToken == null) State.FULLY_LOADED else State.PARTIALLY_LOADED
                addAll(nextBatch.data)
            }
        }
    }

    /**
     * Invalidates the currently loaded data set and starts refreshing the data list
     */
    @Synchronized
    fun invalidate() {
        Sawyer.safe.d("ContinuationDataList", "invalidate")
        // cancel() makes isActive false immediately, so the load() below is not skipped as already
        // loading.
        loadingJob.cancel()
        state = State.PARTIALLY_LOADED
        // Resetting to null makes the next request start from the first batch.
        lastToken = null
        clear()
        load()
    }

    private var loadingJob: Job = VOID_JOB
}
