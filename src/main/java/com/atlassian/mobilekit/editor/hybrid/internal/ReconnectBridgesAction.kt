/*
 * Rewires each bridge of a web view to the current editor view. It is invoked once per Bridge,
 * picks the branch for the bridge's type, and injects dependencies taken from the FullEditorView,
 * the lifecycle owner and the web view holder. Several branches also store the bridge back on the
 * editor view so it can call into it later, and some call restoreState right after injection. A
 * bridge that matches no branch is left untouched. Because when takes the first matching branch,
 * branch order decides the outcome for a bridge that fits more than one type.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditingHub
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.EditorPromiseBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.LifecycleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ListBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.MediaWebBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.StatusBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TextFormattingBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TypeaheadEditorBridge
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.hybrid.core.internal.AnalyticsBridge
import com.atlassian.mobilekit.hybrid.core.internal.Bridge
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.servicelocator.ContextSearch

internal class ReconnectBridgesAction(
    private val editorView: FullEditorView,
    private val lifecycleOwner: LifecycleOwner,
    private val holder: HybridEditorWebViewHolder
) : (Bridge) -> Unit {
    override fun invoke(bridge: Bridge) {
        when (bridge) {
            // leave LifecycleBridge be as the first item
            is LifecycleBridge -> {
                bridge.injectDependencies(
                    lifecycleOwner,
                    OnEditorReadyCallback(editorView)
                )
            }
            is AnalyticsBridge -> {
                val analyticsTracker = editorView.hybridAnalyticsTracker
                bridge.injectDependencies(analyticsTracker)
            }
            is CollabEditingHub ->
                bridge.injectDependencies(
                    editorView.context,
                    editorView.coroutineScope,
                    editorView.bridgeService,
                    editorView.okHttpClient,
                    editorView.dependencyContext.provideAccountIdProvider(),
                    editorView.collabEditEventListener
                ).also {
                    // The assignment happens in also, after injection, so the editor view only
                    // sees the hub once its dependencies are set.
                    editorView.collabEditingHub = bridge
                }
            is EditorLinkBridge ->
                bridge.injectDependencies(SelectionChangeHandler(editorView))
            is TextFormattingBridge -> {
                bridge.injectDependencies(editorView, lifecycleOwner)
                // restoreState follows injectDependencies here and in the undo/redo and list
                // branches, so state is restored into a bridge that already holds its
                // collaborators.
                bridge.restoreState()
            }
            is EditorPromiseBridge -> {
                // The same cloud config feeds both the bridge and the LinkResolver.
                val cloudConfig = editorView.dependencyContext.cloudConfig()
                bridge.injectDependencies(
                    editorView.mediaHandler,
                    cloudConfig,
                    if (editorView.config.isSmartLinkEnabled) {
                        LinkResolver(
                            editorView.coroutineScope,
                            cloudConfig,
                            editorView.context
                        )
                    } else {
                        null
                    },
                    editorView.dependencyContext.provideAccountIdProvider(),
                    lifecycleOwner,
                    editorView.bridgeService
                ).also {
                    editorView.promiseBridge = bridge
                }
            }
            is UndoRedoBridge -> {
                bridge.injectDependencies(InvalidateOptionsMenuAction(editorView))
                bridge.restoreState()
            }
            is MediaWebBridge -> {
                val context = editorView.context
                val mediaPickerFactory = MediaPickerFactory.from(context)
                // This is null when no HybridEditorComponent is found for this context, and in
                // that case the uploader listener passed on is null too.
                val diContext = ContextSearch.getDiContextAsOrNull(
                    editorView.context,
                    HybridEditorComponent::class.java
                )
                val mediaUploaderListener = diContext?.mediaUploaderListener()
                // The uploader lives on the holder: the first reconnect creates and stores it, and
                // later reconnects through the same holder reuse that instance.
                val mediaUploader = holder.mediaUploader ?: mediaPickerFactory.createMediaUploader().also { holder.mediaUploader = it }
                bridge.injectDependencies(
                    context,
                    mediaUploaderListener,
                    mediaPickerFactory,
                    mediaUploader,
                    lifecycleOwner
                ).also {
                    editorView.mediaWebBridge = bridge
                }
            }
            is ListBridge -> {
                bridge.injectDependencies(editorView, lifecycleOwner)
                bridge.restoreState()
            }
            is StatusBridge -> {
                bridge.injectDependencies(editorView, lifecycleOwner)
            }
            is TypeaheadEditorBridge -> {
                // A new Typeahead and editor config are created on every invocation for this
                // bridge.
                val typeahead = Typeahead(editorView.context)
                val config = editorView.dependencyContext.createHybridEditorConfig()
                bridge.injectDependencies(
                    editorView,
                    editorView.bridgeService,
                    typeahead,
                    config,
                    editorView.dependencyContext,
                    lifecycleOwner
                )
                // Missing object or container ids are passed as empty strings, and this call comes
                // after the dependencies are injected.
                bridge.initTypeahead(editorView.objectId.orEmpty(), editorView.containerId.orEmpty())
            }
        }
    }
}
