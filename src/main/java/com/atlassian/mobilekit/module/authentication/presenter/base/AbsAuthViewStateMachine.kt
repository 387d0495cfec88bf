/*
 * A state machine keyed by StateId. init() maps the states from initStates by their id, and
 * currentState points at the single active one. start, transitionTo and resume pick the state from
 * a params or saved id; save writes the current id plus that state's own data to a Bundle. Events
 * from publish reach only the current state. init() must run first, since every lookup reads the
 * lateinit map. HandleError adds a pending error that blocks other events until it is acknowledged
 * or retried.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams

/**
 * State machine of the auth screens. Every state is entered with the machine's params type, and
 * errors raised by a [HandleError] state wait for the user to acknowledge them or to retry.
 */
abstract class AbsAuthViewStateMachine<StateMachineParamType : StateInitParams>(
    private val tag: String,
    presenter: AbsAuthPresenter<*>
) {

    /**
     * Open so subclasses can narrow or replace the presenter states call into.
     */
    internal open val presenter: AbsAuthPresenter<*> = presenter

    /**
     * Built by init(). If two states share an id, associateBy keeps the later one.
     */
    private lateinit var states: Map<StateId, BaseSMState<out StateMachineParamType>>
    /**
     * Null until start or resume; publish, save and destroy do nothing while it is null.
     */
    private var currentState: BaseSMState<out StateMachineParamType>? = null

    abstract inner class BaseSMState<ParamType : StateMachineParamType>(internal val stateId: StateId) {

        /**
         * Set by enter or restore; save writes it as a Parcelable.
         */
        private var stateParams: StateMachineParamType? = null

        internal open val machine: AbsAuthViewStateMachine<StateMachineParamType>
            get() = this@AbsAuthViewStateMachine

        /**
         * JvmName keeps this getter from clashing with getParams() below, which would otherwise
         * share the same JVM signature.
         */
        @get:JvmName("typedParams")
        val params: ParamType
            get() = getParams()

        /**
         * The cast holds because states are picked by the stateId inside the params, and each
         * params type names its own state's id.
         */
        @Suppress("UNCHECKED_CAST")
        fun getParams(): ParamType = stateParams as ParamType

        /**
         * Subclasses call super first so params are readable in the rest of their enter.
         */
        open fun enter(params: StateMachineParamType) {
            Sawyer.safe.d(tag, "enter state: [%s]", stateId)
            stateParams = params
        }

        open fun exit() {
            // no op by default
        }

        open fun handle(event: AuthViewStateMachineEvent) {
            // no op by default
        }

        open fun resume() {
            // no op by default
        }

        /**
         * One shared key is enough, because only the current state is saved.
         */
        open fun save(outState: Bundle) {
            outState.putParcelable(KEY_STATE_INIT_PARAMS, stateParams)
        }

        /**
         * Restores params only; it does not run enter, so any work in init or enter is left to
         * resume.
         */
        open fun restore(savedState: Bundle) {
            stateParams = savedState.getParcelable(KEY_STATE_INIT_PARAMS)
        }
    }

    /**
     * A state whose errors are shown again when the screen comes back, if [showErrorOnResume].
     */
    abstract inner class BaseAuthState<ParamType : StateMachineParamType>(
        protected val showErrorOnResume: Boolean,
        stateId: StateId
    ) : BaseSMState<ParamType>(stateId)

    /**
     * A state running a task that may fail. [startErrorHandling] shows the error; the user then
     * acknowledges it ([onErrorAcknowledged]) or asks for a retry ([retryTask]).
     */
    abstract inner class HandleError<ParamType : StateMachineParamType>(
        stateId: StateId,
        showErrorOnResume: Boolean = false
    ) : BaseAuthState<ParamType>(showErrorOnResume, stateId) {

        /**
         * Non-null while an error is shown and awaiting an answer. This is what routes events to
         * acknowledge or retry.
         */
        private var pendingErrorType: ValidationError.Type? = null

        abstract fun init()

        abstract fun resumeCalled()

        abstract fun onErrorAcknowledged(errorType: ValidationError.Type)

        abstract fun retryTask(errorType: ValidationError.Type)

        override fun enter(params: StateMachineParamType) {
            super.enter(params)
            // Cleared before init, so a new entry never inherits an old error.
            pendingErrorType = null
            init()
        }

        override fun resume() {
            val errorType = pendingErrorType
            // A pending error is shown again only when the state asked for it; otherwise the
            // subclass decides what resuming means.
            if (errorType != null && showErrorOnResume) {
                presenter.showError(errorType)
            } else {
                resumeCalled()
            }
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // With no pending error every event is dropped here. Subclasses therefore handle their
            // own events before or instead of calling super.
            val errorType = pendingErrorType ?: return
            when (event) {
                ErrorAcknowledged -> {
                    // Cleared before the callback, because the callback may raise a new error or
                    // transition away.
                    pendingErrorType = null
                    onErrorAcknowledged(errorType)
                }
                RetryFailedTask -> {
                    pendingErrorType = null
                    retryTask(errorType)
                }
                else -> {
                    // other events are not handled while an error is shown
                }
            }
        }

        override fun save(outState: Bundle) {
            super.save(outState)
            // Stored by enum name; restore's valueOf throws IllegalArgumentException if that name
            // no longer exists.
            pendingErrorType?.let { outState.putString(KEY_PENDING_ERROR_TYPE, it.name) }
        }

        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            pendingErrorType = savedState.getString(KEY_PENDING_ERROR_TYPE)?.let { ValidationError.Type.valueOf(it) }
        }

        fun startErrorHandling(throwable: Throwable, message: String) {
            Sawyer.safe.e(tag, throwable, message)
            // Any throwable that is not a ValidationError is reported as UNKNOWN_ERROR.
            val errorType = (throwable as? ValidationError)?.errorType ?: ValidationError.Type.UNKNOWN_ERROR
            pendingErrorType = errorType
            presenter.showError(errorType)
        }
    }

    protected abstract fun initStates(): Set<BaseSMState<out StateMachineParamType>>

    fun init() {
        // Must run before start, resume or transitionTo, which read this lateinit map.
        states = initStates().associateBy { it.stateId }
    }

    fun publish(event: AuthViewStateMachineEvent) {
        // Events sent before start are dropped.
        currentState?.handle(event)
    }

    /**
     * Enters the first state without calling exit on any previous one.
     */
    fun start(params: StateMachineParamType) {
        val state = getStateBaseOnId(params.stateId)
        currentState = state
        state.enter(params)
    }

    fun resume(savedState: Bundle) {
        // Throws if the bundle was saved while no state was current, because the key is then
        // missing.
        val currentStateId = savedState.getString(KEY_AUTH_CURRENT_STATE)!!
        val state = getStateBaseOnId(StateId(currentStateId))
        currentState = state
        // Params and pending error are restored before resume, which may show that error.
        state.restore(savedState)
        state.resume()
    }

    fun destroy() {
        // Exits the current state but keeps it as current.
        currentState?.exit()
    }

    fun save(outBundle: Bundle) {
        // The id and the state's own data go into the same bundle, which resume reads back in that
        // order.
        currentState?.let {
            outBundle.putString(KEY_AUTH_CURRENT_STATE, it.stateId.id)
            it.save(outBundle)
        }
    }

    fun transitionTo(newStateInitParams: StateMachineParamType) {
        val newState = getStateBaseOnId(newStateInitParams.stateId)
        Sawyer.safe.d(tag, "transition from [%s] to [%s]", currentState?.stateId, newState.stateId)
        // The old state exits before the new one enters. currentState is updated first, so a
        // transition started inside enter exits the right state.
        currentState?.exit()
        currentState = newState
        newState.enter(newStateInitParams)
    }

    fun closeLoadingDialog() {
        // Hides the loading dialog with no message, undoing toggleLoading(..., true).
        presenter.toggleLoading(AbsAuthPresenter.NO_MESSAGE_ID, false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getStateBaseOnId(stateId: StateId): BaseSMState<StateMachineParamType> {
        // An unknown id, or a state whose type does not fit, fails loudly rather than returning
        // null.
        return states[stateId] as? BaseSMState<StateMachineParamType>
            ?: throw IllegalStateException("No state registered for $stateId")
    }

    companion object {
        /**
         * These keys are the same for every machine, so one bundle holds the state of only one
         * machine.
         */
        const val KEY_AUTH_CURRENT_STATE = "KEY_AUTH_VIEW_CURRENT_STATE"
        const val KEY_STATE_INIT_PARAMS = "KEY_AUTH_VIEW_STATE_INIT_PARAMS"
        const val KEY_PENDING_ERROR_TYPE = "KEY_AUTH_VIEW_PENDING_ERROR_TYPE"

        /**
         * Generic events; states compare them by identity in when branches.
         */
        object BackPressed : AuthViewStateMachineEvent

        object ErrorAcknowledged : AuthViewStateMachineEvent

        object RetryFailedTask : AuthViewStateMachineEvent
    }
}
