/*
 * Adapts an ADF body string to the hybrid renderer by reporting its view type, creating a
 * HybridRendererContainer and binding the string into it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.content.Context
import android.view.View
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent

internal class AdfAdapter(private val model: String?) : Adapter {

    override fun getItemViewType() = VIEW_TYPE_HYBRID_RENDERER

    override fun createView(context: Context, component: ViewPageComponent) = HybridRendererContainer(context, component)

    override fun bindView(view: View) {
        // A null model skips binding and leaves the container as created; the cast relies on the
        // view coming from createView.
        model?.let {
            (view as HybridRendererContainer).bind(it)
        }
    }
}
