/*
 * Keeps a map from request id to LocalAuthData inside one LiveData, and every change replaces the
 * whole map with an edited copy so observers receive a new value. getRequestData seeds the entry
 * for a request and returns a view narrowed to that id. localAuthStarted, localAuthExited and
 * finishWithResult then advance that entry's status and callbacks. Seeding writes synchronously
 * with setValue, while later updates use postValue and arrive on the main thread afterwards. init
 * injects the dependencies, so the container's component must exist before construction.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import android.app.Activity
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthResult
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem

open class LocalAuthRepo : LocalAuthResultCallback {

    internal lateinit var localAuthSystem: LocalAuthSystem
    internal lateinit var settings: LocalAuthSettings
    /**
     * Its value is set to an empty map in init and is only ever replaced by a copy, never mutated
     * in place.
     */
    private val repoData = MutableLiveData<HashMap<String, LocalAuthData>>()

    init {
        LocalAuthDependencyContainer.component.inject(this)
        repoData.value = hashMapOf()
    }

    @Suppress("UNCHECKED_CAST")
    fun getRequestData(localAuthRequest: LocalAuthRequest): LiveData<LocalAuthData> {

        // Runs before the map is built so the first value an observer sees already holds this
        // request's entry; setValue inside means this must be called on the main thread.
        initForRequest(localAuthRequest)

        return Transformations.map(repoData,
            Function<HashMap<String, LocalAuthData>?, LocalAuthData?> { input ->
                val localAuthData = input?.get(localAuthRequest.requestId)
                // Yields null when the id is absent from the map.
                localAuthData?.let { localAuthData }
            }) as LiveData<LocalAuthData>
    }

    fun localAuthStarted(requestId: String, callback: LocalAuthCallback) {
        // Unknown request ids are ignored silently.
        repoData.value?.takeIf { it.containsKey(requestId) } ?.run {
            val localAuthData = this[requestId]
            localAuthData?.let { data ->
                val newData = data.copy(status = LocalAuthStatus.IN_PROGRESS,
                    authCallbacks = mutableListOf<LocalAuthCallback>().apply {
                        this.add(callback)
                        data.authCallbacks?.let{this.addAll(data.authCallbacks)}
                    })
                // Copies the map rather than editing it, so a value already handed to observers is
                // not changed under them.
                postValue(HashMap(this).apply { this[requestId] = newData })
            }
        }
    }

    /**
     * Destroys every attached callback and drops the list, but leaves the status as it was.
     */
    fun localAuthExited(requestId: String) {
        repoData.value?.takeIf { it.containsKey(requestId) } ?.run {
            val localAuthData = this[requestId]
            localAuthData?.let { data ->
                data.authCallbacks?.forEach{it.destroy()}
                val newData = data.copy(authCallbacks = null)
                postValue(HashMap(this).apply { this[requestId] = newData })
            }
        }
    }

    /**
     * Maps the result code to a status: RESULT_OK gives SUCCESS and stamps the last success time
     * in settings, RESULT_CANCELED gives CANCELED, the lockout code gives ERROR_LOCKOUT, and any
     * other code stays FAILED.
     */
    override fun finishWithResult(requestId: String, resultCode: Int) {
        repoData.value?.takeIf { it.containsKey(requestId) } ?.run {
            val localAuthData = this[requestId]
            localAuthData?.let { data ->
                var newStatus = LocalAuthStatus.FAILED
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        settings.lastSuccessTime = System.currentTimeMillis()
                        newStatus = LocalAuthStatus.SUCCESS
                    }
                    Activity.RESULT_CANCELED -> newStatus = LocalAuthStatus.CANCELED
                    // result code reported when local auth is locked out
                    LocalAuthResult.RESULT_AUTHENTICATION_ERROR_LOCKOUT -> newStatus = LocalAuthStatus.ERROR_LOCKOUT
                }

                val newData = data.copy(status = newStatus)
                postValue(HashMap(this).apply { this[requestId] = newData })
            }
        }
    }

    private fun setValue(data: HashMap<String, LocalAuthData>) {
        repoData.value = data
    }

    private fun postValue(data: HashMap<String, LocalAuthData>) {
        repoData.postValue(data)
    }

    /**
     * For an existing entry that is not yet complete, it rebuilds the entry as RECONNECT (or
     * SUCCESS when local auth is not set up) and keeps its callbacks. A complete entry is left as
     * it is, so a repeated query sees the final result. A new entry starts as SUCCESS with no
     * callbacks when local auth is not set up, and as INITIAL otherwise.
     */
    private fun initForRequest(request: LocalAuthRequest) {
        repoData.value?.run {
            val isSetup = localAuthSystem.isSetup()

            val localAuthData = this[request.requestId]
            if (localAuthData != null) {
                if (!isComplete(localAuthData.status)) {
                    val newData = HashMap(this).apply {
                        this[request.requestId] = LocalAuthData(request,
                        status = if (isSetup) LocalAuthStatus.RECONNECT else LocalAuthStatus.SUCCESS,
                        authCallbacks =
                        mutableListOf<LocalAuthCallback>().apply {
                            localAuthData.authCallbacks?.let{this.addAll(localAuthData.authCallbacks)}
                        }
                    )}
                    setValue(newData)
                }
            } else {
                val newData = HashMap(this).apply {
                    // Without local auth set up there is nothing to prompt for, so the request
                    // counts as succeeded at once.
                    if (!isSetup) {
                        this[request.requestId] = LocalAuthData(request, status = LocalAuthStatus.SUCCESS,
                        authCallbacks=mutableListOf())
                    } else {
                        // carry the callbacks of the previous request over to the new one
                        val callbacks = mutableListOf<LocalAuthCallback>()
                        // The previous entry is not removed, so afterwards the same callback
                        // objects are listed under both ids.
                        request.prevRequestId?.let { prevRequestId ->
                            this[prevRequestId]?.let { localAuthData ->
                                localAuthData.authCallbacks?.forEach {
                                    // Each inherited callback is told the new request id before it
                                    // is attached.
                                    it.restartIfPossible(request.requestId)
                                    callbacks.add(it)
                                }
                            }
                        }
                        this[request.requestId] = LocalAuthData(request, status = LocalAuthStatus.INITIAL,
                        authCallbacks=callbacks)
                    }
                }
                setValue(newData)
            }
        }
    }

    /**
     * Only these four statuses are terminal; INITIAL, RECONNECT and IN_PROGRESS are still open.
     */
    private fun isComplete(status: LocalAuthStatus): Boolean{
        return status == LocalAuthStatus.SUCCESS || status == LocalAuthStatus.FAILED ||
               status == LocalAuthStatus.CANCELED || status == LocalAuthStatus.ERROR_LOCKOUT
    }


    companion object {
        const val TAG = "LocalAuthRepo"
    }
}
