/*
 * Builds the engage-kit data layer on one shared state store, and every observable it hands out is
 * derived from the store's stream of EngageKitState. On construction it subscribes to readiness
 * changes, turning Starting and Stopping statuses into StartMessageUseCase and StopMessageUseCase
 * runs for the matching message id. It also creates an image prefetcher fed from the components
 * map. makeUseCase maps each requested type to a use case that shares the same store. cleanup ends
 * both construction-time subscriptions.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataError
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.ConcreteImagePrefetcher
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.LoadMessagesUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentReadinessStatus
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.messageIdForComponent
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.CancelMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.ProcessEventUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.QueueStartMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.QueueStopMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StartMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StopMessageUseCase
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers

class ConcreteEngageKitData(
        val stateStore: StateStore<EngageKitState>,
        val remoteService: EngagementPlatformRemoteService,
        context: Context,
        scheduler: Scheduler = Schedulers.io()
) : EngageKitData {

    /**
     * Kept so that cleanup can unsubscribe the readiness listener created in init.
     */
    private val statusChangeSubscription: Subscription

    /** See {@link ConcreteImagePrefetcher} */
    private val imagePrefetcher: ConcreteImagePrefetcher

    /**
     * The listener and the prefetcher are both created here, and both are ended only in cleanup.
     */
    init {
        val statusChangeObservable = makeStatusChangeObservable()
        // Factories are passed rather than instances, so each status emission builds a fresh use
        // case for its own message id.
        statusChangeSubscription = setupStatusChangeListener(
                statusChangeObservable,
                { messageId ->
                    StartMessageUseCase(stateStore, remoteService, messageId)
                },
                { messageId ->
                    StopMessageUseCase(stateStore, remoteService, messageId)
                }
        )
        // Receives only the components map from each state, on the given scheduler, which defaults
        // to the io scheduler.
        imagePrefetcher = ConcreteImagePrefetcher(
                stateStore.observable.map { it.componentsMap },
                context,
                scheduler
        )
    }

    override fun makeUseCase(useCaseType: EngageKitUseCaseType): UseCase {
        // Only loading receives the remote service, and the start, stop and cancel requests become
        // use cases built from the store alone.
        return when (useCaseType) {
            is EngageKitUseCaseType.LoadMessagesUseCaseType -> LoadMessagesUseCase(stateStore, remoteService)
            is EngageKitUseCaseType.ProcessEventUseCaseType -> {
                ProcessEventUseCase(
                    stateStore, useCaseType.event, useCaseType.maxConsecutiveMessages
                )
            }
            is EngageKitUseCaseType.StartMessageUseCaseType ->
                QueueStartMessageUseCase(stateStore)
            is EngageKitUseCaseType.StopMessageUseCaseType ->
                QueueStopMessageUseCase(stateStore)
            is EngageKitUseCaseType.CancelMessageUseCaseType ->
                CancelMessageUseCase(stateStore)

        }
    }

    override fun makeObservableForReadyToStartComponent(): Observable<EngagementMessageComponent> {
        // flatMap lets each state yield zero or one component, so states that are not ReadyToStart
        // are dropped rather than mapped to null.
        return stateStore.observable.flatMap { state ->
            val status = state.componentReadinessStatus
            if (status is ComponentReadinessStatus.ReadyToStart) {
                val componentId = status.component.componentId
                // If the ready component's id is not a key in the components map, nothing is
                // emitted for that state.
                state.componentsMap[componentId]?.let {
                    return@flatMap Observable.just(it)
                }
            }
            Observable.empty<EngagementMessageComponent>()
        }
    }

    override fun makeMessagesLoadStatusObservable(): Observable<TriggerMapState?> {
        // Emits once per store state, so an unchanged load state can be emitted repeatedly, and
        // the value may be null.
        return stateStore.observable.map { state -> state.triggerMapState }
    }

    override fun makeObservableForError(): Observable<EngageKitDataError?> {
        // Emits once per store state rather than once per error, and null means the current state
        // holds no error.
        return stateStore.observable.map { state -> state.error }
    }

    /**
     * Emits a MessageStatusResponse only for Starting or Stopping states whose component resolves
     * to a message id. Every other state produces nothing.
     */
    private fun makeStatusChangeObservable(): Observable<MessageStatusResponse> {
        return stateStore
                .observable
                .flatMap { state: EngageKitState ->
                    when (val status = state.componentReadinessStatus) {
                        is ComponentReadinessStatus.Starting -> {
                            val messageId =
                                    state.componentsMap.messageIdForComponent(status.component)
                            // A component with no owning message id falls through to the empty
                            // observable below.
                            messageId?.let {
                                return@flatMap Observable.just<MessageStatusResponse>(MessageStatusResponse.Starting(messageId))
                            }
                        }
                        is ComponentReadinessStatus.Stopping -> {
                            val messageId =
                                    state.componentsMap.messageIdForComponent(status.component)
                            messageId?.let {
                                return@flatMap Observable.just<MessageStatusResponse>(MessageStatusResponse.Stopping(messageId))
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }

                    Observable.empty<MessageStatusResponse>()
                }
    }

    override fun cleanup() {
        // Ends only the two subscriptions made at construction. Observables returned by the make
        // methods are subscribed by callers, who must unsubscribe them.
        imagePrefetcher.subscription.unsubscribe()
        statusChangeSubscription.unsubscribe()
    }
}

/**
 * Subscribes to status responses and runs the matching use case for each one. It takes factory
 * functions rather than use cases, so any function from message id to use case can be supplied.
 */
internal fun setupStatusChangeListener(
    statusObservable: Observable<MessageStatusResponse>,
    startFactory: (String) -> StartMessageUseCase,
    stopFactory: (String) -> StopMessageUseCase
): Subscription {
    return statusObservable.subscribe(
        {
            // Each emission creates a new use case from its factory and calls start on it.
            when (it) {
                is MessageStatusResponse.Starting ->
                    startFactory(it.messageId).start()
                is MessageStatusResponse.Stopping ->
                    stopFactory(it.messageId).start()
            }
        },
        {
            // Under Rx rules an error ends the subscription, so no further status changes are
            // handled after this log for this listener.
            Sawyer.safe.e("ConcreteEngageKitData", "Engagekit: error on component readiness subscription", it)
        }
    )
}
