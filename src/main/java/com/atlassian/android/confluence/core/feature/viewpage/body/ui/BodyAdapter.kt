/*
 * Hosts one page-body item in a list and switches its rendering between a CXHTML adapter and the
 * hybrid ADF renderer. The view type, view creation and binding are each delegated to whichever
 * inner Adapter is current. On construction it injects its fields from the component and attaches
 * itself as the page-load presenter's view. Rendering a PageBody replaces the inner adapter and
 * notifies the list. Loading-state behaviour comes from a DefaultBodyLoadingHandler, and disposing
 * detaches from the presenter.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.common.util.Disposable
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading.BodyLoadingHandler
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading.DefaultBodyLoadingHandler
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import javax.inject.Inject

class BodyAdapter(private val component: ViewPageComponent) :
    SingleItemAdapter<View>(),
    BodyContract.IBodyView,
    Disposable,
    BodyLoadingHandler by DefaultBodyLoadingHandler() {

    @Inject lateinit var loadingStateStore: LoadingStateStore
    @Inject lateinit var presenter: PageLoadPresenter

    /**
     * Starts as a CxhtmlAdapter with no page body, so the item uses that adapter's view until the
     * first render.
     */
    private var adapter: Adapter = CxhtmlAdapter()

    /**
     * True when the current adapter is an AdfAdapter, which reports the hybrid view type, for
     * example after an ADF body is rendered.
     */
    val supportsScrollingToHeadings: Boolean
        get() = adapter.getItemViewType() == VIEW_TYPE_HYBRID_RENDERER

    /**
     * Injection must come first, because presenter is a lateinit field that component.inject
     * fills; attaching before it would throw.
     */
    init {
        component.inject(this)

        presenter.attachView(this)
    }

    private fun setAdapter(value: Adapter) {
        adapter = value

        // Notifying after the swap lets the list pick up the new adapter's view type, view and
        // binding.
        notifyItemChanged()
    }

    override fun getItemViewType(position: Int) = adapter.getItemViewType()

    override fun createView(parent: ViewGroup) = adapter.createView(parent.context, component)

    override fun bindView(view: View) = adapter.bindView(view)

    override fun render(pageBody: PageBody) {
        // The when is used as a value with no else branch, so every PageBodyFormat needs a branch
        // here or the code will not compile.
        val adapter = when (pageBody.localPageBodyFormat) {
            PageBodyFormat.CXHTML -> CxhtmlAdapter(pageBody)
            // Only the raw body string reaches the ADF adapter; a null body leaves the hybrid view
            // unbound.
            PageBodyFormat.ADF -> AdfAdapter(pageBody.body)
        }
        setAdapter(adapter)
    }

    override fun onDispose() {
        presenter.detachView(true)
    }
}
