/*
 * Shows a paged list of TreeSpace items in a RecyclerView, where a MultiAdapter combines the space
 * rows with the base class's loading indicator. Fields come from the tree DI component, while the
 * presenter is built from the account component. After each render, the view tells
 * SpacesRenderedCallback either the error or that spaces were shown. When the list is empty, the
 * tree configuration decides whether the view offers a create-space button or the default empty
 * view.
 */
package com.atlassian.android.confluence.core.feature.spaces

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.ConfluenceApp
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.ui.home.content.tree.space.SpaceListContract
import com.atlassian.android.confluence.core.common.ui.list.BaseListView
import com.atlassian.android.confluence.core.common.ui.tree.space.SpaceListPresenter
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.view.RestorableView
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.spacecreate.analytics.EmptySpacesCreateClickedEvent
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.SpacesRenderedCallback
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListAdapter
import javax.inject.Inject

class SpaceListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseListView<TreeSpace, SpaceListContract.ISpacesListView, SpaceListContract.ISpacesListPresenter>(context, attrs, defStyleAttr),
    SpaceListContract.ISpacesListView,
    RestorableView {

    /**
     * Filled in by injectDependencies from TreeComponent; each of these six lateinit fields throws
     * if it is read before then.
     */
    @Inject
    internal lateinit var treeNavigationController: TreeNavigationController

    @Inject
    internal lateinit var treeAnalytics: TreeAnalytics

    @Inject
    lateinit var treeConfiguration: TreeConfiguration

    @Inject
    lateinit var spacesRenderedCallback: SpacesRenderedCallback

    @Inject
    lateinit var userTracker: ConnieUserTracker

    @Inject
    lateinit var spaceCreateNavigator: SpaceCreateNavigator

    private val favoriteSpacesTitle by stringFor(R.string.spaces_favorite_heading)
    private val nonFavoriteSpacesTitle by stringFor(R.string.spaces_non_favorite_heading)

    /**
     * Built in a property initializer from injected fields, so injection must already have run
     * when this class's initializers execute, or reading treeAnalytics or treeNavigationController
     * throws UninitializedPropertyAccessException.
     */
    private val spaceListAdapter = SpaceListAdapter(
            treeAnalytics,
            treeNavigationController,
            favoriteSpacesTitle,
            nonFavoriteSpacesTitle
    )

    /**
     * The same instance is returned by getAdapter and attached to the RecyclerView in init.
     */
    private val adapter: MultiAdapter = MultiAdapter(spaceListAdapter, loadingIndicatorAdapter)

    override fun getAdapter() = adapter

    init {
        // Runs after the property initializers above, so adapter is set; content_rv must already
        // be in the hierarchy, since a null lookup throws here.
        findViewById<RecyclerView>(R.id.content_rv).adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the RecyclerView skip re-measuring itself when adapter content changes.
        findViewById<RecyclerView>(R.id.content_rv).setHasFixedSize(true)
    }

    override fun makeEmptyStateView(): View {
        return if (treeConfiguration.allowSpaceCreation) {
            // Inflated with attachToRoot false so the caller decides where the empty view is
            // attached.
            LayoutInflater.from(context).inflate(R.layout.view_empty_spaces, this, false).apply {
                findViewById<ImageView>(R.id.createSpaceButton).setOnClickListener {
                    // The tap is logged before navigating, so the event is recorded even if
                    // navigation leaves this screen.
                    userTracker.logUiWithObject(Screen.SpacesScreen, EmptySpacesCreateClickedEvent)
                    spaceCreateNavigator.navigateToSpaceCreate()
                }
            }
        } else {
            BaseListView.defaultEmptyStateView(context)
        }
    }

    override fun injectDependencies() {
        DaggerService.getDaggerComponent<TreeComponent>(context).inject(this)
    }

    override fun createMvpPresenter(): SpaceListContract.ISpacesListPresenter {
        // Throws a NullPointerException if no account component is available.
        val component = ConfluenceApp.accountComponent()!!
        return SpaceListPresenter(component)
    }

    override fun render(model: PagedModel<out TreeSpace>) {
        super.render(model)

        if (model.error != null) {
            spacesRenderedCallback.onSpacesLoadingErrorRendered(model.error!!)
        } else if (model.items.isNotEmpty() || model.items.isEmpty() && model.hasReachedEnd) {
            spacesRenderedCallback.onSpacesRendered()
        }
    }

    override fun setItems(items: List<TreeSpace>) {
        // Only the space rows are replaced; the loading indicator adapter is left unchanged.
        spaceListAdapter.setData(items)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()

    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
    }
}
