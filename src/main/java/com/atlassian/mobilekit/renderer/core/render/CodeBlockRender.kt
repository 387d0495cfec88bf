/*
 * Renders a code block as a paragraph with a plate background, a monospace font and syntax
 * colouring. When the paragraph ends, the block's text range is copied out and parsed for lexemes
 * on a background executor, while the plate and typeface spans are set at once. When parsing
 * finishes, onPostExecute on the main thread shifts each lexeme's offset by contentStart and adds
 * colour and style spans from the theme. A lock span covers the whole text while those spans are
 * added.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.fabric.syntaxhighlighting.CodeTheme
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.CodeBlockPlateSpan
import com.atlassian.mobilekit.fabric.syntaxhighlighting.LayoutUpdateLock
import com.atlassian.mobilekit.renderer.nativerenderer.R
import java.util.concurrent.Executor
import prettify.PrettifyParser
import syntaxhighlight.ParseResult
import kotlin.text.lines

open class CodeBlockRender(renderConfig: BaseRenderer) : ParagraphRender(renderConfig) {

    companion object {
        /**
         * One parser is shared by all instances and built lazily on first use, which normally
         * happens on a background executor thread.
         */
        private val sPrettifyParser by lazy { PrettifyParser() }
    }

    override fun end(out: Editable, content: Content) {
        // Runs first so that contentStart and contentEnd describe the finished paragraph before
        // they are read below.
        super.end(out, content)

        // A missing or null language attribute falls back to "java". A non-string value makes the
        // cast throw instead.
        val language = content.attrs?.get("language") as String? ?: "java" // Default it to java if no language is specified

        val codeTheme = getCodeTheme(renderer.context)
        val codeBlockStart = contentStart
        val codeBlockEnd = contentEnd

        val code = out.subSequence(codeBlockStart, codeBlockEnd).toString()

        //asynchronously parse code block content
        GetLexemsTask(codeTheme, language, out).executeOnExecutor(getLexemsTaskExecutor(), code)

        // Counts lines of the first child's text only. For example, "a\nb" gives 2 and an empty
        // string gives 1. A missing child or text gives 0.
        val linesCount = content.content?.firstOrNull()?.text?.lines()?.size ?: 0
        out.setSpan(CodeBlockPlateSpan(renderer.context, linesCount), codeBlockStart, codeBlockEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        out.setSpan(TypefaceSpan("monospace"), codeBlockStart, codeBlockEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    internal open fun getCodeTheme(context: Context): CodeTheme {
        return CodeTheme(
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeKeyword), Typeface.BOLD),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeString), Typeface.NORMAL),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeComment), Typeface.ITALIC),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeType), Typeface.NORMAL),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeLiteral), Typeface.NORMAL),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeOther), Typeface.NORMAL)
        )
    }

    /**
     * Open so subclasses can supply another executor, for example one that runs tasks immediately.
     */
    open fun getLexemsTaskExecutor(): Executor = AsyncTask.THREAD_POOL_EXECUTOR

    private inner class GetLexemsTask(
        private val theme: CodeTheme,
        private val language: String,
        private val out: Editable
    ) : AsyncTask<String, Void, List<ParseResult>>() {

        override fun doInBackground(vararg params: String): List<ParseResult>? {
            // With no input the result is null, and onPostExecute then adds no spans.
            if (params.isEmpty()) return null
            return sPrettifyParser.parse(language, params[0])
        }

        override fun onPostExecute(list: List<ParseResult>?) {
            list?.also {
                val lock = LayoutUpdateLock()
                try {
                    out.setSpan(lock, 0, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The lock span is removed in finally, so it does not stay on the text even if
                    // adding a span throws.
                    applyLexems(it)
                } finally {
                    out.removeSpan(lock)
                }
            }
        }

        private fun applyLexems(list: List<ParseResult>) {
            for (result in list) {
                // Parser offsets are relative to the extracted code, so contentStart is added. An
                // offset of 4 in a block starting at 10 colours from 14.
                val start = result.offset + contentStart
                val end = result.offset + result.length + contentStart

                val highlight = CodeTheme.Highlight.valueOfName(result.styleKeysString)

                out.setSpan(ForegroundColorSpan(highlight.getColor(theme)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(StyleSpan(highlight.getStyle(theme)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
