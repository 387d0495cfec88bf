/*
 * Shows and edits a draft page's view and edit restrictions on a Mobius loop. Widget actions
 * become RestrictionsEvents, and render redraws each RestrictionsState as a loading, public or
 * private layout. The starter at the bottom of the file reads the draft key from the arguments and
 * asks for LoadRestriction plus an analytics effect, or starts with a FullScreenError effect
 * instead. View effects drive navigation, and finishing with an update sets a flag on an
 * activity-scoped view model before popping. Editing is switched off for free edition tenants or
 * when the draft metadata forbids editing restrictions.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.transition.Slide
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.addCallback
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsAnalyticsEffect
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsResultViewModel
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsState
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.mobius.InitParams
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import kotlinx.android.synthetic.main.fragment_restrictions.*

class RestrictionsFragment(
    loopBuilder: Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>,
    private val appBarConfiguration: AppBarConfiguration
) : MobiusBaseFragment<RestrictionsState, RestrictionsEvent, RestrictionsEffect, RestrictionsViewEffect>(
    loopBuilder, createModelStarter()
) {

    // Scoped to the activity, so a result written here can still be read by another fragment of
    // the same activity after this one is popped.
    private val model: RestrictionsResultViewModel by activityViewModels()

    // The edit adapters hold update restrictions and the read-only adapters hold read
    // restrictions, each split into users and groups.
    private lateinit var editUserAccessAdapter: UserRestrictionsAdapter
    private lateinit var editGroupAccessAdapter: GroupRestrictionsAdapter
    private lateinit var readonlyUserAccessAdapter: UserRestrictionsAdapter
    private lateinit var readonlyGroupAccessAdapter: GroupRestrictionsAdapter

    // Combines the four adapters, in the order given in setupAdapters, into the single adapter
    // used by user_rv.
    private lateinit var adapter: MultiAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_restrictions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtonListeners()
        // Must run before setupLayout, which reads the lateinit combined adapter and would throw
        // if it were not yet set.
        setupAdapters()
        setupLayout()
        setupToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this ties the callback to the fragment's lifecycle. Back presses then go to the
        // loop as an event instead of popping directly, and the loop answers with a view effect.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            dispatchEvent(RestrictionsEvent.BackPressed)
        }
    }

    private fun setupToolbar() {
        val toolbar = title_tb
        // setupWithNavController installs its own navigation click listener. The listener set
        // below replaces it, so the close icon sends FinishNoUpdate rather than navigating by
        // itself.
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        toolbar.title = getString(R.string.restrictions_title)
        toolbar.navigationIcon = requireActivity().getDrawable(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { dispatchEvent(RestrictionsEvent.FinishNoUpdate) }
    }

    private fun setupButtonListeners() {
        // Only the button that becomes checked dispatches, so one toggle sends one event.
        // setChecked calls made from render also fire these listeners whenever they change the
        // checked state.
        no_restriction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dispatchEvent(RestrictionsEvent.RestrictionChanged(PageRestrictionType.PUBLIC))
            }
        }
        private_restriction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dispatchEvent(RestrictionsEvent.RestrictionChanged(PageRestrictionType.PRIVATE))
            }
        }
        // Saving is decided by the loop, which later replies with a finishing view effect.
        done_tv.setOnClickListener { dispatchEvent(RestrictionsEvent.SaveRestriction) }
    }

    private fun setupAdapters() {
        editUserAccessAdapter = UserRestrictionsAdapter()
        editGroupAccessAdapter = GroupRestrictionsAdapter()
        readonlyUserAccessAdapter = UserRestrictionsAdapter()
        readonlyGroupAccessAdapter = GroupRestrictionsAdapter()
        adapter = MultiAdapter(
            editUserAccessAdapter,
            editGroupAccessAdapter,
            readonlyUserAccessAdapter,
            readonlyGroupAccessAdapter
        )
    }

    private fun setupLayout() {
        user_rv.apply {
            layoutManager = LinearLayoutManager(this@RestrictionsFragment.context)
            // Tells the RecyclerView that item changes do not alter its own size, so it can skip
            // relayout of the list itself.
            setHasFixedSize(true)
            adapter = this@RestrictionsFragment.adapter
        }
    }

    override fun startModel(savedInstanceState: Bundle?): RestrictionsState {
        // Starts from an empty state. The first effects come from the model starter, not from
        // here.
        return RestrictionsState()
    }

    override fun render(model: RestrictionsState) {
        val progress = model.progress
        // Only InProgress and Finished are handled, and any other progress value leaves the views
        // as they were.
        if (progress is RestrictionsState.RestrictionsStateProgress.InProgress) {
            showLoading()
        } else if (progress is RestrictionsState.RestrictionsStateProgress.Finished) {
            hideLoading()
            model.draftPage.run {
                // Any restriction type other than PUBLIC, including null, is drawn as private.
                if (PageRestrictionType.PUBLIC == pageRestrictionType) {
                    showPublicRestrictions()
                } else {
                    showPrivateRestrictions(model)
                }
            }
            // Runs after either layout is drawn, so the enabled or disabled state is applied on
            // top of both.
            checkIfRestrictionsDisabled(model)
        }
    }

    private fun showLoading() {
        ViewUtils.setVisibility(View.VISIBLE, loading_pb)
        ViewUtils.setVisibility(View.GONE, restrictions_ll, access_ll)
    }

    private fun hideLoading() {
        ViewUtils.setVisibility(View.GONE, loading_pb)
        // Starting the transition before the visibility change makes the change slide in instead
        // of appearing at once.
        TransitionManager.beginDelayedTransition(restrictions_root_v, Slide())
        ViewUtils.setVisibility(View.VISIBLE, restrictions_ll, access_ll)
    }

    private fun showPublicRestrictions() {
        // Only hides the access list, so the adapters keep whatever items they held before.
        access_ll.visibility = View.GONE
        no_restriction.setChecked(true)
        private_restriction.setChecked(false)
    }

    private fun showPrivateRestrictions(model: RestrictionsState) {
        private_restriction.setChecked(true)
        no_restriction.setChecked(false)

        // Each adapter receives its own list from the draft page, and the combined adapter shows
        // all four together.
        readonlyGroupAccessAdapter.setItems(model.draftPage.readGroupRestrictions)
        readonlyUserAccessAdapter.setItems(model.draftPage.readUserRestrictions)

        editUserAccessAdapter.setItems(model.draftPage.updateUserRestrictions)
        editGroupAccessAdapter.setItems(model.draftPage.updateGroupRestrictions)

        // With shouldAnimate true the access list fades and translates in; otherwise it just
        // becomes visible, which suits redraws that are not the first reveal.
        if (model.shouldAnimate) {
            ViewAnimations.fadeInViews(access_ll)
            ViewAnimations.runTranslateAnimation(access_ll, 1)
        } else {
            access_ll.visibility = View.VISIBLE
        }
    }

    private fun checkIfRestrictionsDisabled(model: RestrictionsState) {
        val draftPage = model.draftPage
        val draftMetadata = draftPage.draftMetadata
        // Without metadata the editing permission cannot be known. The draft is logged and the
        // whole screen is replaced by the error view.
        if (draftMetadata == null) {
            Sawyer.unsafe.e(
                "RestrictionsFragment",
                "Cannot determine if user can edit page or not. draftPage: [%s]",
                draftPage
            )
            showFullscreenError(
                R.drawable.ic_empty_error,
                R.string.publish_page_fatal_heading,
                R.string.publish_page_fatal_body
            )
        } else if (model.isFreeEditionTenant || !draftMetadata.editRestrictions) {
            // The free edition check wins over the metadata. For example, isFreeEditionTenant true
            // with editRestrictions true still disables editing and shows the free edition
            // message.
            disableEditingRestrictions()
            updateDisabledMessage(model)
        } else {
            enableEditingRestrictions()
        }
    }

    private fun disableEditingRestrictions() {
        // Both the notice and the overlay are shown, and the two buttons are also disabled so
        // their listeners cannot fire from user taps.
        ViewUtils.setVisibility(View.VISIBLE, no_permission_ll, disabled_overlay_v)
        no_restriction.isEnabled = false
        private_restriction.isEnabled = false
    }

    private fun enableEditingRestrictions() {
        // Undoes every change made in disableEditingRestrictions, since render can move between
        // the two states.
        ViewUtils.setVisibility(View.GONE, no_permission_ll, disabled_overlay_v)
        no_restriction.isEnabled = true
        private_restriction.isEnabled = true
    }

    private fun updateDisabledMessage(model: RestrictionsState) {
        if (model.isFreeEditionTenant) {
            // A LinkMovementMethod is needed for links inside the HTML text to respond to taps;
            // the plain permission message has no links.
            restrictions_disabled_message.movementMethod = LinkMovementMethod.getInstance()
            restrictions_disabled_message.text = getFreeRestrictedMessage()
        } else {
            restrictions_disabled_message.setText(R.string.restrictions_disabled_no_permissions)
        }
    }

    private fun getFreeRestrictedMessage(): Spanned {
        // The string resource is parsed as HTML in legacy mode, so its markup becomes spans in the
        // returned text.
        return HtmlCompat.fromHtml(
            getString(R.string.restrictions_disabled_free_edition),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun handleViewEffect(viewEffect: RestrictionsViewEffect) {
        // Effects not matched by any branch are ignored.
        if (viewEffect == RestrictionsViewEffect.FullScreenError) {
            showFullscreenError(
                R.drawable.ic_empty_error,
                R.string.publish_page_fatal_heading,
                R.string.publish_page_fatal_body
            )
        } else if (viewEffect == RestrictionsViewEffect.FinishNoUpdate) {
            // navigateUp follows the navigation graph's up behaviour, while NavigateBack below
            // pops the back stack directly.
            findNavController().navigateUp()
        } else if (viewEffect == RestrictionsViewEffect.FinishRestrictionsUpdate) {
            navigateBackWithResult()
        } else if (viewEffect == RestrictionsViewEffect.NavigateBack) {
            findNavController().popBackStack()
        } else if (viewEffect == RestrictionsViewEffect.NavigateUp) {
            findNavController().navigateUp()
        }
    }

    private fun navigateBackWithResult() {
        // The flag is set before popping so it is already in place when the previous destination
        // resumes and reads it.
        model.result = true
        findNavController().popBackStack()
    }

    private fun showFullscreenError(image: Int, heading: Int, body: Int) {
        // done_tv is hidden too, so nothing can be saved from the error screen.
        ViewUtils.setVisibility(View.GONE, restrictions_ll, loading_pb, access_ll, done_tv)
        error_v.bind(image, heading, body)
        ViewUtils.setVisibility(View.VISIBLE, error_v)
    }
}

// Loads the restrictions of the draft whose key is in the arguments, or shows an error when there is none.
private fun createModelStarter(): (RestrictionsState, InitParams) -> First<RestrictionsState, RestrictionsEffect> {
    // The InitParams carry the fragment's arguments, which may be null.
    return { model, bundle ->
        val draftKey = bundle.arguments?.getString(".DRAFT_PAGE_EXTRA")
        // A missing argument bundle and a missing key both take the error branch.
        draftKey?.let {
            First.first(
                model,
                setOf(RestrictionsEffect.LoadRestriction(it), RestrictionsAnalyticsEffect.Shown)
            )
        } ?: kotlin.run {
            // Records the missing key as a breadcrumb before the screen starts in the error state.
            Sawyer.safe.recordBreadcrumb("No draftkey found.")
            First.first(model, setOf(RestrictionsViewEffect.FullScreenError))
        }
    }
}
