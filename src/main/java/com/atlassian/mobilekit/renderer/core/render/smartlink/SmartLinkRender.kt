/*
 * Renders an inline smart link into an Editable. It first writes the raw URL under a clickable
 * span; then, if smart links are enabled, it asks a resolver for link data and rewrites that range
 * with a title, an optional status lozenge and an icon. The URLSpan is the shared anchor: each
 * later step reads its position through getSpanStart and getSpanEnd, so each edit shifts what the
 * next step sees. Analytics events record initialization, a resolving state and a final resolved
 * or unresolved outcome. Handler supplies config, the click listener and the coroutine scope used
 * for icon loading and for any resolver built here.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.view.View

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.module.status.StatusLozenge
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.renderer.core.render.span.InlineSmartCardIconSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R
import com.atlassian.mobilekit.servicelocator.ContextSearch

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartLinkRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    val imageLoader: ImageLoader,
    linkResolver: LinkResolver?,
    val dispatcherProvider: DispatcherProvider,
    private val overrideUrl: String?,
    private val analyticsTracker: RendererAnalyticsTracker = createAnalyticsTracker(renderer.context)
) : TypeRender(renderer) {
    /**
     * When no resolver is passed, one is built from the handler's cloud config. If both are null,
     * the field stays null, and resolveSmartLink only tracks the resolving event.
     */
    private val linkResolver = linkResolver ?: handler.cloudConfig?.let { cloudConfig ->
        LinkResolver(handler.scope, cloudConfig, renderer.context)
    }

    /**
     * One random id per instance, so every event this render sends itself shares it. Outcome
     * events built from parsed data use the id held in that data instead.
     */
    private val analyticsID = UUID.randomUUID().toString()

    init {
        analyticsTracker.trackSmartLinkInitialized(analyticsID)
    }

    override fun from(out: Editable, content: Content) {
        super.from(out, content)

        // overrideUrl takes priority, and attrs is only read when it is null. A missing url
        // attribute ends rendering with nothing appended.
        val url: String = overrideUrl ?: content.attrs!!["url"]?.toString() ?: return

        out.append(url).append(" ")

        val urlSpan = makeUrlSpan(url, handler.onUrlClickListener)

        // The span runs to the current end, so it also covers the trailing space; renderLinkTitle
        // later replaces that whole range.
        out.setSpan(urlSpan, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // With smart links disabled, the output stays a plain clickable URL.
        if (handler.nativeRendererConfig.isSmartLinkEnabled) {
            resolveSmartLink(url, out, urlSpan)
        }
    }

    private fun logError(throwable: Throwable, message: String, data: String) {
        Sawyer.safe.wtf(TAG, throwable, message)
    }

    private fun resolveSmartLink(url: String, out: Editable, urlSpan: URLSpan) {
        analyticsTracker.trackSmartLinkUnresolved(
            definitionId = "",
            id = analyticsID,
            FabricAnalyticsTracker.UnresolvedSmartLinkReason.RESOLVING.string
        )
        // The safe call means nothing is requested when no resolver exists. Every outcome in the
        // callback ends in exactly one resolved or unresolved event.
        linkResolver?.resolveLink(url, onResult = { resolvedResult ->
            resolvedResult.fold(
                onFailure = {
                    logError(it, "Can't resolve url", url)
                    trackFailedResolve(it)
                },
                onSuccess = { data ->
                    try {
                        // A null parse result counts as an error through trackFailedResolve(null).
                        SmartLinkDataParser.extractJsonData(data, url, analyticsID)?.let { linkData ->
                            renderSmartLink(linkData, out, urlSpan)
                            linkData.analyticsData.apply {
                                // A null reason in the parsed analytics data is what marks the
                                // link as resolved.
                                if (reason == null) {
                                    analyticsTracker.trackSmartLinkResolved(
                                        definitionId = definitionId,
                                        id = this.id
                                    )
                                } else {
                                    analyticsTracker.trackSmartLinkUnresolved(
                                        definitionId = definitionId,
                                        id = this.id,
                                        reason = reason.string
                                    )
                                }
                            }
                        } ?: trackFailedResolve(null)
                    } catch (e: Exception) {
                        // Parsing or rendering exceptions are logged and tracked as an unresolved event.
                        logError(e, "Can't render smartlink", data)
                        trackFailedResolve(e)
                    }
                }
            )
        })
    }

    private fun trackFailedResolve(throwable: Throwable?) {
        // Example: a message "HTTP 404 Not Found" gives NOT_FOUND; a null throwable, a null
        // message or a message without "404" gives ERRORED.
        val nonResolvedReason = if (throwable != null && throwable.message?.contains("404") == true) {
            FabricAnalyticsTracker.UnresolvedSmartLinkReason.NOT_FOUND
        } else {
            FabricAnalyticsTracker.UnresolvedSmartLinkReason.ERRORED
        }
        analyticsTracker.trackSmartLinkUnresolved(
            definitionId = "",
            id = analyticsID,
            reason = nonResolvedReason.string
        )
    }

    /**
     * Order matters. The title replaces the text and narrows the span, status reads the span end
     * after that, and the icon reads the span start minus two.
     */
    private fun renderSmartLink(linkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        renderLinkTitle(linkData, out, urlSpan)
        renderStatus(linkData, out, urlSpan)
        renderIcon(linkData, out, urlSpan)
    }

    @SuppressWarnings("MagicNumber")
    private fun renderLinkTitle(linkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        val spanStart = out.getSpanStart(urlSpan)
        val spanEnd = out.getSpanEnd(urlSpan)
        // Add two spaces at the start, so we can insert icon there and one space at the end
        // so the title is nicely separate from the rest of the text.
        val newText = "\u00A0\u00A0${linkData.title.takeIf { !it.isNullOrBlank() } ?: linkData.url} "
        // A null or blank title falls back to the link's url.
        out.replace(spanStart, spanEnd, newText)

        // The span is detached and re-set because the replace covered its whole range. Continuing
        // the example, it becomes 12..15, covering only "Doc", with the no-break spaces and
        // trailing space left outside.
        out.removeSpan(urlSpan)
        // Let's expand the URLSpan to wrap the rest of the text (title).
        out.setSpan(urlSpan, spanStart + 2, spanStart + newText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun renderIcon(linkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        if (linkData.iconUrl == null) {
            // Without an icon URL the bundled resource is used directly. If getDrawable returns
            // null, no icon is drawn.
            linkData.iconResource
                .let { renderer.context.getDrawable(it) }
                ?.let { renderIcon(out, urlSpan, it) }
        } else {
            // The network or disk load runs off the main thread. Its result is applied later, so
            // text and spans may have changed by then.
            handler.scope.launch(dispatcherProvider.default) {
                val loadedBitmap: Bitmap? = imageLoader.load(
                    renderer.context,
                    ImageModel.URL(linkData.iconUrl),
                    Placeholder.FromResource(R.drawable.ak_add_circle),
                    cacheStrategy = CacheStrategy(DiskStrategy.All, false)
                ).asBitmap().getOrNull()

                // A failed or empty load falls back to the bundled icon resource.
                val loadedDrawable = loadedBitmap?.let { BitmapDrawable(renderer.context.resources, it) }
                    ?: renderer.context.getDrawable(linkData.iconResource)

                loadedDrawable?.let {
                    // Span edits are switched back to the main dispatcher.
                    withContext(dispatcherProvider.main) {
                        renderIcon(out, urlSpan, it)
                    }
                } ?: Sawyer.safe.wtf(TAG, IllegalStateException(), "Smart link icon is null")
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    private fun renderIcon(out: Editable, urlSpan: URLSpan, iconDrawable: Drawable) {
        // Continuing the example, 12 - 2 = 10, the first no-break space, so the icon replaces
        // exactly that one character. A detached span gives getSpanStart of -1, so start is -3 and
        // the check skips it.
        val start = (out.getSpanStart(urlSpan) - 2)
        if (start >= 0) {
            out.setSpan(
                InlineSmartCardIconSpan(renderer.context, iconDrawable),
                start,
                start + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun renderStatus(linkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        linkData.status?.let { status ->
            val start = out.getSpanEnd(urlSpan) + 1
            val statusText = status.name.uppercase(Locale.US)
            out.insert(start, statusText)
            val statusLozenge = StatusLozenge(renderer.context, status.color)
            // The status text is shrunk to 70 percent so the lozenge fits inline with the
            // surrounding text.
            val smallerTextSpan = RelativeSizeSpan(0.7f)
            out.setSpan(statusLozenge, start, start + statusText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            out.setSpan(smallerTextSpan, start, start + statusText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The listener is read at render time; without one, URLSpan's own click handling applies.
     */
    private fun makeUrlSpan(url: String, urlClickListener: OnUrlClickListener?): URLSpan =
        if (urlClickListener != null) CustomURLSpan(url, urlClickListener) else URLSpan(url)

    /**
     * Both branches differ only in the tracker. A null tracker leaves the constructor default,
     * which looks the tracker up from the renderer context.
     */
    class SmartLinkRenderFactory(private val renderer: BaseRenderer, private val handler: Handler) {
        fun createSmartLinkRender(
            url: String? = null,
            tracker: RendererAnalyticsTracker? = null
        ): SmartLinkRender {
            return if (tracker == null) {
                SmartLinkRender(
                    renderer = renderer,
                    handler = handler,
                    imageLoader = ImageLoader(),
                    linkResolver = null,
                    dispatcherProvider = DispatcherProvider(),
                    overrideUrl = url,
                )
            } else {
                SmartLinkRender(
                    renderer = renderer,
                    handler = handler,
                    imageLoader = ImageLoader(),
                    linkResolver = null,
                    dispatcherProvider = DispatcherProvider(),
                    overrideUrl = url,
                    analyticsTracker = tracker
                )
            }
        }
    }

    private class CustomURLSpan(
        url: String,
        private val onUrlClickListener: OnUrlClickListener
    ) : URLSpan(url) {
        /**
         * Clicks go to the handler's listener with the span's URL instead of URLSpan's default
         * handling.
         */
        override fun onClick(widget: View) {
            onUrlClickListener.onUrlClicked(url)
        }
    }

    interface Handler {
        val cloudConfig: CloudConfig?
        val nativeRendererConfig: NativeRendererConfig
        val onUrlClickListener: OnUrlClickListener?
        val scope: CoroutineScope
    }

    /**
     * The listener is a var, so it can be set after construction; each later render picks up the
     * current value.
     */
    class DefaultHandler(
        override val cloudConfig: CloudConfig?,
        override val nativeRendererConfig: NativeRendererConfig,
        override val scope: CoroutineScope,
        override var onUrlClickListener: OnUrlClickListener? = null
    ) : Handler

    companion object {
        private const val TAG = "SmartLinkRender"

        /**
         * Runs as a constructor default, so the context must resolve a NativeRendererComponent
         * whenever no tracker is given.
         */
        private fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker {
            val component = ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)
            return RendererAnalyticsTracker(component.analyticsContextProvider(), PlatformType.NATIVE)
        }
    }
}
