/*
 * Renders one text node into an Editable and converts spanned text back into a rich-text Content.
 * from appends the node's text, then wraps that text in one or more spans for each mark it
 * supports, all with exclusive bounds. The spans run from the inherited start offset to the
 * current end of out. toContent goes the other way: it walks the spans of a substring and lets
 * each MarkSpan add its marks to a builder. Click and action callbacks reach the URL and action
 * spans through the Handler passed in at construction.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Script
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.ActionMark
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark
import com.atlassian.mobilekit.renderer.core.render.span.UrlMark
import com.atlassian.mobilekit.renderer.nativerenderer.R

@Suppress("ComplexMethod", "NestedBlockDepth")
class TextRender(
    renderer: BaseRenderer,
    private val handler: Handler
) : TypeRender(renderer) {

    override fun from(out: Editable, content: Content) {
        // A null text still appends an empty string, so the span range below may be empty but
        // stays valid.
        out.append(content.text ?: "")

        fun writeSpan(span: Any) {
            // With exclusive bounds, text typed later at either edge of the range is not covered
            // by the span.
            out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        content.marks?.forEach { mark ->

            when (mark.type) {
                MarkType.STRONG -> writeSpan(StyleMark(Typeface.BOLD))
                MarkType.EM -> writeSpan(StyleMark(Typeface.ITALIC))

                MarkType.CODE -> {
                    // Code needs two spans: the code style itself and a body-text colour taken
                    // from the current theme.
                    writeSpan(CodeMarkSpan(renderer.context))
                    writeSpan(
                        ForegroundColorSpan(
                            renderer.context.getColorFromAttributes(R.attr.contentCoreTextBody)
                        )
                    )
                }

                MarkType.LINK -> {
                    // A link mark with null attrs throws here rather than being skipped.
                    val href = requireNotNull(mark.attrs)["href"].toString()
                    val uri = Uri.parse(href)
                    // Links whose scheme is null, empty or "file" (any case, so "FILE" too) get no
                    // span; the text is still shown, just not clickable.
                    if (uri.scheme.isValidSchema()) {
                        writeSpan(UrlMark(href, handler.onUrlClickListener))
                    }
                }

                MarkType.TEXTCOLOR -> {
                    // requireNotNull also throws IllegalArgumentException, so both a missing attrs
                    // map and an unparseable colour land in the catch.
                    try {
                        val color = Color.parseColor(
                            requireNotNull(mark.attrs)["color"].toString()
                        )
                        writeSpan(ForegroundColorSpan(color))
                    } catch (e: IllegalArgumentException) {
                        // On failure the text keeps its default colour and rendering continues
                        // with the next mark.
                        Sawyer.unsafe.d(TAG, e, "Unable to parse textcolor")
                    }
                }

                MarkType.UNDERLINE -> writeSpan(UnderlineMark())

                MarkType.STRIKE -> writeSpan(StrikethroughMark())

                MarkType.SUBSUP -> {
                    // Sub- and superscript text is shifted and shrunk; anything else keeps its size
                    val type = Script.from(requireNotNull(mark.attrs)["type"].toString())
                    var reduction = 1.0f
                    // For a type other than SUB or SUP, a plain Any() is set as a span and
                    // reduction stays 1.0, so the size span changes nothing.
                    val baseline = when (type) {
                        Script.SUB -> SubscriptSpan().also { reduction = 0.6f }
                        Script.SUP -> SuperscriptSpan().also { reduction = 0.6f }
                        else -> Any()
                    }
                    writeSpan(baseline)
                    // For SUB or SUP, the text is drawn at 0.6 times the surrounding size.
                    writeSpan(RelativeSizeSpan(reduction))
                }

                MarkType.ACTION -> {
                    val attrs = mark.attrs
                    // Unlike links, an action mark without attrs is skipped silently.
                    if (attrs != null) {
                        writeSpan(ActionMark(attrs.toString(), handler.actionMarkListener))
                    }
                }

                else -> Unit // Unsupported Mark
            }
        }

        super.from(out, content)
    }

    /**
     * Returns false for null, for "" and for "file", "File" and the like.
     */
    private fun String?.isValidSchema(): Boolean {
        return !this.isNullOrEmpty() && !"file".equals(this, true)
    }

    override fun toContent(substring: Spanned, attrs: Any?): Content {
        // create a builder
        val builder = Content.richText(substring.toString())
        // append the marks of every mark span
        object : StyleSpanSwitcher<Void?>() {

            // Called for each character style span in the substring; spans that are not MarkSpan
            // add nothing to the builder.
            override fun applyResult(
                spanned: Spanned,
                span: CharacterStyle,
                start: Int,
                end: Int
            ): Void? {
                (span as? MarkSpan)?.appendMarks(builder)
                // Void? can only hold null, so the switcher's result carries no value.
                return null
            }
        }.impl(substring)
        return builder.build()
    }

    /**
     * onUrlClickListener is a var, so it can be swapped after the renderer is built;
     * actionMarkListener cannot.
     */
    interface Handler {
        var onUrlClickListener: OnUrlClickListener?
        val actionMarkListener: ActionMarkListener?
    }

    /**
     * Both listeners default to null, so spans are created without callbacks unless a caller
     * supplies them.
     */
    open class DefaultHandler(
        override var onUrlClickListener: OnUrlClickListener? = null,
        override val actionMarkListener: ActionMarkListener? = null
    ) : Handler

    companion object {
        private const val TAG = "TextRender"
    }
}
