/*
 * Links analytics events to in-app engagement messages. Construction attaches a process lifecycle
 * observer on the UI thread. addTracker registers this object as an intercepting destination,
 * builds the UI tracker, subscribes to the data layer's observables and starts the first message
 * load. From then on, each event passed to track becomes a trigger for the data layer, and the
 * ready, error and load-status streams drive display, cancellation and analytics. cleanup detaches
 * what the other two steps set up.
 */
package com.atlassian.mobilekit.module.engagekit

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.GasV3InterceptingDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.remote.Trigger
import com.atlassian.mobilekit.module.engagekit.uistate.EngagekitActivityProvider
import com.atlassian.mobilekit.module.engagekit.uistate.EngagekitUIState
import com.atlassian.mobilekit.module.engagekit.uistate.UITracker

import java.net.SocketTimeoutException

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Only config.maxConsecutiveMessages is read from config, and only when an event is processed.
 */
internal class ConcreteEngageKit(
    private var config: EngageKitConfig,
    val engageKitData: EngageKitData,
    private val application: Application,
) : EngageKit, GasV3InterceptingDestination() {

    /**
     * uiTracker and engageKitAnalytics stay null until addTracker's UI-thread block runs, so the
     * subscription handlers below null-check them.
     */
    private var uiTracker: UITracker? = null
    private var engageKitAnalytics: EngageKitAnalytics? = null
    private var configChangeSubscription: Subscription? = null
    private var errorSubscription: Subscription? = null
    private var messageLoadedStatusSubscription: Subscription? = null
    private var readyToStartMessageSubscription: Subscription? = null
    /**
     * Null until the init block's UI-thread work runs; until then processEvent drops every event.
     */
    private var lifecycle: Lifecycle? = null
    private var userTracker: AtlassianUserTracking? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // The first load is started by setupEKData. This guard stops a process start that comes
        // before addTracker from loading messages when nothing is subscribed to receive them.
        override fun onStart(owner: LifecycleOwner) {
            // only load messages once the subscriptions have been set up
            if (readyToStartMessageSubscription != null) {
                engageKitData.makeUseCase(EngageKitUseCaseType.LoadMessagesUseCaseType).start()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }

    init {
        // androidx Lifecycle observers have to be added and removed on the main thread, so this is
        // done through runOnUiThread, as in cleanup.
        runOnUiThread {
            lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle?.addObserver(lifecycleObserver)
        }
    }

    override fun addTracker(tracker: AtlassianUserTracking): AtlassianUserTracking {
        // The tracker returned by addDestinations is the one used for analytics and the one handed
        // back to the caller.
        val destination = tracker.addDestinations(setOf(this))
        engageKitAnalytics = EngageKitAnalytics(destination)
        engageKitAnalytics?.let {
            runOnUiThread {
                val uiState = EngagekitUIState()
                uiTracker = UITracker(uiState, engageKitAnalytics!!, engageKitData)

                // The UITracker is registered for activity callbacks before setupEKData, so a
                // ready message always finds uiTracker set.
                EngagekitActivityProvider.register(application)
                application.registerActivityLifecycleCallbacks(uiTracker!!)
                setupEKData()
            }
        } ?: run {
            Sawyer.safe.e("ConcreteEngageKit", "Engagekit: unable to start EK - tracker not initialized")
        }
        userTracker = destination
        return destination
    }

    private fun setupEKData() {
        // Subscriptions are made before the load starts, so no result of the load is missed, and
        // readyToStartMessageSubscription becomes non-null, which lets later onStart calls reload.
        setupSubscriptions()
        engageKitData.makeUseCase(EngageKitUseCaseType.LoadMessagesUseCaseType).start()
    }

    private fun setupSubscriptions() {
        readyToStartMessageSubscription = engageKitData
            .makeObservableForReadyToStartComponent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Every ready message is reported as triggered, holdouts included, before the
                    // code decides whether to show it.
                    engageKitAnalytics?.trackTriggered(it.messageId, it.variationId, it.holdout)

                    // Holdout messages, and messages that arrive while there is no uiTracker, run
                    // the cancel use case instead of being displayed.
                    if (!it.holdout && uiTracker != null) {
                        Sawyer.safe.i("ConcreteEngageKit", "Engagekit: message ready for display", it)

                        uiTracker?.let { tracker ->
                            tracker.handleMessageStartAndDisplay(it)
                        }
                    } else {
                        Sawyer.safe.i("ConcreteEngageKit", "Engagekit: cancelling message ${it.messageId}")
                        handleMessageCancel()
                    }
                },
                {
                    // cancel the message on error
                    handleMessageCancel()
                    // A failure in the ready stream also cancels, so no pending message is left
                    // behind.
                    Sawyer.safe.e("ConcreteEngageKit", "Engagekit: Error occurred on readyToStart subscription",
                        it)
                }
            )

        // subscribe for error
        errorSubscription = engageKitData
            .makeObservableForError()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Of all errors, only a RemoteServiceError wrapping a SocketTimeoutException
                    // is reported as a load timeout; other errors are only logged.
                    if (it != null) {
                        Sawyer.safe.e("ConcreteEngageKit", "Engagekit: Error occured in EngageKitData ${it.errorType}!!!")
                        val type = it.errorType
                        if (type is EngageKitDataErrorType.RemoteServiceError && type.error is SocketTimeoutException) {
                            engageKitAnalytics?.trackMessageLoadTimeout()
                        }
                    }
                },
                {
                    Sawyer.safe.e("ConcreteEngageKit", "Engagekit: Error in error observable", it)
                }
            )

        // There is no observeOn here, so this handler runs on whatever thread the status stream
        // emits on. distinctUntilChanged means LOADED is tracked once each time the state changes
        // to it.
        messageLoadedStatusSubscription = engageKitData.makeMessagesLoadStatusObservable()
            .distinctUntilChanged()
            .subscribe(
                {
                    if (it == TriggerMapState.LOADED) {
                        engageKitAnalytics?.trackMessageLoaded()
                    }
                },
                {
                    Sawyer.safe.e("ConcreteEngageKit", "Engagekit: Error in messages load status observable", it)
                }
            )
    }

    private fun handleMessageCancel() {
        engageKitData.makeUseCase(EngageKitUseCaseType.CancelMessageUseCaseType).start()
    }

    override fun track(event: GasV3BaseEvent, identifier: UserIdentifier?, product: Product) {
        val eventProperties = payloadForEk(event)
        val identifierProperties = identifier?.let { payloadForEk(it) } ?: emptyMap()
        val productProperties = payloadForEk(product)
        // Map `+` lets later entries win on duplicate keys. Product keys override identifier keys,
        // which override event keys, and "origin" and "platform" always end as "mobile" and
        // "android". For example, an event carrying platform=ios still yields platform=android.
        val dict = eventProperties + identifierProperties + productProperties +
            mapOf("origin" to "mobile", "platform" to "android")

        // process this event
        processEvent(Trigger.fromMap(dict))
    }

    private fun processEvent(trigger: Trigger) {
        runOnUiThread {
            // only process event if lifecycle is started
            if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                engageKitData.makeUseCase(EngageKitUseCaseType.ProcessEventUseCaseType(trigger,
                    config.maxConsecutiveMessages))
                    .start()
            }
        }
    }

    override fun cleanup() {
        application.unregisterActivityLifecycleCallbacks(uiTracker)
        configChangeSubscription?.unsubscribe()
        engageKitData.cleanup()

        // The three data-layer subscriptions are released only after engageKitData.cleanup() has
        // run.
        readyToStartMessageSubscription?.unsubscribe()
        errorSubscription?.unsubscribe()
        messageLoadedStatusSubscription?.unsubscribe()

        runOnUiThread { lifecycle?.removeObserver(lifecycleObserver) }
    }
}
