/*
 * Keeps a LiveData map from request id to parcelable state, with one entry per request that
 * subclasses build on first request. Every change copies the map and publishes the copy, so
 * observers see a new instance and earlier maps stay unchanged. getRequestData creates or reuses
 * an entry and maps the whole map down to that entry, while update and retry act only on entries
 * that already exist. The map can be saved to and restored from a Bundle, but a restore only
 * succeeds into an empty repository.
 */
package com.atlassian.mobilekit.idcore.repository

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

abstract class AbstractLiveDataRepository<REQ : RepoRequest, DATA : Parcelable>(private val repoDataKey: String) {
    private val repoData = MutableLiveData<HashMap<String, DATA>>().apply {
        this.value = hashMapOf()
    }

    fun getRequestData(request: REQ): LiveData<DATA?> {
        initForRequest(request)

        // The mapped LiveData emits again on every map change, including changes to other ids, and
        // yields null while the entry is missing.
        return Transformations.map(repoData) {
            it[request.requestId]
        }
    }

    private fun setValue(data: HashMap<String, DATA>) {
        repoData.value = data
    }

    private fun postValue(data: HashMap<String, DATA>) {
        repoData.postValue(data)
    }

    fun update(requestId: String, newData: (DATA) -> DATA) {
        withMap { map ->
            val oldData = map[requestId]
            if (oldData != null) {
                val actuallyNewData = newData(oldData)
                // Equal results are not published, so observers get no notice for no-op updates,
                // and an unknown id is ignored.
                if (actuallyNewData != oldData) {
                    val newData = HashMap(map)
                    newData[requestId] = actuallyNewData
                    setValue(newData)
                }
            }
        }
    }

    /**
     * Posts the change to the main thread, so the new map shows through value only after it
     * runs there.
     */
    fun updateAsync(requestId: String, newData: (DATA) -> DATA) {
        Handler(Looper.getMainLooper()).post { update(requestId, newData) }
    }

    fun with(requestId: String, doThis: (DATA) -> Unit) {
        repoData.value?.get(requestId)?.let(doThis)
    }

    fun withMap(doThat: (HashMap<String, DATA>) -> Unit) {
        repoData.value?.let(doThat)
    }

    fun onSaveInstanceState(outState: Bundle) {
        withMap { map ->
            outState.putParcelable(repoDataKey, SavedData(map))
        }
    }

    fun restoreInstanceState(savedState: Bundle?): Boolean {
        (savedState?.getParcelable(repoDataKey) as? SavedData<DATA>)?.let {
            return restore(it.map)
        }
        return false
    }

    fun retryFailedOperation(requestId: String) {
        with(requestId) {
            retry(it)
        }
    }

    protected abstract fun retry(data: DATA)

    private fun restore(map: HashMap<String, DATA>): Boolean {
        // For example, once getRequestData has added one entry the size is 1 and the saved map is
        // discarded.
        if (repoData.value?.size == 0) {
            repoData.value = map
            return true
        }
        return false
    }

    private fun initForRequest(request: REQ) {
        withMap { map ->
            if (map[request.requestId] == null) {
                val newData = HashMap(map)
                newData[request.requestId] = buildNewEntry(request)
                setValue(newData)
                // Subclass hooks run after the decision: newEntrySaved runs once the new map is
                // published, and entryExists runs on reuse.
                newEntrySaved(request)
            } else {
                entryExists(request)
            }
        }
    }

    protected open fun newEntrySaved(request: REQ) {

    }

    protected open fun entryExists(request: REQ) {

    }

    protected abstract fun buildNewEntry(request: REQ): DATA
}
