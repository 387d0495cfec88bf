/*
 * Builds the EngageKit data service around a shared state store: construction wires several
 * listeners to the store's state stream, and the getters expose read-only views of that state. The
 * status listener flattens every message's component status streams, combines their latest values,
 * and turns the first component about to show or stop into a start or stop use case run against
 * the same store. Other listeners handle triggers, image prefetching and sending recent user
 * input, each fed by one projection of the state.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.data.ComponentStatus
import com.atlassian.mobilekit.module.engagekit.data.ComponentViewStatus
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.MessagesFeed
import com.atlassian.mobilekit.module.engagekit.data.PreviouslyShownResponse
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.ConcreteImagePrefetcher
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StartMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StopMessageUseCase
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Every listener is attached in init, so constructing an instance starts all of them; neither the
 * returned subscription nor the listener instances are kept in fields.
 */
internal class ConcreteEngageKitData(
    private val stateStore: StateStore<EngageKitState>,
    private val remoteService: EngagementPlatformRemoteService,
    private val context: Context
) : EngageKitData {

    init {
        // setup a listener for message component statuses
        setupStatusChangeListener(
            stateStore.observable
                .map {
                    // messageStatusMap is a map of maps whose inner values are status streams;
                    // they are flattened into one list across all messages so combineLatest can
                    // watch them together.
                    it.messageStatusMap.values.flatMap { statusMap ->
                        statusMap.map { componentStatus ->
                            componentStatus.value
                        }
                    }
                }.flatMap {
                    // Emits only once every listed stream has produced a value, then again on each
                    // change, passing the latest status of every component in list order.
                    Observable.combineLatest<ComponentStatus, MessageStatusResponse?>(
                        it
                    ) { arr: Array<Any> ->
                        val startingList =
                            arr.filter { res ->
                                res as ComponentStatus
                                res.status == ComponentViewStatus.STARTING_TO_SHOW
                            }
                                .map { filtered -> MessageStatusResponse.Starting((filtered as ComponentStatus).messageId) }
                        // Showing takes priority: if any component is STARTING_TO_SHOW, the first
                        // one in flattened order wins even when others are stopping, so statuses
                        // [a: STARTING_TO_STOP, b: STARTING_TO_SHOW] yield Starting(b).
                        if (startingList.isNotEmpty()) {
                            return@combineLatest startingList.first()
                        }

                        val stoppingList =
                            arr.filter { res ->
                                res as ComponentStatus
                                res.status == ComponentViewStatus.STARTING_TO_STOP
                            }
                                .map { filtered -> MessageStatusResponse.Stopping((filtered as ComponentStatus).messageId) }
                        // With no starting or stopping component the result is null, which the
                        // next filter drops so subscribers only see non-null responses.
                        return@combineLatest stoppingList.firstOrNull()
                    }.filter { response -> response != null }.map { response -> response!! }
                },
            { messageId ->
                StartMessageUseCase(
                    messageId,
                    stateStore
                )
            },
            { messageId ->
                StopMessageUseCase(
                    messageId,
                    stateStore
                )
            }
        )

        // setup listener for triggers being evaluated
        ProcessTriggersObserver(stateStore.observable.map { it.triggerMap }, stateStore, context)
        // setup listener for messages needing to be prefetched
        ConcreteImagePrefetcher(
            stateStore.observable.map { it.componentsMap },
            context,
            Schedulers.io()
        )
        // setup listener for user input messages
        SendDataObserver(
            stateStore.observable.map {
                it.recentUserInput
            },
            remoteService,
            Schedulers.io()
        )
    }

    /**
     * Builds a new MessagesFeed snapshot for each state the store emits; nothing here filters out
     * repeated states.
     */
    override fun getMessagesFeed(): Observable<MessagesFeed> {
        return stateStore.observable
            .map { engageKitState ->
                MessagesFeed(
                    engageKitState.componentsMap,
                    engageKitState.byIdComponentsMap,
                    engageKitState.isFinishedLoadingMessages,
                    engageKitState.triggerMap,
                    engageKitState.messageDisplayInfoMap,
                    engageKitState.messageStatusMap
                )
            }
    }

    /**
     * Exposes only the ids of messages already shown, re-emitted with every state emission.
     */
    override fun getPreviouslyShownMessages(): Observable<PreviouslyShownResponse> {
        return stateStore.observable
            .map { state ->
                PreviouslyShownResponse(
                    state.previouslyShownMessageIds
                )
            }
    }
}

/**
 * Each response builds a fresh use case from the matching factory with its message id and calls
 * start on it, for stopping too; the returned subscription is the only handle for cancelling the
 * listener.
 */
internal fun setupStatusChangeListener(
    statusObservable: Observable<MessageStatusResponse>,
    startFactory: (String) -> StartMessageUseCase,
    stopFactory: (String) -> StopMessageUseCase
): Subscription {
    return statusObservable.subscribe(
        {
            when (it) {
                is MessageStatusResponse.Starting ->
                    startFactory(it.messageId).start()
                is MessageStatusResponse.Stopping ->
                    stopFactory(it.messageId).start()
            }
        },
        {
            // Under Rx rules an error ends the subscription, so after this log no further status
            // changes start or stop messages.
            Sawyer.safe.e("ConcreteEngageKitData", "Engagekit: error on component readiness subscription", it)
        }
    )
}
