/*
 * Chooses, for each document node type, the RenderFactory that builds that node's TypeRender from
 * a BaseRenderer. Callers ask provideTypeRender for a factory and then call it with their config.
 * Renders that load content or report analytics get the shared rendersHandler and the nullable
 * analyticsContextProvider through the factory lambdas. Plain container nodes all share
 * SimpleTypeRenderFactory. Layouts, expands, placeholders and every unlisted type fall through to
 * UnsupportedContentFactory.
 */
package com.atlassian.mobilekit.module.editor.render

import com.atlassian.mobilekit.module.actions.ActionDecisionListRender
import com.atlassian.mobilekit.module.actions.ActionRender
import com.atlassian.mobilekit.module.actions.DecisionRender
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.module.status.StatusRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.UnsupportedContentFactory
import com.atlassian.mobilekit.renderer.core.render.BlockQuoteRender
import com.atlassian.mobilekit.renderer.core.render.CodeBlockRender
import com.atlassian.mobilekit.renderer.core.render.DateRender
import com.atlassian.mobilekit.renderer.core.render.HardBreakRender
import com.atlassian.mobilekit.renderer.core.render.HeaderRender
import com.atlassian.mobilekit.renderer.core.render.HorizontalRuleRender
import com.atlassian.mobilekit.renderer.core.render.ImageRender
import com.atlassian.mobilekit.renderer.core.render.InlineExtensionRender
import com.atlassian.mobilekit.renderer.core.render.IsInsideActionMarker
import com.atlassian.mobilekit.renderer.core.render.PanelRender
import com.atlassian.mobilekit.renderer.core.render.ParagraphRender
import com.atlassian.mobilekit.renderer.core.render.SimpleTypeRender
import com.atlassian.mobilekit.renderer.core.render.TableRender
import com.atlassian.mobilekit.renderer.core.render.TextRender
import com.atlassian.mobilekit.renderer.core.render.list.BulletListRender
import com.atlassian.mobilekit.renderer.core.render.list.OrderedListRender
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender.SmartLinkRenderFactory
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererRendersHandler

/**
 * Both fields are captured by the factory lambdas and read only when a factory builds its render,
 * not when provideTypeRender picks it; a null analyticsContextProvider is passed on unchanged to
 * mention and task renders.
 */
class RenderFactoryVisitor(
    private val rendersHandler: NativeRendererRendersHandler,
    private val analyticsContextProvider: AnalyticsContextProvider?
) {

    /**
     * Each call builds a new lambda factory for most types, while container types get the one
     * shared object. The tracker defaults to null and reaches only block and inline smart-link
     * cards; for example, Type.INLINECARD with a tracker yields a factory whose render is created
     * by SmartLinkRenderFactory.createSmartLinkRender(tracker = tracker).
     */
    fun provideTypeRender(type: Type, tracker: RendererAnalyticsTracker? = null): RenderFactory = when (type) {
        // The document root needs no render of its own, so it shares the generic factory with
        // lists, table parts, media groups and extensions.
        Type.DOC -> SimpleTypeRenderFactory
        Type.HEADING -> RenderFactory { HeaderRender(it) }
        Type.PARAGRAPH -> RenderFactory { ParagraphRender(it) }
        // Text, images, emoji and media also take rendersHandler, unlike headings or paragraphs.
        Type.TEXT -> RenderFactory { TextRender(it, rendersHandler) }
        Type.BULLETLIST -> RenderFactory { BulletListRender(it) }
        Type.LISTITEM -> SimpleTypeRenderFactory
        Type.ORDEREDLIST -> RenderFactory { OrderedListRender(it) }
        Type.IMAGE -> RenderFactory { ImageRender(it, rendersHandler) }
        Type.BLOCKQUOTE -> RenderFactory { BlockQuoteRender(it) }
        Type.TABLE -> RenderFactory { (TableRender(it)) }
        Type.TABLEROW -> SimpleTypeRenderFactory
        Type.TABLECELL -> SimpleTypeRenderFactory
        Type.TABLEHEADER -> SimpleTypeRenderFactory
        Type.RULE -> RenderFactory { HorizontalRuleRender(it) }
        Type.PANEL -> RenderFactory { PanelRender(it) }
        Type.CODEBLOCK -> RenderFactory { CodeBlockRender(it) }
        Type.MENTION -> RenderFactory { MentionRender(it, rendersHandler, analyticsContextProvider) }
        Type.EMOJI -> RenderFactory { EmojiRender(it, rendersHandler) }
        Type.MEDIA -> RenderFactory { MediaFileRender(it, rendersHandler) }
        Type.MEDIAGROUP -> SimpleTypeRenderFactory
        Type.MEDIASINGLE -> SimpleTypeRenderFactory

        Type.HARDBREAK -> RenderFactory { (HardBreakRender(it)) }
        Type.APPLICATIONCARD -> SimpleTypeRenderFactory
        // Decision lists and task lists share ActionDecisionListRender, while their items get
        // different renders.
        Type.DECISIONLIST -> RenderFactory { (ActionDecisionListRender(it)) }
        Type.DECISIONITEM -> RenderFactory { (DecisionRender(it)) }
        Type.TASKLIST -> RenderFactory { (ActionDecisionListRender(it)) }
        // Task items go through taskItemRender so their children carry IsInsideActionMarker.
        Type.TASKITEM -> RenderFactory { (taskItemRender(it)) }

        Type.DATE -> RenderFactory { (DateRender(it)) }

        Type.EXTENSION -> SimpleTypeRenderFactory
        Type.BODIEDEXTENSION -> SimpleTypeRenderFactory
        // The inline extension gets its own SmartLinkRenderFactory built from the same config and
        // handler, with no tracker passed.
        Type.INLINEEXTENSION -> RenderFactory { (InlineExtensionRender(it, SmartLinkRenderFactory(it, rendersHandler))) }
        Type.STATUS -> RenderFactory { (StatusRender(it)) }
        // Layouts are not rendered
        Type.LAYOUTSECTION -> UnsupportedContentFactory
        Type.LAYOUTCOLUMN -> UnsupportedContentFactory

        // Smart links inline & block
        Type.BLOCKCARD, Type.INLINECARD -> RenderFactory { (SmartLinkRenderFactory(it, rendersHandler).createSmartLinkRender(tracker = tracker)) }

        // Expand, nested expand and placeholder map to the same factory as the else branch.
        Type.EXPAND -> UnsupportedContentFactory
        Type.NESTEDEXPAND -> UnsupportedContentFactory
        Type.PLACEHOLDER -> UnsupportedContentFactory

        // fallback
        else -> UnsupportedContentFactory
    }

    /**
     * Builds a new anonymous ActionRender each time it is called. The only overridden step is the
     * value shared with children.
     */
    private fun taskItemRender(renderer: BaseRenderer): ActionRender {
        return object : ActionRender(renderer, rendersHandler, analyticsContextProvider) {
            /**
             * A new marker object is returned for every child, whatever its index or node.
             */
            override fun shareWithChild(currentNode: Content, child: Content, index: Int): Any {
                // Marks children as being inside an action render
                return IsInsideActionMarker();
            }
        }
    }

    /**
     * Stateless singleton: one instance serves every type mapped to it, and each createTypeRender
     * call wraps the given config in a new SimpleTypeRender.
     */
    object SimpleTypeRenderFactory : RenderFactory {
        override fun createTypeRender(config: BaseRenderer): TypeRender {
            return SimpleTypeRender(config)
        }
    }
}
