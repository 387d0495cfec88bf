/*
 * Creates a BodyItemWebView for a page body and binds the body into it, reporting view type 1.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.content.Context
import android.view.View
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody

internal class CxhtmlAdapter(private val pageBody: PageBody? = null) : Adapter {
    override fun createView(
        context: Context,
        component: ViewPageComponent
    ) = BodyItemWebView(context, component)

    /**
     * The cast assumes the view came from createView; with no pageBody the view is left untouched.
     */
    override fun bindView(view: View) {
        pageBody?.let {
            (view as BodyItemWebView).bind(it)
        }
    }

    override fun getItemViewType(): Int {
        return 1
    }
}
