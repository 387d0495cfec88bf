/*
 * Wraps another Mobius effect handler so that the ObservePubSubEvents effect starts live
 * subscriptions for the open page, while every other effect goes to the delegate's connection. On
 * that effect the handler joins a subscription channel once, then launches three coroutines. They
 * collect version, location and restriction events and turn each into a FullPageEditorEvent for
 * the loop's output consumer. All coroutines share one SupervisorJob, so one failing collector
 * does not cancel the others. Disposing the connection disposes the delegate, leaves the channel
 * if it was joined, and cancels the job.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.confluence.core.feature.contentsync.SubscribableContentType
import com.atlassian.confluence.core.feature.contentsync.SubscriptionClient
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class PubSubEffectHandler<F, E : Any>(
    private val delegateEffectHandler: Connectable<F, E>,
    private val subscriptionJoiner: SubscriptionJoiner,
    private val editPageProvider: EditPageProvider,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    @MobiusErrors private val errorHandler: ErrorHandler
) : Connectable<F, E>, CoroutineScope {

    /**
     * Assigned only when an observe effect has a known content type; the observe methods read it,
     * so they must only be launched after that assignment, as accept does.
     */
    private lateinit var client: SubscriptionClient

    private val job = SupervisorJob()

    /**
     * The context holds only the job and no dispatcher, so launch falls back to
     * Dispatchers.Default.
     */
    override var coroutineContext: CoroutineContext = job

    override fun connect(output: Consumer<E>): Connection<F> {
        val delegateConnection = delegateEffectHandler.connect(output)
        return object : Connection<F> {
            override fun accept(value: F) {
                when (value) {
                    is FullPageEditorEffect.ObservePubSubEvents -> {
                        val pageId = value.draftPage.remotePageId.toString()
                        val resourceType = SubscribableContentType.from(value.draftPage.contentType)

                        // For UNKNOWN types, nothing is subscribed and no event is emitted; the
                        // problem is only logged.
                        if (resourceType != SubscribableContentType.UNKNOWN) {
                            // Join the channel only once per handler
                            if (!::client.isInitialized) {
                                // A later observe effect keeps this first client, even if its page
                                // id differs.
                                client = subscriptionJoiner.joinChannel(pageId, resourceType)
                            }

                            // Each observe effect launches a fresh set of three collectors, so a
                            // repeated effect adds collectors rather than replacing them.
                            launch { observePageVersionEvents(resourceType, output) }
                            launch { observePageLocationEvents(resourceType, value, output) }
                            launch { observePageRestrictionEvents(resourceType, value, output) }
                        } else {
                            val ex = IllegalStateException("Cannot subscribe to a pubsub event for content type: ${resourceType.value}")
                            Sawyer.safe.wtf("PubSubEffectHandler", ex, "Unsubscribable content type")
                        }
                    }
                    else -> delegateConnection.accept(value)
                }
            }

            override fun dispose() {
                delegateConnection.dispose()
                if (::client.isInitialized) {
                    client.leaveActiveChannel()
                }
                // Cancelling the job makes job.isActive false, so the catch blocks below do not
                // report the resulting cancellation exceptions as error events.
                job.cancel()
            }
        }
    }

    private suspend fun observePageVersionEvents(resourceType: SubscribableContentType, outputConsumer: Consumer<E>) {
        try {
            client.subscribeToPageVersionEvents(resourceType)
                .collect { event ->
                    val pageVersion = parsePageVersionEvent(event)
                    // toInt truncates the double, so a version of 5.0 gives 5 and 5.9 also gives
                    // 5.
                    val updatedVersion = pageVersion.pageUpdateRequestBody.confVersion.toDouble().toInt()
                    // True when the event's account id differs from the signed-in user's remote
                    // id, meaning someone else changed the page.
                    val hasExternalUpdates = pageVersion.accountId != signedInAuthAccountProvider.get().remoteId

                    outputConsumer.accept(FullPageEditorEvent.PageVersionUpdated(updatedVersion, hasExternalUpdates) as E)
                }
        } catch (exception: Exception) {
            if (job.isActive) {
                outputConsumer.accept(FullPageEditorEvent.Errors.PageVersionUpdatesError(exception) as E)
            }
        }
    }

    private suspend fun observePageLocationEvents(
        resourceType: SubscribableContentType,
        effect: FullPageEditorEffect.ObservePubSubEvents,
        outputConsumer: Consumer<E>
    ) {
        try {
            client.subscribeToPageLocationMovedEvents(resourceType)
                .collect {
                    try {
                        // The event payload is ignored; the page is fetched again, without title
                        // and body, to read its current ancestors, space and parent.
                        val page = editPageProvider.fetchEditPageWithoutTitleAndBody(effect.draftPage.remotePageId, effect.draftPage.collabService)

                        outputConsumer.accept(
                            FullPageEditorEvent.PageLocationUpdated(
                                ancestorIds = page.ancestors,
                                space = page.space,
                                parentId = page.parentId,
                                parentTitle = page.parentTitle
                            ) as E
                        )
                    } catch (exception: Exception) {
                        // A failed fetch is only reported to the error handler and collection
                        // continues; only a failure of the subscription flow itself reaches the
                        // outer catch.
                        errorHandler.processError(exception, "PubSubEffectHandler")
                    }
                }
        } catch (exception: Exception) {
            if (job.isActive) {
                // After this error event the location collector has ended and is not restarted.
                outputConsumer.accept(FullPageEditorEvent.Errors.PageLocationMovedError(exception) as E)
            }
        }
    }

    private suspend fun observePageRestrictionEvents(
        resourceType: SubscribableContentType,
        effect: FullPageEditorEffect.ObservePubSubEvents,
        outputConsumer: Consumer<E>
    ) {
        try {
            client.subscribeToPageRestrictionsChangedEvents(resourceType)
                .collect {
                    try {
                        // The restriction event carries no data used here; the current user and
                        // group restrictions come from a fresh page fetch.
                        val page = editPageProvider.fetchEditPageWithoutTitleAndBody(effect.draftPage.remotePageId, effect.draftPage.collabService)

                        outputConsumer.accept(
                            FullPageEditorEvent.PageRestrictionUpdated(
                                userRestrictions = page.pageRestrictions.userRestrictions,
                                groupRestrictions = page.pageRestrictions.groupRestrictions
                            ) as E
                        )
                    } catch (exception: Exception) {
                        // As with location events, a failed fetch is reported but the restriction
                        // collector keeps running.
                        errorHandler.processError(exception, "PubSubEffectHandler")
                    }
                }
        } catch (exception: Exception) {
            if (job.isActive) {
                // Emitted only while the job is still active; the restriction collector ends here
                // without retrying.
                outputConsumer.accept(FullPageEditorEvent.Errors.PageRestrictionUpdatesError(exception) as E)
            }
        }
    }
}
