/*
 * Turns emoji content nodes into spanned text and spanned text back into emoji content. In `from`,
 * `getEmojiResult` asks the handler's getter for a drawable, first by id and then by short name,
 * picking the enlarged or normal variant. A found drawable is appended as an `EmojiSpan`.
 * Otherwise the text is appended under an `UnknownEmojiMarker` and a metadata refresh is
 * requested. `toContent` reverses this from whichever span or marker covers a substring.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.core.util.Pair
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.editor.service.RefreshCallback
import com.atlassian.mobilekit.module.emoji.CodePoint
import com.atlassian.mobilekit.module.emoji.toEmojiCodePoints
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class EmojiRender(
    renderer: BaseRenderer,
    private val handler: Handler
) : TypeRender(renderer) {

    /**
     * Writes from `start` to the end of `out`. If the handler has no getter at all, nothing is
     * appended for this node.
     */
    override fun from(out: Editable, content: Content) {
        val emojiResult = getEmojiResult(content)
        val emoji = emojiResult.first
        val span = emojiResult.second
        if (span != null) {
            if (isEnlarged(content)) {
                addEnlargedEmoji(out, emoji, span)
            } else {
                addEmoji(out, emoji, span)
            }
        } else if (handler.emojiGetter != null) {
            out.append(emoji)
            out.setSpan(
                UnknownEmojiMarker(content),
                start,
                out.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The refresh is keyed by the short name, not the id, even though the callback
            // parameter is named as an id.
            refreshEmojiMetaData(content)
        }
    }
    private fun addEmoji(e: Editable, emoji: String, span: ImageSpan) {
        e.append(emoji)
        e.setSpan(span, start, e.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The image span covers only the emoji, while the 2x size span also covers the zero-width
     * spaces on both sides. For example, with `start` 5 and a two-char emoji, the length becomes
     * 9, the image spans 6..9 and the size span 5..9.
     */
    private fun addEnlargedEmoji(e: Editable, emoji: String, span: ImageSpan) {
        e.append('\u200b')
        e.append(emoji)
        e.append('\u200b')
        e.setSpan(span, start + 1, e.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val relativeSizeSpan = RelativeSizeSpan(2f)
        e.setSpan(relativeSizeSpan, start, e.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Returns the display text paired with a span, or with null when there is no getter or neither
     * lookup finds a drawable. The display text is built even when no drawable is found, so the
     * caller can still append it.
     */
    private fun getEmojiResult(content: Content): Pair<String, ImageSpan?> {
        val id = getId(content)
        val shortName = getShortName(content)
        val emojiText = getEmojiText(content)
        val enlarged = isEnlarged(content)

        handler.emojiGetter?.let { emojiGetter ->
            // look up by id
            var drawable = if (enlarged) {
                emojiGetter.getEnlargedDrawableById(id)
            } else {
                emojiGetter.getDrawableById(id)
            }

            // fall back to lookup by shortName
            if (drawable == null) {
                drawable = if (enlarged) {
                    emojiGetter.getEnlargedDrawable(shortName)
                } else {
                    emojiGetter.getDrawable(shortName)
                }
            }

            var emojiSpan: EmojiSpan? = null
            if (drawable != null) {
                emojiSpan =
                    EmojiSpan(drawable, emojiText, id, getFallback(content), shortName)
            }

            return Pair(emojiText, emojiSpan)
        }

        return Pair(emojiText, null)
    }

    /**
     * The stored text wins when non-empty. For example, text "😀" with short name ":grinning:"
     * gives "😀", and empty text gives ":grinning:".
     */
    private fun getEmojiText(content: Content): String {
        val fallback = getFallback(content)
        return if (!TextUtils.isEmpty(fallback)) {
            fallback
        } else {
            getShortName(content)
        }
    }

    private fun refreshEmojiMetaData(content: Content) {
        val emojiId = getShortName(content)
        handler.emojiRefreshCallback?.refresh(emojiId)
    }

    /**
     * Builds a node from the stored span attributes, from the node kept by the marker, or by
     * parsing the substring's code points. Any other span is logged and becomes plain text.
     */
    override fun toContent(substring: Spanned, span: Any?): Content {
        val content: Content

        if (span is EmojiSpan) {
            val id = span.id
            content = Content.emoji(id, span.shortName, span.fallback)
        } else if (span is UnknownEmojiMarker) {
            content = span.emoji
        } else if (span is StandardEmojiMarker) {
            content = convertUnicodeEmoji(substring)
        } else {
            Sawyer.safe.wtf(
                "EmojiRender",
                IllegalStateException(),
                "Span must be one of supported emoji spans or markers"
            )
            content = Content.plainText(substring.toString())
        }

        return content
    }

    private fun getShortName(content: Content): String {
        return Content.getAttrOrEmptyString(content, "shortName")
    }

    private fun getId(content: Content): String {
        return Content.getAttrOrEmptyString(content, "id")
    }

    private fun getFallback(content: Content): String {
        return Content.getAttrOrEmptyString(content, "text")
    }

    private fun isEnlarged(content: Content): Boolean {
        // `toBoolean` is true only for "true" in any letter case, so any other value means not
        // enlarged.
        return Content.getAttrOrEmptyString(content, "enlarge").toBoolean()
    }

    /**
     * Supplies the drawable lookup and the callback used to refresh metadata for unresolved emoji.
     * A null getter makes `from` skip emoji entirely.
     */
    interface Handler {
        val emojiGetter: EmojiGetter?
        var emojiRefreshCallback: RefreshCallback<String>?
    }

    class DefaultHandler(override val emojiGetter: EmojiGetter?, override var emojiRefreshCallback: RefreshCallback<String>? = null) : Handler

    companion object {
        /**
         * Only the first emoji found is used. Its code points are written in hex and joined by
         * "-", so two code points give "hex1-hex2". The whole substring becomes both the short
         * name and the fallback. If no emoji is found, the result is plain text.
         */
        private fun convertUnicodeEmoji(spanned: Spanned): Content {
            val emojis: List<List<CodePoint>> = spanned.toEmojiCodePoints()
            if (emojis.isNotEmpty()) {
                val emoji = emojis[0]
                val emojiId = java.lang.StringBuilder()
                val iterator = emoji.iterator()
                if (iterator.hasNext()) {
                    emojiId.append(iterator.next().toHex())
                    while (iterator.hasNext()) {
                        emojiId.append("-")
                        emojiId.append(iterator.next().toHex())
                    }
                }
                val id = emojiId.toString()
                val string = spanned.toString()
                return Content.emoji(id, string, string)
            }
            return Content.plainText(spanned.toString())
        }
    }
}
