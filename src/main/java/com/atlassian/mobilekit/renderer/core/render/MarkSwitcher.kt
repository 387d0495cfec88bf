/*
 * Toggles one text mark over a fixed character range of an Editable. switch picks the mark and
 * hands it to Switcher as a SpanMark, which names the span class, builds new spans and decides
 * which found spans match. Switcher cuts matching spans out of the range, or adds one new span
 * when none matched. Code marks first widen the range to whole words. When a code span is added,
 * they also clear bold, italic, underline and strike from that range.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark

class MarkSwitcher(
    private val context: Context,
    private val start: Int,
    private val end: Int
) {

    /**
     * Marks other than these five leave result untouched. The range is fixed at construction, so
     * one instance can toggle several marks over the same characters.
     */
    fun switch(mark: MarkType, result: Editable) {
        when (mark) {
            MarkType.STRONG -> switchStyle(result, Typeface.BOLD)
            MarkType.EM -> switchStyle(result, Typeface.ITALIC)
            MarkType.CODE -> switchCodeStyle(result)
            MarkType.UNDERLINE -> switchUnderlineStyle(result)
            MarkType.STRIKE -> switchStrikeStyle(result)
            else -> {}
        }
    }

    private fun switchStrikeStyle(result: Editable) {
        Switcher(
            object : SpanMark<StrikethroughMark>(
                StrikethroughMark::class.java
            ) {
                override fun newSpan(): StrikethroughMark = StrikethroughMark()
            },
            start, end
        ).impl(result)
    }

    private fun switchUnderlineStyle(result: Editable) {
        Switcher(object : SpanMark<UnderlineSpan>(UnderlineSpan::class.java) {
            override fun newSpan(): UnderlineSpan = UnderlineSpan()
        }, start, end).impl(result)
    }

    private fun switchCodeStyle(result: Editable) {

        // Forward, it returns the index of the first whitespace at or after start, or the length
        // if there is none. Backward, it returns the index just after the last whitespace before
        // start, or 0.
        fun findNextSpace(start: Int, forward: Boolean): Int {
            if (forward) {
                if (start == result.length) return result.length
                for (i in start until result.length) {
                    if (result[i].isWhitespace()) return i
                }
                // if we didn't find a space, return the end of the string
                return result.length
            } else {
                // go backwards to first char after last space or to 0
                for (i in start - 1 downTo 0) {
                    if (result[i].isWhitespace()) return i + 1
                }
                return 0
            }
        }

        // widen the code span to the whole words around the marked range
        val startCode = findNextSpace(start, false)
        // Example: in "foo barbaz qux" with start 5 and end 7, the backward scan meets the space
        // at 3 and gives 4. The forward scan meets the space at 10. The code range is therefore
        // [4,10), which is "barbaz".
        val endCode = findNextSpace(end, true)

        // Other marks are cleared only when this call adds a new code span. Toggling code off
        // leaves bold, underline and strike as they are.
        if (Switcher(object : SpanMark<CodeMarkSpan>(CodeMarkSpan::class.java) {
                override fun newSpan(): CodeMarkSpan {
                    return CodeMarkSpan(context)
                }
            }, startCode, endCode).impl(result)) {

            // reset any style/underline/strike to avoid overlap with code style
            val resetSpan = mutableListOf<CharacterStyle>()
            resetSpan.addAll(result.getSpans(startCode, endCode, StyleMark::class.java))
            resetSpan.addAll(result.getSpans(startCode, endCode, UnderlineSpan::class.java))
            resetSpan.addAll(result.getSpans(startCode, endCode, StrikethroughMark::class.java))

            resetSpan.forEach { span ->
                val s = result.getSpanStart(span)
                val e = result.getSpanEnd(span)
                val wasFlags = result.getSpanFlags(span)

                when {
                    // The span ends inside the code range. A part left of startCode is kept and
                    // loses its inclusive end. A span starting after startCode lies wholly inside
                    // and is removed.
                    e <= endCode -> {
                        // the remaining left part no longer grows at its end
                        val newLeftFlags = when (wasFlags) {
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE -> Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE -> Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            else -> wasFlags
                        }
                        when {
                            s <= startCode -> result.setSpan(span, s, startCode, newLeftFlags)
                            else -> result.removeSpan(span)
                        }
                    }

                    else -> {
                        // The span runs past endCode and is split. The left piece [s,startCode)
                        // goes to a fresh copy and the original moves to [endCode,e). Example:
                        // bold [0,12) with code [4,10) leaves bold on [0,4) and [10,12).
                        val newLeftFlags = if (wasFlags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        } else {
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        }
                        val newRightFlags = if (wasFlags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        } else {
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        }
                        if (s < startCode) {
                            // A new object is needed because one span instance can hold only one
                            // range in a Spannable. Calling setSpan again on the same instance
                            // would move it.
                            copySpan(span)?.let { sp -> result.setSpan(sp, s, startCode, newLeftFlags) }
                        }
                        result.setSpan(span, endCode, e, newRightFlags)
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh span of the same kind, keeping the style value of a StyleMark. Any other type
     * gives null, and then the left piece is dropped.
     */
    private fun copySpan(style: CharacterStyle): CharacterStyle? =
        when (style) {
            is StyleMark -> StyleMark(style.style)
            is UnderlineSpan -> UnderlineSpan()
            is StrikethroughMark -> StrikethroughMark()
            else -> null
        }

    private fun switchStyle(result: Editable, styleType: Int) {
        Switcher(
            object : SpanMark<StyleSpan>(StyleSpan::class.java) {
                override fun newSpan(): StyleSpan = StyleMark(styleType)
                // Comparing the style value keeps bold and italic independent, so toggling bold
                // neither trims nor counts an italic span.
                override fun same(span: StyleSpan): Boolean = span.style == styleType
            }, start, end
        ).impl(result)
    }

    /**
     * Tells Switcher which span class to look up, how to build a new span, and which found spans
     * count as this mark. By default, every span of the class counts.
     */
    internal abstract class SpanMark<T>(val clazz: Class<T>) {
        abstract fun newSpan(): T
        open fun same(span: T): Boolean = true
    }

    private class Switcher<T : Any>(
        private val spanMark: SpanMark<T>, private val start: Int, private val end: Int
    ) {

        // returns true when it applies a new span.
        fun impl(substring: Editable): Boolean {
            // Works as a toggle: any matching span overlapping [start,end) is cut out of that
            // range and nothing new is added. Only when no span matches does one new span cover
            // the range.
            val existingMarks = substring.getSpans(start, end, spanMark.clazz)
            var hasExistingMark = false
            // there may be multiple marks with the same type that may be in overlapped positions, but we'll ignore that for now
            existingMarks.forEach { it ->
                val s = substring.getSpanStart(it)
                val e = substring.getSpanEnd(it)
                if (spanMark.same(it)) {
                    val wasFlags = substring.getSpanFlags(it)
                    // we have existing mark so should remove or trim it
                    hasExistingMark = true
                    applyResult(substring, spanMark, it, s, e, wasFlags)
                }
            }
            // The new span is inclusive at both ends, so text typed at either edge of the range
            // also takes the mark.
            if (!hasExistingMark) {
                // if there's no existing mark that is the same then just apply our mark directly
                substring.setSpan(spanMark.newSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return !hasExistingMark
        }

        /**
         * The four cases cover every overlap of the existing span [s,e) with [start,end). Example:
         * bold [2,10) toggled over [4,6) takes the last case. The original is left on [2,4) and a
         * new span is set on [6,10).
         */
        private fun applyResult(substring: Editable, spanMark: SpanMark<T>, it: T, s: Int, e: Int, wasFlags: Int) {
            when {
                // applied mark completely covers existing mark
                s >= start && e <= end -> substring.removeSpan(it)
                // applied mark starts after start of existing mark
                s < start && e <= end -> substring.setSpan(
                    it,
                    s,
                    start,
                    if (wasFlags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                        // The left piece stays exclusive at both ends if it was. Otherwise it
                        // becomes inclusive at its start and exclusive at the cut, so typing at
                        // the cut does not extend it.
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    } else {
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    }
                )
                // applied mark ends before end of existing mark
                e > end && s >= start -> substring.setSpan(it, end, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // applied mark is inside the existing mark
                s < start && e > end -> {
                    substring.setSpan(
                        it,
                        s,
                        start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    substring.setSpan(spanMark.newSpan(), end, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
    }
}
