package com.atlassian.mobilekit.module.engagekit.data

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent

import rx.Observable

/**
 * Creates use cases and exposes observables over the data layer's state. Each observable may emit
 * repeatedly as that state changes. cleanup() ends whatever the implementation keeps subscribed.
 */
interface EngageKitData {
    /**
     * Returns the interactor for the given use case.
     * @param useCaseType the type of the use case the user wants to run.
     */
    fun makeUseCase(useCaseType: EngageKitUseCaseType): UseCase

    /**
     * Returns an observable, which will emit each time the state of the message load process changes.
     * @return observable for the state of the message load process
     */
    fun makeMessagesLoadStatusObservable(): Observable<TriggerMapState?>

    /**
     * Returns an observable, which will emit whenever an error occurs.
     * @return observable for errors
     */
    fun makeObservableForError(): Observable<EngageKitDataError?>

    /**
     * Returns an observable, which will emit each component that is ready to be started.
     */
    fun makeObservableForReadyToStartComponent(): Observable<EngagementMessageComponent>

    /**
     * The app must call this method when no data repository is needing to be used anymore.
     */
    fun cleanup()
}
