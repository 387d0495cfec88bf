/*
 * Renders mention nodes as a display string covered by a MentionSpan and turns such spans back
 * into mention Content. from writes the text, end attaches a span built from the node's
 * attributes, and toContent rebuilds the node from the fields the span keeps. One
 * MentionsAnalyticsTracker is created per render and passed to every span it builds.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.text.Editable
import android.text.Spanned

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.mentions.MentionsAnalyticsTracker
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class MentionRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    analyticsContextProvider: AnalyticsContextProvider?,
) : TypeRender(renderer) {
    /**
     * Created once, so every mention span from this render reports through the same tracker.
     */
    private val analyticsTracker = MentionsAnalyticsTracker(analyticsContextProvider)

    interface Handler {
        var selfMention: ((String) -> Boolean)?
        var mentionClickListener: MentionClickListener?
    }
    class DefaultHandler(
        override var selfMention: ((String) -> Boolean)? = null,
        override var mentionClickListener: MentionClickListener? = null,
    ) : Handler

    override fun from(out: Editable, content: Content) {
        out.append(MentionSpan.getDisplayMentionString(Content.getAttrOrNull(content, "text"), renderer.context))
        out.append('\u200b') // zero-width space
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        // super.end runs first, and the span then covers the start..end range held by TypeRender,
        // which includes the display text and the zero-width space written in from.
        super.end(out, content)
        out.setSpan(getMentionSpan(content, renderer.context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getMentionSpan(content: Content, context: Context): MentionSpan {
        // A missing id becomes an empty string, while missing text and userType stay null.
        val id = Content.getAttrOrEmptyString(content, "id")
        val text = Content.getAttrOrNull(content, "text")
        val accessLevel = Mention.AccessLevel.valueOfOrNull(Content.getAttrOrEmptyString(content, "accessLevel"))
        val userType = Content.getAttrOrNull(content, "userType")
        // The Kotlin selfMention function is adapted to the Predicate that MentionSpan takes; when
        // no function is set, the span gets null.
        return MentionSpan(context, id, text, handler.selfMention?.let { selfMention -> Predicate<String> { selfMention(it) } }, accessLevel, userType, handler.mentionClickListener, analyticsTracker)
    }

    override fun toContent(substring: Spanned, span: Any?): Content {
        // Only a MentionSpan carries the id, text, access level and user type needed to rebuild
        // the mention node.
        val mentionContent = if (span is MentionSpan) {
            Content.mention(span.mentionId, span.mention, getAccessValue(span.accessLevel), userType = span.userType)
        } else {
            null
        }
        // Anything else is logged as an error with an IllegalArgumentException and yields empty
        // content rather than being thrown.
        return mentionContent ?: run {
            val content = Content.emptyContent()
            val error = IllegalArgumentException()
            Sawyer.safe.wtf("MentionRender", error, "Span must be MentionSpan here")
            content
        }
    }

    private fun getAccessValue(accessLevel: Mention.AccessLevel?): String? {
        // The access level is stored as its toString() text, or null when absent.
        return accessLevel?.toString()
    }
}
