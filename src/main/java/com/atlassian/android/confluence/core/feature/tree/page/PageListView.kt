/*
 * A list of the children of one root page, shown as a header row for the root page, then the child
 * rows, then a loading indicator, all combined in one MultiAdapter. newInstance stores the root
 * page in an ArgumentContextWrapper and unpackArguments reads it back, and createMvpPresenter
 * builds a presenter for that same page. Taps either open a page through PageOpener or navigate
 * down the tree. After each render, PagesRenderedCallback is told about an error or about a
 * non-empty list.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.helper.ArgumentContextWrapper
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.ui.list.BaseListView
import com.atlassian.android.confluence.core.common.view.RestorableView
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.PagesRenderedCallback
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

/**
 * The key under which newInstance stores the root page and unpackArguments reads it back.
 */
private const val ROOT_PAGE_ARG = ".ROOT_PAGE_ARG"

class PageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseListView<TreePage, PageListContract.IPageTreeView, PageListContract.IPageTreePresenter>(context, attrs, defStyleAttr),
    PageListContract.IPageTreeView, RestorableView {

    @Inject
    lateinit var pageOpener: PageOpener

    @Inject
    lateinit var pagesRenderedCallback: PagesRenderedCallback

    @Inject
    lateinit var treeConfiguration: TreeConfiguration

    @Inject
    internal lateinit var treeNavigationController: TreeNavigationController

    private lateinit var rootPage: TreePage
    private val pageTreeAdapter = ChildListAdapter { page ->
        when {
            !page.hasChildren && treeConfiguration.pageOpener !is NoopPageOpener -> pageOpener.openPage(context, page)
            else -> treeNavigationController.goDownTo(page)
        }
    }
    /**
     * rootPage is read while this property is initialised, so unpackArguments must already have
     * set it.
     */
    private val rootPageAdapter = RootPageAdapter(rootPage) {
        if (treeConfiguration.pageOpener !is NoopPageOpener) {
            pageOpener.openPage(context, rootPage)
        }
    }
    /**
     * The argument order sets the display order: root header, child rows, then the inherited
     * loading indicator.
     */
    private val adapter = MultiAdapter(rootPageAdapter, pageTreeAdapter, loadingIndicatorAdapter)

    init {
        findViewById<RecyclerView>(R.id.content_rv).adapter = getAdapter()
    }

    override fun getAdapter() = adapter

    companion object {
        fun newInstance(context: Context, rootPage: TreePage): PageListView =
            PageListView(ArgumentContextWrapper(context).apply {
                put(ROOT_PAGE_ARG, rootPage)
            })
    }

    override fun unpackArguments(argumentContextWrapper: ArgumentContextWrapper) {
        rootPage = argumentContextWrapper[ROOT_PAGE_ARG]
    }

    override fun makeEmptyStateView(): View {
        return BaseListView.defaultEmptyStateView(context)
    }

    override fun render(model: PagedModel<out TreePage>) {
        super.render(model)

        // An error takes precedence; a successful render whose adapter has zero items reports
        // nothing.
        if (model.error != null) {
            pagesRenderedCallback.onPagesLoadingErrorRendered(model.error!!)
        } else if (getAdapter().itemCount != 0) {
            pagesRenderedCallback.onPagesRendered()
        }
    }

    override fun setItems(items: List<TreePage>) {
        Sawyer.unsafe.v(TAG, "setItems() called with: items = [%s]", items)
        // Only the child adapter receives the items; the root header keeps the page it was built
        // with.
        pageTreeAdapter.setData(items)
    }

    override fun injectDependencies() {
        getTreeComponent().inject(this)
    }

    private fun getTreeComponent(): TreeComponent {
        // Expects the context's Dagger component to be a TreeComponent; the cast throws otherwise.
        return DaggerService.getDaggerComponent<Any>(context) as TreeComponent
    }

    override fun createMvpPresenter(): PageListContract.IPageTreePresenter {
        val treeComponent = getTreeComponent()
        // Passes the same root page, so the presenter loads the children of the page this view
        // shows.
        return PageListPresenter(treeComponent, rootPage)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
    }
}

private const val TAG = "PageListView"
