/*
 * Times editor lifecycle steps (create, load, interact, render) and smart-link resolution, and
 * reports each one as an analytics event. Each *Start method stores a timestamp in the Stopwatch
 * under a label, and the matching *Complete method reads the time since it, so a start must come
 * first or the duration is 0. All events go through a single AnalyticsTracker that adds the
 * package name, the tag and a fabric tag. With no provider that tracker is null and every event is
 * dropped, while timing still runs. Render completion counts the rendered content's nodes on a
 * background coroutine.
 */
package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentStatistics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The main entry point for analytics on Fabric.
 * @param provider The context provider to use for analytics. Analytics are disabled if this property is null
 * @param tag The tag used to identify the source of this analytics tracker
 * @param platformType The type of platform to use in the operations events
 * @param actionSubject The action subject of the events, also reported as the package name
 * @param stopwatch The mechanism to track event times.
 * @param dispatcherProvider The dispatcher provider used for threading.
 */
open class FabricAnalyticsTracker(
    provider: AnalyticsContextProvider?,
    private val tag: String,
    private val platformType: PlatformType,
    private val actionSubject: String,
    private val stopwatch: Stopwatch,
    dispatcherProvider: DispatcherProvider
) {

    /**
     * Uses the system clock for timing and a default dispatcher provider.
     */
    constructor(
        provider: AnalyticsContextProvider?,
        tag: String,
        platformType: PlatformType,
        actionSubject: String
    ) : this(provider, tag, platformType, actionSubject, Stopwatch(), DispatcherProvider())

    /**
     * Holds the content from the last trackRenderStart. Each overload sets one of these two fields
     * and clears the other, and if neither is set the render event reports empty content.
     */
    private var renderedContentObject: Content? = null
    private var renderedContentString: String? = null

    /**
     * Null when provider is null, which turns every track call below into a no-op through the safe
     * call.
     */
    protected val analyticsTracker: AnalyticsTracker? = provider?.let {
        AnalyticsTracker(
            provider,
            mapOf("packageVersion" to "17.29.1", "packageName" to actionSubject),
            listOf(tag, "fabric")
        )
    }

    /**
     * A SupervisorJob keeps one failed launch from cancelling the others in this scope.
     */
    private val job: CompletableJob = SupervisorJob()
    private val coroutineScope: CoroutineScope = object : CoroutineScope {
        // Rebuilt on each access from the IO dispatcher plus the shared job, so all launches share
        // one parent job.
        override val coroutineContext: CoroutineContext
            get() = dispatcherProvider.io + job
    }

    protected var wasWebViewReused = false

    fun setWebViewReusage(wasWebViewReused: Boolean) {
        this.wasWebViewReused = wasWebViewReused
    }

    fun trackCreationStart() {
        stopwatch.recordStartEvent(SERVICE_TO_CREATE_LABEL)
    }

    fun trackCreationComplete() {
        // For example, a start recorded at 1000 ms and this call at 1250 ms give 250; with no
        // start recorded the result is 0.
        val elapsedTime = stopwatch.elapsedTimeSince(SERVICE_TO_CREATE_LABEL)
        analyticsTracker?.track(
            EventType.OPS,
            "created",
            actionSubject,
            attributes = mapOf(
                SERVICE_TO_CREATE_KEY to elapsedTime,
                PLATFORM to platformType.typeNameString
            )
        )
    }

    fun trackCanInteractStart() {
        stopwatch.recordStartEvent(SERVICE_TO_INTERACT_LABEL)
    }

    fun trackCanInteractComplete() {
        val elapsedTime = stopwatch.elapsedTimeSince(SERVICE_TO_INTERACT_LABEL)
        analyticsTracker?.track(
            EventType.OPS,
            "canInteract",
            actionSubject,
            attributes = mapOf(
                SERVICE_TO_INTERACT_KEY to elapsedTime,
                PLATFORM to platformType.typeNameString
            )
        )
    }

    fun trackLoadingStart() {
        stopwatch.recordStartEvent(SERVICE_TO_LOAD_LABEL)
    }

    fun trackLoadingComplete() {
        val elapsedTime = stopwatch.elapsedTimeSince(SERVICE_TO_LOAD_LABEL)
        analyticsTracker?.track(
            EventType.OPS,
            "loaded",
            actionSubject,
            attributes = mapOf(
                SERVICE_TO_LOAD_KEY to elapsedTime,
                PLATFORM to platformType.typeNameString
            )
        )
    }

    /**
     * No event is sent here; the content is kept until trackRenderComplete measures it.
     */
    fun trackRenderStart(content: String) {
        stopwatch.recordStartEvent(SERVICE_TO_RENDER_LABEL)
        renderedContentString = content
        renderedContentObject = null
    }

    fun trackRenderStart(content: Content) {
        stopwatch.recordStartEvent(SERVICE_TO_RENDER_LABEL)
        renderedContentObject = content
        renderedContentString = null
    }

    /**
     * The given time is used as the start instead of the clock, so it must be in the same
     * millisecond base as the Stopwatch clock for the difference to be a duration.
     */
    fun trackRenderStart(content: Content, time: Long) {
        stopwatch.recordStartEvent(SERVICE_TO_RENDER_LABEL, time)
        renderedContentObject = content
        renderedContentString = null
    }

    fun trackRenderComplete() {
        val elapsedTime = stopwatch.elapsedTimeSince(SERVICE_TO_RENDER_LABEL)
        // Time and content are captured on the calling thread before launching, so a later
        // trackRenderStart cannot change what this event reports.
        val contentObject = renderedContentObject
        val contentString = renderedContentString
        coroutineScope.launch {
            // A stored Content object is used as is. Otherwise the string is parsed, and a null
            // string gives empty content. A parse failure is logged and also yields empty content,
            // so the event is still sent.
            val content = contentObject ?: try {
                contentString?.let { Content.fromJson(it) } ?: Content.emptyContent()
            } catch (e: Exception) {
                Sawyer.safe.wtf(TAG, e, "Unable to parse content for analytics")
                Content.emptyContent()
            }
            // Destructures the statistics into the total node count and the nodes value, and both
            // are sent as attributes.
            val (totalNodeCount, nodes) = ContentStatistics.from(content)
            analyticsTracker?.track(
                EventType.OPS,
                "rendered",
                actionSubject,
                attributes = mapOf(
                    TIME_TO_RENDER_SINCE_SET_CONTENT to elapsedTime,
                    PLATFORM to platformType.typeNameString,
                    TOTAL_NODE_COUNT to totalNodeCount,
                    NODES to nodes
                )
            )
        }
    }

    fun trackExpandToggled(expandState: Boolean) {
        analyticsTracker?.track(
            EventType.TRACK,
            "toggleExpand",
            "expand",
            attributes = mapOf("expanded" to expandState)
        )
    }

    fun trackSmartLinkResolved(definitionId: String, id: String) {
        // All smart links share one start label, so the duration runs from the most recent
        // trackSmartLinkInitialized for any link.
        val elapsedTime = stopwatch.elapsedTimeSince(TIME_TO_RESOLVE_SMART_LINK)
        analyticsTracker?.track(
            EventType.OPS,
            "resolved",
            "smartLink",
            attributes = mapOf(
                "definitionId" to definitionId,
                "display" to "inline",
                "duration" to elapsedTime,
                "id" to id
            )
        )
    }

    fun trackSmartLinkUnresolved(definitionId: String, id: String, reason: String) {
        val elapsedTime = stopwatch.elapsedTimeSince(TIME_TO_RESOLVE_SMART_LINK)
        analyticsTracker?.track(
            EventType.OPS,
            "unresolved",
            "smartLink",
            attributes = mapOf(
                "definitionId" to definitionId,
                "display" to "inline",
                "duration" to elapsedTime,
                "id" to id,
                "reason" to reason
            )
        )
    }

    fun trackSmartLinkInitialized(id: String) {
        stopwatch.recordStartEvent(TIME_TO_RESOLVE_SMART_LINK)
        // Reports the link as pending right away, with an empty definition id and a duration of
        // about zero because the start was just recorded.
        trackSmartLinkUnresolved("", id, UnresolvedSmartLinkReason.PENDING.string)
    }

    fun trackUnsupportedContentEncountered(block: Boolean, type: String) {
        // Passed positionally as subjectId, while the node type is nested under unsupportedNode.
        val containerId = if (block) "unsupportedBlock" else "unsupportedInline"
        val data = mapOf("type" to type)
        analyticsTracker?.track(
            EventType.TRACK,
            "unsupportedContentEncountered", "document", containerId,
            attributes = mapOf(UNSUPPORTED_NODE to data)
        )
    }

    companion object {
        const val PLATFORM = "platform"
        const val SERVICE_TO_CREATE_LABEL = "timeToCreate"
        /**
         * Event attribute keys reuse the stopwatch labels. Render is the exception and is reported
         * under TIME_TO_RENDER_SINCE_SET_CONTENT.
         */
        const val SERVICE_TO_CREATE_KEY = SERVICE_TO_CREATE_LABEL
        const val SERVICE_TO_LOAD_LABEL = "timeToLoad"
        const val SERVICE_TO_LOAD_KEY = SERVICE_TO_LOAD_LABEL
        const val SERVICE_TO_RENDER_LABEL = "timeToRender"
        const val SERVICE_TO_INTERACT_LABEL = "timeToInteract"
        const val SERVICE_TO_INTERACT_KEY = SERVICE_TO_INTERACT_LABEL
        const val TIME_TO_RENDER_SINCE_SET_CONTENT = "timeToRenderSinceSetContent"
        const val TOTAL_NODE_COUNT = "totalNodeCount"
        const val NODES = "nodes"
        const val TIME_TO_RESOLVE_SMART_LINK = "timeToResolveSmartLink"
        private const val TAG = "FabricAnalyticsTracker"
        private const val UNSUPPORTED_NODE = "unsupportedNode"
    }

    /**
     * The string value is what is sent as the reason attribute of unresolved events.
     */
    enum class UnresolvedSmartLinkReason(val string: String) {
        PENDING("pending"),
        RESOLVING("resolving"),
        NOT_FOUND("not_found"),
        ERRORED("errored"),
        UNAUTHORIZED("unauthorized"),
        FORBIDDEN("forbidden")
    }
}
