/*
 * Renders a media file node as its id text, covered by a URLSpan whose click opens that file. end
 * writes the id and sets the span. On a click the span reads the listener from Handler, so a
 * listener assigned after rendering still takes effect.
 */
package com.atlassian.mobilekit.module.editor.render

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class MediaFileRender(
    renderer: BaseRenderer,
    private val handler: Handler,
) : TypeRender(renderer) {
    interface Handler {
        var filmstripItemListener: FilmstripItemListener?
    }
    class DefaultHandler(
        override var filmstripItemListener: FilmstripItemListener? = null,
    ) : Handler

    override fun end(out: Editable, content: Content) {
        val id = content.attrs?.let { it["id"]?.toString() } ?: ""
        out.append(id)
        super.end(out, content)
        // super.end runs after the id is appended, and the span is then set over the start..end
        // range held by TypeRender.
        out.setSpan(MediaFileSpan(id), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @SuppressLint("ParcelCreator")
    private inner class MediaFileSpan(id: String) : URLSpan(id) {
        override fun onClick(widget: View) {
            val listener = handler.filmstripItemListener
            // The id serves as the URL, and the file is opened alone at index 0; nothing happens
            // when no listener is set.
            listener?.openFiles(listOf(FileLocator(url)), 0)
        }
    }
}
