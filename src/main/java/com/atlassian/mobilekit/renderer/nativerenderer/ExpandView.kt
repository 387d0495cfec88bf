/*
 * A collapsible section that inflates expand_view into itself, shows a title, and renders the
 * child nodes in a nested NativeRendererView as one document. Tapping the title flips expanded,
 * shows or hides the nested renderer and sets the title's activated state. It also reports the new
 * state to the analytics tracker. setUp must run before the title reacts to taps.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.servicelocator.ContextSearch

class ExpandView
    /**
     * JvmOverloads adds a (Context, AttributeSet) constructor that layout inflation can call; that
     * path builds the tracker from the context.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        private val analyticsTracker: RendererAnalyticsTracker = createAnalyticsTracker(context)
    ) : LinearLayout(context, attrs) {
        // Starts false; only the title click listener changes it, and setting it directly does not
        // change visibility.
        var expanded: Boolean = false

        init {
            LayoutInflater.from(context).inflate(R.layout.expand_view, this)
        }

        fun setUp(
            title: String,
            content: List<Content>?
        ) {
            val expandViewTitle = findViewById<TextView>(R.id.expandViewTitle)
            expandViewTitle.text = title

            val c = content
            if (c != null) {
                // When content is null, the nested renderer keeps whatever it already had.
                findViewById<NativeRendererView>(R.id.expandChildRenderer).setContent(Content.contentListToDocument(c))
            }

            bindExpandLogic()
        }

        private fun bindExpandLogic() {
            val expandViewTitle = findViewById<TextView>(R.id.expandViewTitle)
            // setOnClickListener replaces any earlier listener, so calling setUp again does not
            // stack toggles, though expanded keeps its value.
            expandViewTitle.setOnClickListener {
                expanded = !expanded
                val expandedContent = findViewById<NativeRendererView>(R.id.expandChildRenderer)
                expandedContent.visibility = if (expanded) VISIBLE else GONE

                val title = findViewById<TextView>(R.id.expandViewTitle)
                title.isActivated = expanded

                analyticsTracker.trackExpandToggled(expanded)
            }
        }

        private companion object {
            fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker {
                // The context must lead to a NativeRendererComponent through ContextSearch; that
                // component supplies the analytics context for the tracker.
                val component = ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)
                val provider: AnalyticsContextProvider = component.analyticsContextProvider()
                return RendererAnalyticsTracker(provider, PlatformType.NATIVE)
            }
        }
    }
