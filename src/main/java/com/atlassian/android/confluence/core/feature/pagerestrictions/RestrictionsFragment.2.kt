/*
 * Runs the page-restrictions screen as a Mobius loop: it starts from an empty state, the initial
 * effects load the draft's restrictions, and the loop then calls render with each new state. Taps
 * on the radio buttons, the done button, the toolbar close icon and the back button are sent into
 * the loop as events. One-off view effects come back through handleViewEffect, which navigates
 * away, queues snackbars or shows the full-screen error. A saved change is reported to the calling
 * screen through an activity-scoped view model. Every view access goes through the binding, which
 * only exists between onCreateView and onDestroyView.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.transition.Slide
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.feature.pagerestrictions.databinding.FragmentRestrictionsBinding
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsResultViewModel
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsViewEffect
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

/**
 * The init lambda reads the draft key from the fragment arguments. With a key, the loop's first
 * effects load that draft's restrictions and log the Shown analytics event. Without one, the only
 * effect is FullScreenError, so the screen goes straight to the error view.
 */
class RestrictionsFragment constructor(
    loopBuilder: Function<Consumer<RestrictionsViewEffect>,
        MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>,
    private val messageDelegate: MessageDelegate
) : MobiusBaseFragment<RestrictionsState, RestrictionsEvent, RestrictionsEffect, RestrictionsViewEffect>(
        loopBuilder,
        { state, params ->
            params.arguments?.getString(".DRAFT_PAGE_EXTRA")
                ?.let { First.first(state, setOf(RestrictionsEffect.LoadRestriction(it), RestrictionsAnalyticsEffect.Shown)) }
                ?: First.first(state, setOf(RestrictionsViewEffect.FullScreenError)).also {
                    // This runs through also, so the breadcrumb is recorded only in the
                    // missing-key branch and the First value is still returned unchanged.
                    Sawyer.safe.recordBreadcrumb("No draftkey found.")
                }
        },
    ) {

    companion object {
        /**
         * Used only as the log tag when a draft has no metadata.
         */
        private const val RESTRICTIONS_TAG = "RestrictionsFragment"
    }

    private var _binding: FragmentRestrictionsBinding? = null
    // The non-null assertion throws if the binding is read before onCreateView or after
    // onDestroyView.
    private val binding get() = _binding!!

    // There are two adapter types for four lists: edit users, edit groups, read-only users and
    // read-only groups, all shown by one RecyclerView.
    private lateinit var editUserAccessAdapter: UserRestrictionsAdapter
    private lateinit var editGroupAccessAdapter: GroupRestrictionsAdapter
    private lateinit var readonlyUserAccessAdapter: UserRestrictionsAdapter
    private lateinit var readonlyGroupAccessAdapter: GroupRestrictionsAdapter
    private lateinit var adapter: MultiAdapter

    // Scoped to the activity, so the result outlives this fragment after it is popped and the
    // previous screen can read it.
    private val resultViewModel: RestrictionsResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRestrictionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    // setupAdapters must run before setupLayout, because setupLayout reads the lateinit adapter
    // and would throw if it were not yet set.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonListeners()
        setupAdapters()
        setupLayout()
        setupToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Ensure that when the hardware back button is pressed, we use the OnBackPressedDispatcher and do not
        // do a standard Activity.finish().
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback is registered with this fragment as its lifecycle owner, so it only
            // intercepts back presses while the fragment is active.
            dispatchEvent(RestrictionsEvent.BackPressed)
        }
    }

    private fun setupToolbar() {
        with(
            binding.titleTb
        ) {
            title = getString(R.string.restrictions_title)
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
            navigationContentDescription = requireContext().getString(R.string.close)
            setNavigationOnClickListener {
                // Closing from the toolbar sends FinishNoUpdate, which is a different event from
                // the hardware back press.
                dispatchEvent(RestrictionsEvent.FinishNoUpdate)
            }
        }
    }

    private fun setupButtonListeners() {
        // Only the newly checked button sends an event, so one switch sends a single
        // RestrictionChanged. These listeners also fire when render sets isChecked itself.
        binding.noRestriction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dispatchEvent(RestrictionsEvent.RestrictionChanged(PageRestrictionType.PUBLIC))
            }
        }

        binding.privateRestriction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dispatchEvent(RestrictionsEvent.RestrictionChanged(PageRestrictionType.PRIVATE))
            }
        }

        binding.doneTv.setOnClickListener {
            dispatchEvent(RestrictionsEvent.SaveRestriction)
        }
    }

    private fun setupAdapters() {
        editUserAccessAdapter = UserRestrictionsAdapter()
        editGroupAccessAdapter = GroupRestrictionsAdapter()
        readonlyUserAccessAdapter = UserRestrictionsAdapter()
        readonlyGroupAccessAdapter = GroupRestrictionsAdapter()

        // The order of the adapters here sets the order of the sections in the list.
        adapter = MultiAdapter(
            editUserAccessAdapter,
            editGroupAccessAdapter,
            readonlyUserAccessAdapter,
            readonlyGroupAccessAdapter
        )
    }

    private fun setupLayout() {
        val layoutManager = LinearLayoutManager(context)
        binding.userRv.layoutManager = layoutManager
        // Fixed size tells the RecyclerView that item changes do not alter its own dimensions.
        binding.userRv.setHasFixedSize(true)
        binding.userRv.adapter = adapter
    }

    override fun startModel(savedInstanceState: Bundle?): RestrictionsState {
        // The empty state is only a placeholder until the LoadRestriction effect brings in the
        // real draft.
        return RestrictionsState()
    }

    override fun render(model: RestrictionsState) {
        // exhaustive makes this when an expression, so a new progress subtype has to be handled
        // here before the code compiles.
        when (model.progress) {
            is RestrictionsState.RestrictionsStateProgress.Loading -> showLoading()
            is RestrictionsState.RestrictionsStateProgress.UserInput -> handleUserInputState(model)
            is RestrictionsState.RestrictionsStateProgress.Saving -> {
                // During Saving the done button and the radios are locked. The loading indicator
                // is not shown again.
                binding.doneTv.isEnabled = false
                disableEditingRestrictions()
            }
        }.exhaustive()
    }

    private fun handleUserInputState(model: RestrictionsState) {
        hideLoading()
        // Editing is enabled unconditionally to undo a lock left over from Saving.
        // checkIfRestrictionsDisabled then runs last, so it has the final say and can lock the
        // controls again.
        enableEditingRestrictions()
        binding.doneTv.isEnabled = true

        // Any restriction type other than PUBLIC takes the private branch.
        if (PageRestrictionType.PUBLIC == model.draftPage.pageRestrictionType) {
            showPublicRestrictions()
        } else {
            showPrivateRestrictions(model)
        }

        checkIfRestrictionsDisabled(model)
    }

    private fun showLoading() {
        with(ViewUtils) {
            setVisibility(View.VISIBLE, binding.loadingPb)
            setVisibility(View.GONE, binding.restrictionsLl, binding.accessLl)
        }
    }

    private fun hideLoading() {
        with(ViewUtils) {
            setVisibility(View.GONE, binding.loadingPb)
            // The transition starts before the visibility change so that the change animates as a
            // slide inside the root view.
            TransitionManager.beginDelayedTransition(
                binding.restrictionsRootV,
                Slide()
            )
            setVisibility(View.VISIBLE, binding.restrictionsLl, binding.accessLl)
        }
    }

    private fun showPublicRestrictions() {
        // Hiding the access section leaves the adapters holding their previous items.
        binding.accessLl.visibility = View.GONE
        binding.noRestriction.isChecked = true
        binding.privateRestriction.isChecked = false
    }

    private fun showPrivateRestrictions(model: RestrictionsState) {
        binding.privateRestriction.isChecked = true
        binding.noRestriction.isChecked = false

        // Update Adapters
        readonlyGroupAccessAdapter.setItems(model.draftPage.readGroupRestrictions)
        // All four lists are refreshed on every render in the private state.
        readonlyUserAccessAdapter.setItems(model.draftPage.readUserRestrictions)
        editUserAccessAdapter.setItems(model.draftPage.updateUserRestrictions)
        editGroupAccessAdapter.setItems(model.draftPage.updateGroupRestrictions)

        // When shouldAnimate is true the section fades in and slides. When it is false it just
        // appears.
        if (model.shouldAnimate) {
            ViewAnimations.fadeInViews(binding.accessLl)
            ViewAnimations.runTranslateAnimation(binding.accessLl, 1)
        } else {
            binding.accessLl.visibility = View.VISIBLE
        }
    }

    private fun checkIfRestrictionsDisabled(model: RestrictionsState) {
        val metadata = model.draftPage.draftMetadata
        // Without metadata there is no editRestrictions flag to check, so the screen logs the
        // draft and replaces its content with the fatal error.
        if (metadata == null) {
            Sawyer.unsafe.e(
                RESTRICTIONS_TAG,
                "Cannot determine if user can edit page or not. draftPage: [%s]",
                model.draftPage
            )
            showFullscreenError(
                R.drawable.ic_empty_error,
                R.string.publish_page_fatal_heading,
                R.string.publish_page_fatal_body
            )
        } else {
            // Free tenants and users without edit permission cannot change restrictions, so show the disabled message
            if (model.isFreeEditionTenant || !metadata.editRestrictions) {
                // noPermissionLl is shown only here. It is hidden again by
                // enableEditingRestrictions on the next render that allows editing.
                binding.noPermissionLl.visibility = View.VISIBLE
                disableEditingRestrictions()
                updateDisabledMessage(model)
            } else {
                enableEditingRestrictions()
            }
        }
    }

    private fun disableEditingRestrictions() {
        // The overlay covers the access lists while the radios are disabled. This method leaves
        // the permission message alone.
        binding.disabledOverlayV.visibility = View.VISIBLE
        binding.noRestriction.isEnabled = false
        binding.privateRestriction.isEnabled = false
    }

    private fun enableEditingRestrictions() {
        // Hides both the permission message and the overlay in one call.
        ViewUtils.setVisibility(View.GONE, binding.noPermissionLl, binding.disabledOverlayV)
        binding.noRestriction.isEnabled = true
        binding.privateRestriction.isEnabled = true
    }

    private fun updateDisabledMessage(model: RestrictionsState) {
        if (model.isFreeEditionTenant) {
            // The movement method is needed so that links in the HTML text can be tapped.
            binding.restrictionsDisabledMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.restrictionsDisabledMessage.text = getFreeRestrictedMessage()
        } else {
            binding.restrictionsDisabledMessage.setText(R.string.restrictions_disabled_no_permissions)
        }
    }

    private fun getFreeRestrictedMessage(): Spanned =
        HtmlCompat.fromHtml(getString(R.string.restrictions_disabled_free_edition), HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun handleViewEffect(viewEffect: RestrictionsViewEffect) {
        when (viewEffect) {
            is RestrictionsViewEffect.SnackbarError -> showSnackbarError(viewEffect)
            // FinishNoUpdate and NavigateUp navigate up, while NavigateBack pops the back stack.
            // None of these three sets a result.
            RestrictionsViewEffect.FinishNoUpdate -> findNavController().navigateUp()
            RestrictionsViewEffect.FinishRestrictionsUpdate -> navigateBackWithResult()
            RestrictionsViewEffect.FullScreenError ->
                showFullscreenError(R.drawable.ic_empty_error, R.string.publish_page_fatal_heading, R.string.publish_page_fatal_body)
            RestrictionsViewEffect.NavigateBack -> {
                findNavController().popBackStack()
            }
            RestrictionsViewEffect.NavigateUp -> {
                findNavController().navigateUp()
            }
        }
    }

    private fun navigateBackWithResult() {
        // The result is set before the pop so it is already there when the previous destination
        // resumes.
        resultViewModel.setResult(true)
        findNavController().popBackStack()
    }

    private fun showSnackbarError(viewEffect: RestrictionsViewEffect.SnackbarError) {
        val message = viewEffect.message
        // The message is turned into text with the current context and queued, so it appears
        // whenever the delegate shows its next message.
        messageDelegate.addToDisplayQueue(SnackbarMessage(message.getMessage(requireContext())))
    }

    private fun showFullscreenError(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int) {
        with(ViewUtils) {
            // The content, the loading indicator and the done button are all hidden. The toolbar
            // stays visible, so the close icon still works.
            setVisibility(View.GONE, binding.restrictionsLl, binding.loadingPb, binding.accessLl, binding.doneTv)

            with(binding.errorV) {
                bind(image, heading, body)
                setVisibility(View.VISIBLE, this)
            }
        }
    }
}
