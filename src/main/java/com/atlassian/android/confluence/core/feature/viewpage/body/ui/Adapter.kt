package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.content.Context
import android.view.View
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent

/**
 * The [Adapter] is responsible for creating and binding views that can render page bodies.
 */
internal interface Adapter {

    /**
     * The unique view type that this adapter renders.
     * These will sort of indicate what type of page body this adapter can handle.
     *  - [VIEW_TYPE_WEB_VIEW] means the body will be HTML.
     *  - [VIEW_TYPE_HYBRID_RENDERER] means the body with be an ADF document to be rendered by the Fabric renderer.
     */
    fun getItemViewType(): Int

    /**
     * Create the view that will be rendered.
     *
     * @param context
     * @param component
     * @return the best view that this adapter can instantiate
     */
    fun createView(context: Context, component: ViewPageComponent): View

    /**
     * Bind the view of this adapter with the appropriate data
     *
     * @param view the view that to get data from this adapter
     */
    fun bindView(view: View)
}
