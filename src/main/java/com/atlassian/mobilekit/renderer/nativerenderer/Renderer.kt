/*
 * Renders editor Content into Android spanned text and converts spanned text back into document
 * content. Rendering picks a RenderFactory per Type, preferring factories added through
 * registerFor over the defaults from RenderFactoryVisitor, and falls back to the UNKNOWN type's
 * render when rendering throws. The reverse path turns mention and emoji spans into holders, sorts
 * them, fills the gaps with text and hard-break holders, and feeds each non-overlapping holder's
 * content into a single paragraph builder. Calls on the NativeRendererRendersHandler interface go
 * to the handler built by the constructor.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.StrictLifecycleCoroutineScope
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.directory.UserDirectoryServiceImpl
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.RenderFactoryVisitor
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.WeightSpan
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class Renderer private constructor(
    private val lifecycleOwner: LifecycleOwner?,
    context: Context,
    private val analyticsContextProvider: AnalyticsContextProvider?,
    handler: NativeRendererRendersHandler
) : BaseRenderer(context), NativeRendererRendersHandler by handler {

    /**
     * Built from the same handler the class delegates to, so default factories and delegated calls
     * share one handler.
     */
    private val defaultFactories = RenderFactoryVisitor(handler, analyticsContextProvider)

    @SuppressWarnings("TooGenericExceptionCaught")
    override fun from(out: Editable, content: Content) {
        try {
            createTypeRender(content.type).render(out, content)
        } catch (exception: Exception) {
            Sawyer.unsafe.w(
                TAG,
                exception,
                "Unable to render $content proceed with Unsupported content message"
            )
            createTypeRender(Type.UNKNOWN).render(out, content)
        }
    }

    /**
     * The factory is handed this renderer when it creates the TypeRender.
     */
    internal fun createTypeRender(type: Type): TypeRender {
        return getRenderFactory(type).createTypeRender(this)
    }

    /**
     * A registered factory takes priority, so registerFor can override the default for any type.
     */
    private fun getRenderFactory(type: Type): RenderFactory {
        return factories[type] ?: defaultFactories.provideTypeRender(type)
    }

    /**
     * Defaults are evaluated left to right. A profile fetcher factory is created only when
     * cloudConfig is non-null and profile cards on mention click are enabled. The lifecycle owner
     * is taken from the context's activity, or from the context itself. A lifecycle-bound scope is
     * used when an owner exists; otherwise a supervisor scope on the main dispatcher is used.
     */
    @JvmOverloads
    @SuppressWarnings("LongParameterList")
    constructor(
        context: Context,
        imageGetter: Html.ImageGetter? = null,
        emojiGetter: EmojiGetter? = null,
        analyticsContextProvider: AnalyticsContextProvider? = null,
        cloudConfig: CloudConfig? = null,
        nativeRendererConfig: NativeRendererConfig = NativeRendererConfig(),

        profileFetcherFactory: ProfileFetcherFactory? =
            if (cloudConfig != null && nativeRendererConfig.isShowProfileCardWhenMentionClickedEnabled) {
                object : ProfileFetcherFactory {
                    override fun createProfileFetcher(): ProfileFetcher =
                        UserDirectoryServiceImpl(cloudConfig, null).let {
                            ProfileFetcher.getFrom(it)
                        }
                }
            } else {
                null
            },
        lifecycleOwner: LifecycleOwner? = (context.resolveActivity() ?: context) as? LifecycleOwner,
        scope: CoroutineScope = if (lifecycleOwner != null) {
            StrictLifecycleCoroutineScope(lifecycleOwner)
        } else {
            DefaultSmartLinkCoroutineScope()
        }

    ) : this(
    lifecycleOwner,
    context,
    analyticsContextProvider,
    NativeRendererRendersHandler(
        context = context,
        imageGetter = imageGetter,
        emojiGetter = emojiGetter,
        cloudConfig = cloudConfig,
        nativeRendererConfig = nativeRendererConfig,
        profileFetcherFactory = profileFetcherFactory,
        scope = scope
        )
    ) {}

    /**
     * Keyed by Type, so registering the same type again replaces the earlier factory.
     */
    private val factories: HashMap<Type, RenderFactory> = HashMap()

    fun registerFor(type: Type, factory: RenderFactory) {
        factories[type] = factory
    }

    /**
     * Renders into a new SpannableStringBuilder and returns it as the Spanned result.
     */
    fun from(content: Content): Spanned {
        val builder = SpannableStringBuilder()
        from(builder, content)
        return builder
    }

    /**
     * The first registered factory whose wrapContentIfNeeded returns a paragraph builder wraps all
     * the content. HashMap iteration order decides which factory wins when several would; if none
     * does, a plain paragraph is used.
     */
    fun append(spanned: Spanned, builder: DocumentBuilder): DocumentBuilder {
        var paragraphBuilder: ParagraphBuilder<DocumentBuilder>? = null
        for (factory in factories.values) {
            paragraphBuilder = factory.wrapContentIfNeeded(spanned, builder)
            if (paragraphBuilder != null) {
                break
            }
        }
        val wrapperBuilder = paragraphBuilder ?: builder.paragraph()

        val holders = filterAndSort(spanned)
        var nextPosition = 0

        // Holders arrive sorted, and one that starts before the end of the last emitted holder is
        // skipped. For example, after an emoji at 2..4 is emitted, nextPosition is 4, so a mention
        // at 3..6 is dropped.
        holders.forEachIndexed { index, holder ->
            if (nextPosition >= spanned.length || index >= holders.size || holder.start < nextPosition) {
                return@forEachIndexed
            }

            val content = to(spanned, holder)
            wrapperBuilder.content(content)
            nextPosition = holder.end
        }

        return wrapperBuilder.appendToDocument()
    }

    private fun filterAndSort(spanned: Spanned): MutableList<Holder> {
        // All spans are fetched regardless of class; filter keeps only mention and emoji spans.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        val holders = filter(spanned, spans.toList())

        // Sorted by start, then end, then emoji weight, all ascending.
        holders.sortWith(HolderComparator(this::getHolderWeight))

        // Fill the gaps between the sorted span holders with plain text holders
        var currentEnd = 0
        var i = 0
        while (i < holders.size) {
            val holder = holders[i]
            if (currentEnd < holder.start) {
                val holders2 = getTextHolders(spanned, currentEnd, holder.start)
                holders.addAll(i, holders2)
                i++
            }
            currentEnd = maxOf(currentEnd, holder.end)
            i++
        }

        if (currentEnd < spanned.length) {
            holders.addAll(getTextHolders(spanned, currentEnd, spanned.length))
        }

        return holders
    }

    /**
     * Only emoji holders carry a weight, read from WeightSpan and defaulting to 0. Among emoji
     * with the same range, the lowest weight sorts first and is the one append emits.
     */
    private fun getHolderWeight(holder: Holder): Int {
        return if (holder.type == Type.EMOJI) {
            (holder.span as? WeightSpan)?.weight ?: 0
        } else {
            0
        }
    }

    /**
     * Splits from..to into runs that end at each mark or URL span transition and at each
     * line-break boundary. A run starting with a newline becomes HARDBREAK; every other run
     * becomes TEXT. For "ab\ncd" with no spans, the runs are 0..2 TEXT, 2..3 HARDBREAK and 3..5
     * TEXT.
     */
    private fun getTextHolders(spanned: Spanned, from: Int, to: Int): MutableList<Holder> {
        val holders = mutableListOf<Holder>()
        val wrapper = SpannedWrapper(
            spanned,
            listOf(MarkSpan::class.java, URLSpan::class.java)
        )
        var next = from
        while (next < to) {
            val newNext = wrapper.nextSpanTransitionOrLineBreak(next, to)
            if (spanned[next] == '\n') {
                holders.add(Holder(next, newNext, null, Type.HARDBREAK))
            } else {
                holders.add(Holder(next, newNext, null, Type.TEXT))
            }
            next = newNext
        }
        return holders
    }

    /**
     * Each holder's range is the span's start and end in spanned.
     */
    private fun filter(spanned: Spanned, spans: List<Any>): ArrayList<Holder> {
        val holders = ArrayList<Holder>()
        for (span in spans) {
            val type = when (span) {
                is MentionSpan -> Type.MENTION

                is EmojiSpan,
                is StandardEmojiMarker,
                is UnknownEmojiMarker -> Type.EMOJI

                else -> null
            }

            type?.let {
                holders.add(Holder(spanned.getSpanStart(span), spanned.getSpanEnd(span), span, it))
            }
        }
        return holders
    }

    /**
     * The holder's type selects the render. That render turns the text slice, plus the span (null
     * for text and hard-break runs), back into Content.
     */
    private fun to(spanned: Spanned, holder: Holder): Content {
        val typeRender = createTypeRender(holder.type)
        val text = spanned.subSequence(holder.start, holder.end)
        return typeRender.toContent(text as Spanned, holder.span)
    }

    companion object {
        private const val TAG = "Renderer"
        private val TEXT_TYPE = setOf(
            Type.TABLE,
            Type.TABLECELL,
            Type.TABLEHEADER,
            Type.TABLEROW
        )
    }

    /**
     * Covers the half-open range start..end of the spanned text. span is the originating span, or
     * null for generated text and hard-break runs.
     */
    protected class Holder(val start: Int, val end: Int, val span: Any?, val type: Type)

    private class HolderComparator(private val getWeight: (Holder) -> Int) : Comparator<Holder> {
        override fun compare(a: Holder, b: Holder): Int {
            var result = a.start - b.start
            if (result == 0) {
                result = a.end - b.end
                if (result == 0) {
                    result = getWeight(a) - getWeight(b)
                }
            }
            return result
        }
    }

    private class SpannedWrapper(private val spanned: Spanned, private val classes: List<Class<*>>) {
        // Positions of every line break plus the position right after each run of line breaks
        private val lineBreaks: ArrayList<Int>

        /**
         * For "a\n\nb" the list becomes [1, 2, 3]: each newline index, plus 3, the first index
         * after the run.
         */
        init {
            val l = ArrayList<Int>()
            var i = 0
            while (i < spanned.length) {
                if (spanned[i] == '\n') {
                    while (i < spanned.length && spanned[i] == '\n') {
                        l.add(i++)
                    }
                    l.add(i)
                }
                i++
            }
            lineBreaks = l
        }

        /**
         * Finds the first entry strictly greater than start. An exact hit moves one past the hit,
         * and a miss turns the negative insertion result back into the insertion index. The result
         * is therefore always beyond start, so the loop in getTextHolders always advances.
         */
        fun nextSpanTransitionOrLineBreak(start: Int, limit: Int): Int {
            val next = nextSpanTransition(start, limit)
            var lineBreakPos = Collections.binarySearch(lineBreaks, start)
            lineBreakPos = if (lineBreakPos < 0) {
                abs(lineBreakPos + 1)
            } else {
                lineBreakPos + 1
            }
            return if (lineBreakPos < lineBreaks.size) {
                Math.min(next, lineBreaks[lineBreakPos])
            } else {
                next
            }
        }

        /**
         * Spanned.nextSpanTransition returns limit when no span of that class changes. Taking the
         * minimum over all classes gives the nearest transition of any listed type.
         */
        private fun nextSpanTransition(start: Int, limit: Int): Int {
            var next = limit
            for (type in classes) {
                next = Math.min(next, spanned.nextSpanTransition(start, limit, type))
            }
            return next
        }
    }

    /**
     * Used only when no LifecycleOwner is found. The SupervisorJob keeps one failing child
     * coroutine from cancelling its siblings.
     */
    private class DefaultSmartLinkCoroutineScope : CoroutineScope {
        private val job = SupervisorJob()

        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main
    }
}
