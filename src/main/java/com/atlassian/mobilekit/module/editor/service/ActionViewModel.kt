/*
 * Keeps checkbox action states in step between the user, the service and remote updates,
 * publishing each change as an ActionStateHolder on one LiveData. A local check or uncheck is sent
 * to ActionService on a background task. A status pushed from outside arrives through an
 * ActionStateHandler. That handler is either passed in or built from a PubSubClient. It is
 * subscribed in init and unsubscribed in onCleared. If neither is given, only local checks are
 * published.
 */
package com.atlassian.mobilekit.module.editor.service

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.module.actions.ActionStateData
import com.atlassian.mobilekit.module.actions.ActionStateHandler
import com.atlassian.mobilekit.module.actions.OnActionCheckedListener
import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.pubsub.PubSubClient

open class ActionViewModel(
    application: Application,
    private val actionService: ActionService,
    pubSubClient: PubSubClient? = null,
    actionStateHandler: ActionStateHandler? = null
    ) : AndroidViewModel(application), OnActionCheckedListener {

    /**
     * Lets Java callers omit the state handler; init then builds one from pubSubClient when that
     * is not null.
     */
    @JvmOverloads
    constructor(
        application: Application,
        actionService: ActionService,
        pubSubClient: PubSubClient? = null
    ) : this(application, actionService, pubSubClient, null)

    private val liveData = MutableLiveData<ActionStateHolder>()
    private val actionStateHandler: ActionStateHandler?

    val actionStateLiveData: LiveData<ActionStateHolder>
        get() = liveData

    init {
        this.actionStateHandler = actionStateHandler ?: pubSubClient?.let { ActionStateHandler(it) }
        this.actionStateHandler?.subscribe { actionParam, status ->
            onActionStatusChanged(actionParam, status)
        }
    }

    override fun onCleared() {
        actionStateHandler?.unsubscribe()
        super.onCleared()
    }

    override fun onActionChecked(param: ActionParam, checked: Boolean) {
        val actionState = if (checked) ActionState.DONE else ActionState.TODO
        val actionData = ActionStateData(param.containerAri, param.objectAri, param.localId, actionState)
        // The service call runs off the main thread, and the LiveData changes only after the call
        // succeeds.
        UpdateActionTask(actionService, liveData, actionData).execute()
    }

    private fun onActionStatusChanged(actionParam: ActionParam, status: Boolean) {
        val actionState = if (status) ActionState.DONE else ActionState.TODO
        // postValue may be called from any thread, so the handler's callback does not need to run
        // on the main thread.
        liveData.postValue(ActionStateHolder(actionParam, actionState))
    }

    private class UpdateActionTask(
        private val service: ActionService,
        private val liveData: MutableLiveData<ActionStateHolder>,
        private val param: ActionStateData
    ) : AsyncTask<ActionStateData, Void, ActionState?>() {

        /**
         * Reads the state passed to the constructor rather than the varargs, which execute()
         * leaves empty. Any exception is swallowed and becomes null.
         */
        override fun doInBackground(vararg voids: ActionStateData): ActionState? {
            try {
                service.updateState(param.localId, param.state)
                return param.state
            } catch (e: Exception) {
                return null
            }
        }

        override fun onPostExecute(actionState: ActionState?) {
            super.onPostExecute(actionState)
            // This runs on the main thread, so value is set directly. A null result from a failed
            // update leaves the last published state unchanged.
            if (actionState != null) {
                liveData.value = ActionStateHolder(param, actionState)
            }
        }
    }

    data class ActionStateHolder(
        val actionParam: ActionParam,
        val actionState: ActionState
    )
}
