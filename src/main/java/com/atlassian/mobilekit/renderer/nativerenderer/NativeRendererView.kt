/*
 * Keeps one child view. setContent clears the frame and adds the view the content processor builds
 * from the content, the renderer and the height limit; loadContent parses JSON first. The renderer
 * is looked up lazily and falls back to a plain Renderer when the context has no
 * NativeRendererComponent.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * Shows ADF content as native views. The renderer comes from the nearest NativeRendererComponent;
 * android:maxHeight limits the rendered height (0 means no limit).
 */
class NativeRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val maxHeightPx: Int

    private val contentProcessor = ContentProcessor()

    /**
     * lazy defers the context search to the first setContent call rather than construction.
     */
    private val renderer: Renderer by lazy {
        ContextSearch.getDiContextAsOrNull(context, NativeRendererComponent::class.java)?.createRenderer()
            ?: Renderer(context)
    }

    init {
        // The typed array is recycled once the single value is read; maxHeightPx is 0 when the
        // attribute is unset.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NativeRendererView, defStyleAttr, 0)
        maxHeightPx = attributes.getDimensionPixelSize(R.styleable.NativeRendererView_android_maxHeight, 0)
        attributes.recycle()
    }

    fun setContent(content: Content) {
        removeAllViews()
        addView(contentProcessor.processForViewAndBindNoAnalytics(content, renderer, maxHeightPx))
    }

    fun loadContent(json: String) {
        setContent(ContentParser.fromJson(json))
    }
}
