/*
 * Shows a space's page tree, or a page's, as a scrolling list driven by a Mobius loop, and runs
 * the one-off actions the loop emits. The request is read back from the fragment arguments; it
 * starts the loop in Loading with effects that load the tree, record the screen view and begin a
 * loading experience. render maps each state onto a three-child view animator (0 loading, 1 list,
 * 2 error) and feeds rows to four adapters joined in one MultiAdapter. handleViewEffect opens
 * pages, shows snackbars, scrolls, starts page creation or finishes the activity. The binding and
 * adapters exist only from onCreateView/initView until onDestroyView.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.util.extension.displayChildIfNotDisplayed
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.util.view.handleUrlClicks
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator
import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.EmptyErrorMessageAdapter
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.OverviewSectionAdapter
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.PageHeaderAdapter
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.TreeNodeVisualPayload
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.TreeViewAdapter
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.provideViewHolderProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.adapter.setRootDragListener
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.multiLevelPageTreeComponentFrom
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeAnalyticsEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeExperienceEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.FragmentMultilevelPageTreeBinding
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.google.android.material.snackbar.Snackbar
import com.spotify.mobius.First
import kotlinx.android.parcel.Parcelize

class MultilevelPageTreeFragment(
    componentBuilder: MultilevelPageTreeComponent.Builder,
    private val pageOpener: PageOpener,
    private val navigator: PageTreeNavigator,
    private val appBarHandle: TreeAppBarHandle,
    private val messageDelegate: MessageDelegate,
    private val createPageOpener: CreatePageOpener,
    val emojiLoader: SiteEmojiLoader,
) : MobiusBaseFragment<
    MultilevelPageTreeState,
    MultilevelPageTreeEvent,
    MultilevelPageTreeEffect,
    MultilevelPageTreeViewEffect
    >(
    {
        // Builds the Mobius loop from the component that multiLevelPageTreeComponentFrom derives
        // from the lambda argument and the injected builder.
        multiLevelPageTreeComponentFrom(it, componentBuilder).loopBuilder()
    },
    { _, initParams ->

        val multilevelPageTreeRequest = requireNotNull(initParams.arguments)
            .getMultilevelPageTreeRequest()

        // Replaces the Init model with Loading for the same request, so the first render shows the
        // spinner. The three effects load the tree, log the screen and open the loading
        // experience. Missing arguments make requireNotNull throw IllegalArgumentException here.
        First.first(
            MultilevelPageTreeState.Loading(multilevelPageTreeRequest),
            setOf(
                MultilevelPageTreeEffect.LoadMultilevelPageTree(multilevelPageTreeRequest),
                MultilevelPageTreeAnalyticsEffect.ScreenShown,
                MultilevelPageTreeExperienceEffect.LoadingInitialPageTree
            )
        )
    }
),
    ScrollToTopable {

    companion object {

        /**
         * Bundle key that toFragmentArguments writes the request under and that
         * getMultilevelPageTreeRequest reads back.
         */
        const val MULTILEVEL_PAGE_TREE_ARGS = "MULTILEVEL_PAGE_TREE_ARGS"

        /**
         * Describes which tree to show and what the user may do in it. Subclasses are Parcelable,
         * so a request survives inside fragment arguments.
         */
        sealed class MultilevelPageTreeRequest : Parcelable {

            abstract val spaceKey: String
            abstract val containsExternalCollaborators: Boolean
            abstract val isLocationPicker: Boolean

            /**
             * Location picking overrides the create flag: allowContextualCreate = true with
             * isLocationPicker = true gives false.
             */
            val isContextualCreateAllowed: Boolean
                get() = allowContextualCreate && !isLocationPicker

            abstract val allowContextualCreate: Boolean
            abstract val allowDragAndDrop: Boolean

            /**
             * Builds the argument bundle that the init lambda, initView and viewHolderProvider
             * read from.
             */
            fun toFragmentArguments(): Bundle {
                return Bundle().apply {
                    putParcelable(MULTILEVEL_PAGE_TREE_ARGS, this@MultilevelPageTreeRequest)
                }
            }

            /**
             * Tree rooted at a whole space. allowDragAndDrop has no default, so every caller must
             * choose it.
             */
            @Parcelize
            data class TreeForSpace(
                override val spaceKey: String,
                override val containsExternalCollaborators: Boolean = false,
                override val isLocationPicker: Boolean = false,
                override val allowContextualCreate: Boolean = true,
                override val allowDragAndDrop: Boolean
            ) : MultilevelPageTreeRequest()

            /**
             * Tree for a space with a page of interest given by pageId. highlightOverview defaults
             * to false.
             */
            @Parcelize
            data class TreeForPageInSpace(
                val pageId: Long,
                override val spaceKey: String,
                override val containsExternalCollaborators: Boolean = false,
                override val isLocationPicker: Boolean = false,
                override val allowContextualCreate: Boolean = true,
                val highlightOverview: Boolean = false,
                override val allowDragAndDrop: Boolean
            ) : MultilevelPageTreeRequest()
        }
    }

    private var _binding: FragmentMultilevelPageTreeBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // NullPointerException.
    private val binding: FragmentMultilevelPageTreeBinding get() = _binding!!
    // Assigned in initView; any use before the view is created throws
    // UninitializedPropertyAccessException.
    private lateinit var overviewSectionAdapter: OverviewSectionAdapter
    private lateinit var pageHeaderAdapter: PageHeaderAdapter
    private lateinit var emptyErrorMessageAdapter: EmptyErrorMessageAdapter
    private lateinit var treeViewAdapter: TreeViewAdapter

    // Read in initView, from onViewCreated, when viewLifecycleOwner exists; each read builds a
    // provider for the current view. Reading it before a view exists would throw.
    private val viewHolderProvider get() = run {
        val multilevelPageTreeRequest = requireArguments()
            .getMultilevelPageTreeRequest()

        // Row view holders get the create and drag flags from the request, and their clicks and
        // drags go straight into the loop as events.
        provideViewHolderProvider(
            allowContextualCreate = multilevelPageTreeRequest.isContextualCreateAllowed,
            allowDragAndDrop = multilevelPageTreeRequest.allowDragAndDrop,
            showPageTitleEmoji = true,
            emojiLoader = emojiLoader,
            viewLifecycle = viewLifecycleOwner.lifecycle,
            eventDispatcher = { dispatchEvent(it) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentMultilevelPageTreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Swaps the drag listener for one that declines every drag, so a drag in progress stops
        // dispatching events into the loop once the view is torn down.
        binding.root.setOnDragListener { _, _ -> false }
        super.onDestroyView()
        // Cleared only after super so the binding is still usable during the base class teardown.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the message delegate before the adapters are built.
        attachMessageDelegate(messageDelegate)
        initView()
    }

    private fun initView() {

        overviewSectionAdapter = OverviewSectionAdapter { dispatchEvent(it) }

        // The header receives the same create flag as the view holders, so both agree on whether
        // create actions appear.
        pageHeaderAdapter = PageHeaderAdapter(
            requireArguments().getMultilevelPageTreeRequest().isContextualCreateAllowed
        ) {
            dispatchEvent(it)
        }

        emptyErrorMessageAdapter = EmptyErrorMessageAdapter()

        val context = requireContext()

        binding.pageTree.apply {
            layoutManager = LinearLayoutManager(context)
            treeViewAdapter = TreeViewAdapter(viewHolderProvider, context)
            // The four adapters are passed to MultiAdapter in this order: overview, page header,
            // empty message, tree.
            adapter = MultiAdapter(
                overviewSectionAdapter,
                pageHeaderAdapter,
                emptyErrorMessageAdapter,
                treeViewAdapter
            )
        }

        // Drag events from the root view become loop events, so the tree can react to drops
        // outside list rows.
        binding.setRootDragListener { event ->
            dispatchEvent(event)
        }
    }

    // Placeholder model; render ignores Init, and the init lambda moves it to Loading.
    override fun startModel(savedInstanceState: Bundle?): MultilevelPageTreeState {
        return MultilevelPageTreeState.Init
    }

    // A move-page save in progress shows the full-screen spinner instead of the list, even though
    // the tree is loaded. The else branch covers Init and any other state, leaving the screen as
    // it is.
    override fun render(model: MultilevelPageTreeState) {
        when (model) {
            is MultilevelPageTreeState.Loading -> showFullScreenLoading()
            is MultilevelPageTreeState.Loaded -> {
                if (model.movePageProgress is MultilevelPageTreeState.MovePageProgress.Saving) {
                    showFullScreenLoading()
                } else {
                    showDisplayList(model.pageTreeDisplayList)
                    if (model.showExternalCollaboratorsBanner) {
                        showExternalCollaboratorsBanner()
                    } else {
                        hideExternalCollaboratorsBanner()
                    }
                }
            }
            is MultilevelPageTreeState.FullScreenError -> showError(model.userMessage)
            else -> Unit
        }
    }

    private fun showFullScreenLoading() {
        // Child 0 is the loading view; it is set on every render in a loading state.
        binding.viewAnimator.displayedChild = 0
    }

    private fun showDisplayList(displayList: PageTreeDisplayList) {
        displayHomePage(displayList.homePage)

        // Child 1 holds the list.
        binding.viewAnimator.displayChildIfNotDisplayed(1)
        // An empty tree shows the empty message row and forces the app bar visible; a non-empty
        // tree hides the message but leaves the app bar as it is.
        if (displayList.list.isEmpty()) {
            displayEmptyState()
            showAppBar()
        } else {
            hideEmptyState()
        }

        // Submitted even when empty, so rows from an earlier state are cleared.
        treeViewAdapter.submitList(displayList.list)
    }

    private fun displayEmptyState() {
        emptyErrorMessageAdapter.setIsVisible(true)
    }

    private fun hideEmptyState() {
        emptyErrorMessageAdapter.setIsVisible(false)
    }

    private fun displayHomePage(homePage: TreePage?) {
        // The overview row is shown only when the loaded tree has a home page.
        overviewSectionAdapter.setIsVisible(homePage != null)
    }

    private fun showError(message: UserMessage) {
        // Child 2 is the error view. Its retry button dispatches RetryRequest, and the app bar is
        // forced visible. The !! throws if the error drawable cannot be resolved.
        binding.viewAnimator.displayChildIfNotDisplayed(2)
        val context = requireContext()
        binding.fragmentListErrorV.bind(
            ContextCompat.getDrawable(context, R.drawable.ic_empty_error)!!,
            context.getString(R.string.content_list_no_data_heading),
            message.getMessage(context),
            context.getString(R.string.retry)
        ) {
            dispatchEvent(MultilevelPageTreeEvent.RetryRequest)
        }
        showAppBar()
    }

    override fun handleViewEffect(viewEffect: MultilevelPageTreeViewEffect) {
        // Because the when is used as an expression, the compiler requires a branch for every view
        // effect subtype. A new effect type fails the build until it is handled here.
        when (viewEffect) {
            is MultilevelPageTreeViewEffect.OpenPage -> openPage(viewEffect.page)
            is MultilevelPageTreeViewEffect.ScrollToIndex -> scrollAndHighlightItem(viewEffect.index)
            is MultilevelPageTreeViewEffect.ShowSnackbar -> showSnackBarErrorMessage(viewEffect.userMessage)
            MultilevelPageTreeViewEffect.ConcludeWithLocationUpdate -> concludeLocationChange()
            is MultilevelPageTreeViewEffect.ConfirmLocationChange -> showLocationChangeConfirmationDialog(
                viewEffect.request
            )
            is MultilevelPageTreeViewEffect.InitCreatePageUnder -> initPageCreation(viewEffect.parent)
            is MultilevelPageTreeViewEffect.InitCreatePageInSpace -> initPageCreation(viewEffect.spaceKey)
            is MultilevelPageTreeViewEffect.HighlightOverview -> highlightOverviewSection()
        }.exhaustive()
    }

    private fun highlightOverviewSection() {
        overviewSectionAdapter.highlightView()
    }

    private fun showExternalCollaboratorsBanner() {
        // The text and link handler are reapplied on every render that shows the banner. The
        // dismiss button is always hidden, so only the state can remove the banner.
        binding.pageTreeExternalCollaboratorsBanner.apply {
            this.externalCollaboratorsText.apply {
                text = resources.getText(
                    R.string.external_collaborators_banner_text_page_tree
                )
                handleUrlClicks {
                    dispatchEvent(MultilevelPageTreeEvent.ExternalCollaboratorsBannerLinkClicked)
                }
            }
            this.externalCollaboratorsDismissBannerButton.visibility = View.GONE
            this.externalCollaboratorsBannerContainer.visibility = View.VISIBLE
        }
    }

    private fun hideExternalCollaboratorsBanner() {
        binding.pageTreeExternalCollaboratorsBanner.apply {
            this.externalCollaboratorsBannerContainer.visibility = View.GONE
        }
    }

    private fun initPageCreation(spaceKey: String) {
        createPageOpener.openCreatePageUnderSpace(
            context = requireContext(),
            spaceKey = spaceKey
        )
    }

    private fun initPageCreation(parent: TreePage) {
        createPageOpener.openCreatePageUnderPage(
            context = requireContext(),
            parent = parent
        )
    }

    private fun showLocationChangeConfirmationDialog(request: ConfirmLocationChangeRequest) {
        navigator.navigateToLocationChangeConfirmationDialog(request)
    }

    private fun showSnackBarErrorMessage(message: UserMessage) {
        Snackbar.make(
            requireView(),
            message.getMessage(requireContext()),
            Snackbar.LENGTH_LONG
        ).show()
    }

    // Reports RESULT_OK to whatever started the activity, then closes it with its exit transition.
    // This ends the location-picking flow.
    private fun concludeLocationChange() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finishAfterTransition()
        }
    }

    // Puts row index at the top of the list (offset 0), then posts the highlight so it runs after
    // the scroll's layout pass has bound that row. For index 5, row 5 moves to the top and then
    // gets the HighlightNeeded payload, a partial update instead of a full rebind.
    private fun scrollAndHighlightItem(index: Int) {
        binding.pageTree.apply {
            val layoutManager = (layoutManager as LinearLayoutManager)
            layoutManager.scrollToPositionWithOffset(index, 0)

            post {
                treeViewAdapter.notifyItemChanged(
                    index,
                    TreeNodeVisualPayload.HighlightNeeded
                )
            }
        }
    }

    private fun openPage(page: TreePage) {
        pageOpener.openPage(requireContext(), page)
    }

    override fun scrollToTop() {
        // Scrolls smoothly back to position 0, the first row of the combined adapter.
        binding.pageTree.smoothScrollToPosition(0)
    }

    private fun showAppBar() {
        // Needs the hosting activity, so it throws if the fragment is detached.
        appBarHandle.showAppBar(requireActivity())
    }
}
