package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * State machine whose transitionTo() exits the current state immediately
 * before entering the new one, also when called from an async callback.
 */
abstract class AbsViewStateMachineV2<StateMachineParamType : AbsViewStateMachineV2.Companion.StateInitParams,
        StateMachineEventType : AbsViewStateMachineV2.Companion.StateMachineEvent> {

    /**
     * states is set by init(), and currentState by start() or resume(). Calling any other method
     * before these throws.
     */
    private lateinit var states: Map<StateId, BaseSMState<*>>
    private lateinit var currentState: BaseSMState<StateMachineParamType>

    abstract inner class BaseSMState<ParamType : StateMachineParamType>(internal val stateId: StateId) :
        SMState<ParamType, StateMachineEventType> {
        lateinit var params: ParamType
            protected set

        override fun enter(params: ParamType) {
            Sawyer.safe.d(TAG, "enter state: [%s]", stateId)
            this.params = params
        }

        override fun save(outState: Bundle) {
            outState.putParcelable(KEY_STATE_INIT_PARAMS, params)
        }

        override fun restore(savedState: Bundle) {
            // Throws if the bundle holds no params written by save().
            params = savedState.getParcelable(KEY_STATE_INIT_PARAMS)!!
        }

        override fun handle(event: StateMachineEventType) {
            // no op by default
        }

        override fun exit() {
            // no op by default
        }

        override fun resume() {
            // no op by default
        }
    }

    /**
     * A state of the machine. [enter] may start async operations but must not block;
     * events published to the machine reach the current state through [handle].
     * [save] and [restore] keep the init params across configuration changes,
     * and [resume] is called after a restore.
     */
    interface SMState<ParamType : StateInitParams, EventType : StateMachineEvent> {

        fun enter(params: ParamType)

        fun exit()

        fun handle(event: EventType)

        fun resume()

        fun save(outState: Bundle)

        fun restore(savedState: Bundle)

    }

    protected abstract fun initStates(): Set<BaseSMState<out StateMachineParamType>>

    protected abstract fun onPreTransition(
        currentState: BaseSMState<out StateMachineParamType>,
        newState: BaseSMState<out StateMachineParamType>
    )

    fun init() {
        // associateBy keeps the last state for a duplicate id, so state ids must be unique.
        states = initStates().associateBy { it.stateId }
    }

    fun publish(event: StateMachineEventType) {
        this.currentState.handle(event)
    }

    /**
     * Enters the first state directly. onPreTransition is not called and no state is exited.
     */
    fun start(params: StateMachineParamType) {
        currentState = getStateBaseOnId(params.stateId)
        this.currentState.enter(params)
    }

    /**
     * Restore current state
     */
    fun resume(savedState: Bundle) {
        // Throws if the bundle was not written by save(). restore() runs before resume() so the
        // state's params are set first.
        val currentStateId = savedState.getString(KEY_AUTH_CURRENT_STATE)!!
        currentState = getStateBaseOnId(StateId(currentStateId))
        this.currentState.restore(savedState)
        this.currentState.resume()
    }

    fun destroy() {
        this.currentState.exit()
    }

    /**
     * Save current state
     */
    fun save(outBundle: Bundle) {
        // The state id is stored beside the params so resume() can pick the matching state.
        outBundle.putString(KEY_AUTH_CURRENT_STATE, this.currentState.stateId.id)
        this.currentState.save(outBundle)
    }

    fun transitionTo(newStateInitParams: StateMachineParamType) {
        val newState: BaseSMState<StateMachineParamType> = getStateBaseOnId(newStateInitParams.stateId)
        // The hook sees both states before anything changes. Then the old state exits and the new
        // one is entered with its params.
        onPreTransition(this.currentState, newState)
        this.currentState.exit()
        this.currentState = newState
        this.currentState.enter(newStateInitParams)
    }

    // each state is registered under its own id, so it accepts the params carrying that id
    @Suppress("UNCHECKED_CAST")
    private fun getStateBaseOnId(stateId: StateId): BaseSMState<StateMachineParamType> {
        // Throws for an id with no registered state.
        return states[stateId]!! as BaseSMState<StateMachineParamType>
    }

    companion object {
        const val TAG = "AbsViewStateMachine"

        const val KEY_AUTH_CURRENT_STATE = "KEY_AUTH_CURRENT_STATE"
        const val KEY_STATE_INIT_PARAMS = "KEY_STATE_INIT_PARAMS"

        interface StateMachineEvent

        data class StateId(val id: String)

        abstract class StateInitParams(val stateId: StateId) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
            }

            override fun describeContents(): Int {
                return 0
            }
        }
    }
}
