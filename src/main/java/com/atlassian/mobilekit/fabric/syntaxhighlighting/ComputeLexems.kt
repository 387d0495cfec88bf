/*
 * Parses a source text with the Prettify parser for the given language and turns each parsed token
 * into a foreground color span and a style span on the Editable, with offsets shifted by
 * contentStart. execute() parses first, then applies the spans on the main thread, either directly
 * or by posting the work there. It skips applying them when parsing throws or yields 10000 or more
 * tokens, and it returns the token count. While spans are added, a LayoutUpdateLock span covers
 * the whole Editable and is removed in a finally block. One lazily created parser is shared by
 * every instance.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting

import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.atlassian.mobilekit.androidextensions.isMainThread
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import prettify.PrettifyParser
import prettify.parser.Prettify
import syntaxhighlight.ParseResult

class ComputeLexems(
    private val language: String,
    private val out: Editable,
    private val contentStart: Int,
    private val theme: CodeTheme,
    private val text: String
) {
    /**
     * Any Throwable, errors included, is turned into null, so execute treats a failed parse as
     * zero results and adds no spans.
     */
    private fun parse(): List<ParseResult>? {
        return try {
            sPrettifyParser.parse(language, text)
        } catch (e: Throwable) {
            null
        }
    }

    fun execute(): Int {
        val results = parse()

        if (results != null) {
            // Results of 10000 or more tokens are never applied, but their size is still returned.
            if (results.size < 10000) {
                if (isMainThread()) {
                    applySpans(results)
                } else {
                    // Off the main thread the spans are added later, so execute can return before
                    // any span exists.
                    runOnMainThread {
                        applySpans(results)
                    }
                }
            }
        }

        // Returns 0 when parsing failed.
        return results?.size ?: 0
    }

    private fun applySpans(results: List<ParseResult>) {
        // This lock has a span on the whole edit while the highlighting spans are applied.
        val lock = LayoutUpdateLock()
        try {
            // Removal happens in finally, so the lock span never outlives this call even if
            // applying a token throws.
            out.setSpan(lock, 0, out.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            applyLexems(results)
        } finally {
            out.removeSpan(lock)
        }
    }

    private fun applyLexems(results: List<ParseResult>) {
        for (result in results) {
            // Adjust offsets to be relative to buffer start
            val start = result.offset + contentStart
            // Example: offset 5, length 3, contentStart 100 gives the range 105 to 108 in the
            // Editable.
            val end = result.offset + result.length + contentStart

            val style = CodeTheme.Highlight.valueOfName(result.styleKeysString)
            val foregroundSpan = ForegroundColorSpan(style.getColor(theme))
            out.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // We also need to set the style for the same range
            val styleSpan = StyleSpan(style.getStyle(theme))
            out.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        private val sPrettifyParser by lazy { PrettifyParser() }

        /**
         * An anonymous Prettify subclass reaches the registry keys, and it is built once when the
         * companion is initialised.
         */
        val supportedExtensions: Set<String> = object : Prettify() { val extensions = langHandlerRegistry.keys.toSet() }.extensions

        /**
         * Compares the whole string with the registry keys, so pass an extension such as the
         * result of fileExtension, not a full name.
         */
        fun supports(filename: String): Boolean = supportedExtensions.contains(filename)
    }
}
