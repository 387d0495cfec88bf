/*
 * Rewires each restored bridge to the editor view; the lambda is invoked once per bridge. The
 * if-else chain picks the first bridge type that matches and injects what that bridge needs from
 * the view, the lifecycle owner or the web view holder. For some types it also stores the bridge
 * on the view or restores the bridge's saved state. A bridge that matches no branch is left
 * untouched. The collab hub, page title, promise and media bridge fields on the view only point at
 * the new instances after this has run.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditingHub
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ContentBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.EditorPromiseBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.LifecycleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ListBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.MediaWebBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.PageTitleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TextFormattingBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ToolbarBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TypeaheadEditorBridge
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.hybrid.core.internal.AnalyticsBridge
import com.atlassian.mobilekit.hybrid.core.internal.Bridge
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory

/**
 * Connects freshly restored bridge instances to the view and its dependency context.
 */
private class ReconnectBridgesLambda(
    private val view: FullEditorView,
    private val lifecycleOwner: LifecycleOwner,
    private val holder: HybridEditorWebViewHolder,
) : (Bridge) -> Unit {
    /**
     * Only the first matching type check runs, so a bridge implementing two of these types gets
     * only the earlier branch's dependencies.
     */
    override operator fun invoke(bridge: Bridge) {
        if (bridge is LifecycleBridge) {
            bridge.injectDependencies(
                lifecycleOwner,
                OnEditorReadyCallback(view)
            )
        } else if (bridge is AnalyticsBridge) {
            bridge.injectDependencies(view.hybridAnalyticsTracker)
        } else if (bridge is CollabEditingHub) {
            bridge.injectDependencies(
                context = view.context,
                coroutineScope = view.coroutineScope,
                bridgeService = view.bridgeService,
                okHttpClient = view.okHttpClient,
                accountIdProvider = view.dependencyContext.provideAccountIdProvider(),
                eventListener = view.collabEditEventListener
            )
            // Stored on the view so the view can reach the reconnected hub directly.
            view.collabEditingHub = bridge
        } else if (bridge is PageTitleBridge) {
            bridge.injectDependencies(
                lifecycleOwner = lifecycleOwner,
                bridgeService = view.bridgeService,
                eventListener = view.collabEditEventListener
            )
            view.pageTitleBridge = bridge
        } else if (bridge is EditorLinkBridge) {
            bridge.injectDependencies(
                SelectionChangeHandler(view)
            )
        } else if (bridge is TextFormattingBridge) {
            bridge.injectDependencies(
                editor = view,
                lifecycleOwner = lifecycleOwner
            )
            // restoreState is called after injection, as in the undo/redo and list branches.
            // Moving it before injectDependencies would run it before the editor and lifecycle
            // owner are set.
            bridge.restoreState()
        } else if (bridge is EditorPromiseBridge) {
            // The cloud config is read once and shared by the promise bridge and, when smart links
            // are enabled, by the link resolver. With smart links off, the bridge receives null
            // instead of a resolver.
            val springEnv = view.dependencyContext.cloudConfig()
            bridge.injectDependencies(
                view.mediaHandler,
                springEnv,
                if (view.config.isSmartLinkEnabled) LinkResolver(
                    coroutineScope = view.coroutineScope,
                    cloudConfig = springEnv,
                    context = view.context
                ) else null,
                view.dependencyContext.provideAccountIdProvider(),
                lifecycleOwner,
                view.bridgeService
            )
            view.promiseBridge = bridge
        } else if (bridge is UndoRedoBridge) {
            bridge.injectDependencies(InvalidateOptionsMenuAction(view))
            bridge.restoreState()
        } else if (bridge is MediaWebBridge) {
            val mediaPickerFactory = MediaPickerFactory.from(view.context)
            // The uploader is cached on the holder. The first reconnect creates one through the
            // factory and stores it, and later reconnects with the same holder reuse that
            // instance.
            val mediaUploader = holder.mediaUploader ?: mediaPickerFactory
                .createMediaUploader()
                .also {
                    holder.mediaUploader = it
                }
            bridge.injectDependencies(
                context = view.context,
                mediaUploaderListener = view.mediaUploadListenerWrapper,
                factory = mediaPickerFactory,
                uploader = mediaUploader,
                lifecycleOwner = lifecycleOwner,
            )
            view.mediaWebBridge = bridge
        } else if (bridge is ListBridge) {
            bridge.injectDependencies(
                editor = view,
                lifecycleOwner = lifecycleOwner,
            )
            bridge.restoreState()
        } else if (bridge is TypeaheadEditorBridge) {
            bridge.injectDependencies(
                editor = view,
                bridgeService = view.bridgeService,
                typeahead = Typeahead(view.context),
                editorConfig = view.config,
                dependencyContext = view.dependencyContext,
                lifecycleOwner = lifecycleOwner,
            )
            // A missing object id or container id is passed as an empty string rather than null.
            bridge.initTypeahead(view.objectId.orEmpty(), view.containerId.orEmpty())
        } else if (bridge is ContentBridge) {
            bridge.injectDependencies(
                contentRenderedCallback = view.onRendered,
                heightChangeListener = view.heightChangeListener
            )
        } else if (bridge is ToolbarBridge) {
            // With the adaptive toolbar disabled, the toolbar bridge gets no dependencies, so no
            // node selection or deselection handlers are attached to it.
            if (view.config.isAdaptiveToolbarEnabled) {
                bridge.injectDependencies(
                    lifecycleOwner = lifecycleOwner,
                    parser = view.parser,
                    editorConfig = view.config,
                    onNodeSelected = NodeSelectionHandler(view),
                    onNodeDeselected = NodeDeselectionHandler(view),
                )
            }
        }
    }
}
