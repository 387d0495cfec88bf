/*
 * Turns a Content tree into a list of Holders, each pairing a model with the Binder that inflates
 * and fills a view for it. process works on a new Content built from the root and tags its list
 * nesting. It then cuts the tree into pieces with the optional Splitter. For each piece it picks a
 * BinderFactory, which converts the piece into a model and creates a binder.
 * processForViewAndBindNoAnalytics instead wraps the whole tree in a HierarchyBinder, which calls
 * process again for each child node.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentTraverse
import com.atlassian.mobilekit.module.editor.content.EmojigramCollectingTypeVisitor
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.FixedMarkupView
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.render.list.addListNestLevel

class ContentProcessor(
    private var defaultBinderFactories: Type.Visitor<BinderFactory<*, *>, ContentProcessor> = CustomBinders(TextBinderFactory()),
    tracker: RendererAnalyticsTracker? = null
) {

    /**
     * Per-type factories consulted before defaultBinderFactories; an entry here overrides the
     * visitor's choice for that Type.
     */
    private val binderFactories = HashMap<Type, BinderFactory<*, *>>()

    /**
     * Optional; while null, every tree is treated as a single piece, so process returns exactly
     * one holder.
     */
    private var splitter: Splitter? = null

    internal fun process(root: Content): List<Holder<*, *>> {
        // process works on this new Content rather than on root itself, and the nest levels below
        // are applied to it.
        val duplicated = Content(root)
        val result = ArrayList<Holder<*, *>>()

        // Nest levels are added before splitting, so every piece handed to the factories comes
        // from the annotated tree.
        addListNestLevel(duplicated)

        // Holders are appended in the order the splitter returns pieces, one holder per piece.
        for (splitted in getSplittedContents(duplicated)) {
            val factory = getBinderForContent(splitted)
            val holder = getHolder(splitted, factory)

            result.add(holder)
        }

        return result
    }

    /**
     * Skips the factory lookup: the model is the content itself and the binder is a
     * HierarchyBinder, where maxHeightPx of 0 means no measuring and no cut-off.
     */
    private fun processForView(content: Content, maxHeightPx: Int): Holder<ViewGroup, Content> {
        return Holder(content, HierarchyBinder(this, maxHeightPx))
    }

    /**
     * Processes the given ADF content and returns a [View] object that represents the rendered output,
     * without reporting to analytics.
     */
    internal fun processForViewAndBindNoAnalytics(root: Content, renderer: Renderer, maxHeightPx: Int): View {
        val holder = processForView(root, maxHeightPx)
        val binder = holder.binder
        val inflater = LayoutInflater.from(renderer.context)
        // Inflated without a parent, so the view comes back detached; the layout root must be a
        // ViewGroup for the cast below to succeed.
        val view = inflater.inflate(binder.viewType, null, false)
        val viewGroup = view as ViewGroup

        // Binding clears the group and fills it with child views built from the tree.
        binder.bind(holder.content, viewGroup, renderer)

        return viewGroup
    }

    private fun getSplittedContents(content: Content): List<Content> {
        val s = splitter

        return if (s == null) {
            listOf(content)
        } else {
            s.split(content)
        }
    }

    /**
     * The type parameters tie the model from convertToModel to the binder from the same factory,
     * so a Holder never pairs mismatched types.
     */
    private fun <T : View, M> getHolder(
        content: Content,
        factory: BinderFactory<T, M>
    ): Holder<T, M> {
        val converted = factory.convertToModel(content)
        val binder = factory.createBinder()

        return Holder(converted, binder)
    }

    private fun getBinderForContent(content: Content): BinderFactory<*, *> {
        // The map wins; otherwise the default visitor chooses by type and receives this processor
        // as its parameter. By default, expand nodes get ExpandBinder, media groups and singles
        // get MediaGroupBinder, and all other types get the text binder.
        return binderFactories[content.type]
                ?: defaultBinderFactories.visit(content.type, this)
    }

    /**
     * Supplies the binder and the model it binds for one piece of content; getHolder calls each
     * method once per holder.
     */
    interface BinderFactory<T : View, M> {
        fun createBinder(): Binder<T, M>
        fun convertToModel(content: Content): M
    }

    /**
     * viewType is a layout resource id that callers inflate before passing the view to bind.
     */
    interface Binder<T : View, M> {

        val viewType: Int

        fun bind(model: M, view: T, renderer: Renderer)
    }

    class Holder<T : View, M>(val content: M,
                              val binder: Binder<T, M>)

    /**
     * Cuts one tree into the pieces that each become a separate Holder.
     */
    interface Splitter {

        fun split(content: Content): List<Content>
    }

    /**
     * Lets a binder accept any model that can hand back the underlying Content.
     */
    interface ContentSupplier {

        val wrappedContent: Content

        companion object {

            fun wrap(content: Content): ContentSupplier {
                return object : ContentSupplier {
                    override val wrappedContent: Content = content
                }
            }
        }
    }

    /**
     * Shared behaviour for text views: turns off click, long-click and context-click on the view
     * and marks emojigram content as enlarged; it does not render any text itself.
     */
    class BaseTextBinder<T : View, W : ContentSupplier> : Binder<T, W> {

        override val viewType: Int
            get() = R.layout.text_content

        override fun bind(model: W, view: T, renderer: Renderer) {
            view.isClickable = false
            view.isLongClickable = false
            view.isContextClickable = false

            processEmojigrams(model.wrappedContent)
        }

        private fun processEmojigrams(content: Content?) {
            val visitor = EmojigramCollectingTypeVisitor()
            val emojigramTraverse = ContentTraverse(
                visitor,
                ContentTraverse.AndPredicate()
            )

            // A null content returns before any traversal, leaving nothing marked.
            if (content == null) {
                return
            }

            // Only when the traversal returns true is every collected node marked enlarged; a
            // false result leaves all nodes unchanged.
            if (emojigramTraverse.traverse(content)) {
                for (c in visitor.collectedContent as List<Content?>) {
                    c!!.edit().markEnlarged(true)
                }
            }
        }
    }

    private class TextBinder : Binder<FixedMarkupView, Content> {

        private val wrapped = BaseTextBinder<FixedMarkupView, ContentSupplier>()

        override val viewType: Int
            get() = wrapped.viewType

        override fun bind(model: Content, view: FixedMarkupView, renderer: Renderer) {
            // Task and decision nodes get no extra line spacing and a multiplier of 1.
            if (model.type == Type.TASKITEM || model.type == Type.TASKLIST || model.type == Type.DECISIONITEM || model.type == Type.DECISIONLIST) {
                view.setLineSpacing(0f, 1f)
            }
            // The shared binder runs first, so emojigram nodes are already marked enlarged when
            // the renderer builds spans from the same model.
            wrapped.bind(ContentSupplier.wrap(model), view, renderer)
            val builder = SpannableStringBuilder()
            renderer.from(builder, model)
            view.bindToSpannableStringBuilder(builder)

            // Selection is only ever switched on here; when the config is false, the view keeps
            // whatever state it already had.
            if (renderer.nativeRendererConfig.isTextSelectable) {
                view.setTextIsSelectable(true)
            }
        }
    }

    private class TextBinderFactory : BaseContentBinderFactory<FixedMarkupView>() {

        override fun createBinder(): Binder<FixedMarkupView, Content> {
            return TextBinder()
        }
    }

    /**
     * Default Type visitor: returns def for every type it does not special-case.
     */
    private class CustomBinders(private val def: BinderFactory<*, *>) :
        Type.Visitor<BinderFactory<*, *>, ContentProcessor> {

        override fun visit(type: Type, param: ContentProcessor): BinderFactory<*, *> {
            // A new factory object is built on every visit for expand and media types.
            return if (type == Type.EXPAND) {
                expandView()
            } else if (type == Type.MEDIAGROUP || type == Type.MEDIASINGLE) {
                mediaGroup()
            } else {
                def
            }
        }

        private fun mediaGroup(): BinderFactory<*, *> {
            return object : BaseContentBinderFactory<MediaRecyclerView>() {
                override fun createBinder(): Binder<MediaRecyclerView, Content> {
                    return MediaGroupBinder()
                }
            }
        }

        private fun expandView(): BinderFactory<*, *> {
            return object : BaseContentBinderFactory<ExpandView>() {
                override fun createBinder(): Binder<ExpandView, Content> {
                    return ExpandBinder()
                }
            }
        }
    }

    /**
     * The content itself serves as the model, so subclasses only supply createBinder.
     */
    private abstract class BaseContentBinderFactory<T : View> : BinderFactory<T, Content> {

        override fun convertToModel(content: Content): Content {
            return content
        }
    }
}
