/*
 * Hosts the page tree in one of three modes chosen from the launch intent's extras: moving a page,
 * moving a draft, or viewing a page in its tree. The companion builds the intent for each mode.
 * When the account scope is ready, onScopeAvailable picks the mode and builds a TreeComponent with
 * a matching TreeConfiguration. It then installs the component's fragment factory and hooks the
 * tree toolbar's navigation button. onCreate inflates the layout only after that has happened, and
 * getSystemService hands the same TreeComponent to callers asking for the Dagger service name.
 */
package com.atlassian.android.confluence.core.common.ui.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.databinding.ActivityLocationNewBinding
import com.atlassian.android.confluence.core.app.getAccountComponentResolver
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider
import com.atlassian.android.confluence.core.feature.tree.di.SpaceListConfiguration
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.di.treeComponentFrom
import com.atlassian.android.confluence.core.feature.tree.page.DefaultCreatePageOpener
import com.atlassian.android.confluence.core.feature.tree.page.ViewPageActivityPageOpener
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

/**
 * Hosts the Tree feature, either to choose a new location for a page or draft being moved,
 * or to show a page within its tree.
 */
class LocationActivity : ScopedActivity<AccountComponent, Unit>() {

    override val scopeResolver: ScopeResolver<Root, Any, AccountComponent, Unit> = getAccountComponentResolver()
    /**
     * Set only in onScopeAvailable. onCreate reads it after super.onCreate, so the layout is
     * inflated only if the scope was delivered by then; otherwise no content view is set.
     */
    private var scopeAvailable = false

    private lateinit var binding: ActivityLocationNewBinding

    /**
     * Assigned by whichever set-up method onScopeAvailable runs. Reading it earlier, for example
     * through getSystemService, throws because it is lateinit.
     */
    lateinit var treeComponent: TreeComponent

    /**
     * Throws IllegalArgumentException when the draft extra is absent; only the draft set-up reads
     * it, and that branch is chosen only when the extra exists.
     */
    private val draftKey get() = requireNotNull(intent.getStringExtra(".DRAFT_PAGE_EXTRA")) { "Missing Required extra .DRAFT_PAGE_EXTRA" }
    private val spaceKey get() = requireNotNull(intent.getStringExtra(SPACE_KEY)) { "Missing Required extra $SPACE_KEY" }
    /**
     * -1 marks a missing id, so an intent built without PAGE_ID yields null here rather than -1.
     */
    private val pageId get() = intent.getLongExtra(PAGE_ID, -1).takeUnless { it == -1L }
    /**
     * Non-null view of pageId for the move-page mode; throws IllegalArgumentException naming the
     * extra when it is missing.
     */
    private val requiredPageId get() = requireNotNull(pageId) { "Missing required extra $PAGE_ID" }

    /**
     * Defaults to true when the extra is absent, so only an explicit false selects view mode.
     */
    private val isMovingPageRequest: Boolean get() = intent.getBooleanExtra(MOVE_PAGE_REQUEST, true)

    private val movingDraft: Boolean get() = intent.getStringExtra(".DRAFT_PAGE_EXTRA") != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (scopeAvailable) {
            binding = ActivityLocationNewBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
    }

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        scopeAvailable = true

        // Draft wins over page within the move case. getMoveDraftRequest sets MOVE_PAGE_REQUEST
        // true plus the draft key, so it takes the first branch. getMovePageRequest takes the
        // second, and getViewPageInTreeRequest, with false, falls to else.
        when {
            isMovingPageRequest && movingDraft -> setUpTreeComponentForMovingDraft(environment)
            isMovingPageRequest -> setUpTreeComponentForMovingPage(environment)
            else -> setUpTreeComponentForViewingPageInTree(environment)
        }
    }

    private fun setUpTreeComponentForMovingPage(environment: AccountComponent) {
        treeComponent = treeComponentFrom(this, environment) {
            TreeConfiguration(
                initialLocationProvider = object : InitialLocationProvider {
                    // Evaluated when the tree asks for its start location, so a missing page id
                    // throws there, not during set-up.
                    override suspend fun initialLocation(): InitialLocationProvider.LocationResult {
                        return InitialLocationProvider.LocationResult.Page(requiredPageId, spaceKey)
                    }
                },
                spaceListConfiguration = SpaceListConfiguration(allowSpaceChanges = true),
                allowSpaceCreation = false,
                // the tree's own toolbar: its navigation button runs the callback that each set-up adds
                showToolbar = true,
                createPageOpener = DefaultCreatePageOpener(),
                locationSelectionHandler = environment.draftLocationSelectionHandlerFactory.build(requiredPageId),
                allowContextualPageCreateWithinPageTree = false,
                allowDragDrop = false
            )
        }
        // Fragments this manager creates from now on come from the tree component's factory; set
        // here, before onCreate inflates the layout.
        supportFragmentManager.fragmentFactory = treeComponent.treeFragmentFactory()
        // Leaving through the tree toolbar reports RESULT_CANCELED, so the caller can tell no new
        // location was chosen.
        treeComponent.configuration().addToolbarNavigationCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finishAfterTransition()
        }
    }

    /**
     * Same shape as the page move, but both the start location and the selection handler are keyed
     * by the draft key instead of a page id.
     */
    private fun setUpTreeComponentForMovingDraft(environment: AccountComponent) {
        treeComponent = treeComponentFrom(this, environment) {
            TreeConfiguration(
                initialLocationProvider = environment.draftInitialLocationProviderFactory.build(draftKey),
                spaceListConfiguration = SpaceListConfiguration(allowSpaceChanges = true),
                allowSpaceCreation = false,
                // the tree's own toolbar: its navigation button runs the callback that each set-up adds
                showToolbar = true,
                createPageOpener = DefaultCreatePageOpener(),
                locationSelectionHandler = environment.draftLocationSelectionHandlerFactory.build(draftKey),
                allowContextualPageCreateWithinPageTree = false,
                allowDragDrop = false
            )
        }
        // Installs the draft tree's fragment factory before onCreate inflates the layout.
        supportFragmentManager.fragmentFactory = treeComponent.treeFragmentFactory()
        treeComponent.configuration().addToolbarNavigationCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finishAfterTransition()
        }
    }

    private fun setUpTreeComponentForViewingPageInTree(environment: AccountComponent) {
        treeComponent = treeComponentFrom(this, environment) {
            TreeConfiguration(
                initialLocationProvider = object : InitialLocationProvider {
                    override suspend fun initialLocation(): InitialLocationProvider.LocationResult {
                        // pageId may be null here, when the intent came from
                        // getViewPageInTreeRequest without an id; only the space key then locates
                        // the tree.
                        return InitialLocationProvider.LocationResult.Page(pageId, spaceKey)
                    }
                },
                spaceListConfiguration = SpaceListConfiguration(allowSpaceChanges = false),
                allowSpaceCreation = false,
                // the tree's own toolbar: its navigation button runs the callback that each set-up adds
                showToolbar = true,
                pageOpener = ViewPageActivityPageOpener(),
                createPageOpener = DefaultCreatePageOpener(),
                locationSelectionHandler = null,
                allowContextualPageCreateWithinPageTree = false,
                allowDragDrop = false
            )
        }
        supportFragmentManager.fragmentFactory = treeComponent.treeFragmentFactory()
        treeComponent.configuration().addToolbarNavigationCallback(this) {
            // View mode sets no result; it just closes.
            finishAfterTransition()
        }
    }

    /**
     * When the account scope closes, the activity simply finishes.
     */
    override fun onScopeClosed(closeReason: CloseReason<Unit>): OnScopeClosedAction = OnScopeClosedAction.JustFinish

    /**
     * Lets code that asks this context for the Dagger service get the tree component; all other
     * names go to the platform.
     */
    override fun getSystemService(name: String) = if (DaggerService.SERVICE_NAME == name) treeComponent else super.getSystemService(name)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_fragment_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishAfterTransition()
                return true
            }
            // Requires the fragment with id treeFragment to be a RefreshableFragment; the cast
            // throws if it is missing or of another type.
            R.id.refresh_action -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.treeFragment) as RefreshableFragment
                fragment.refresh()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val PAGE_ID = "page_id"
        private const val SPACE_KEY = "space_key"

        private const val MOVE_PAGE_REQUEST = "move_page_request"

        /**
         * Move-page intent: the page id and space key are both required by that mode.
         */
        fun getMovePageRequest(src: Context, pageId: Long, spaceKey: String) =
            Intent(src, LocationActivity::class.java)
                .putExtra(MOVE_PAGE_REQUEST, true)
                .putExtra(SPACE_KEY, spaceKey)
                .putExtra(PAGE_ID, pageId)

        /**
         * Move-draft intent: only the draft key is set; the space key and page id are not needed
         * in this mode.
         */
        fun getMoveDraftRequest(src: Context, draftKey: String) =
            Intent(src, LocationActivity::class.java)
                .putExtra(MOVE_PAGE_REQUEST, true)
                .putExtra(".DRAFT_PAGE_EXTRA", draftKey)

        /**
         * View intent: PAGE_ID is added only when pageId is non-null, which pageId later reads
         * back as null.
         */
        fun getViewPageInTreeRequest(src: Context, pageId: Long?, spaceKey: String) =
            Intent(src, LocationActivity::class.java).putExtra(MOVE_PAGE_REQUEST, false)
                .putExtra(SPACE_KEY, spaceKey)
                .apply { if (pageId != null) putExtra(PAGE_ID, pageId) }
    }
}
