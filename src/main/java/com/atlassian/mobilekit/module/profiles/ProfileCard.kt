/*
 * Shows a profile in a dialog fragment that moves between three states: loading, error and the
 * loaded profile. The arguments carry the profile id, the starting state, the action dispatch
 * strategy and two button resources. onCreate reads them and, in the loading state, starts a fetch
 * that runs only while the fragment is resumed. The fetch result switches the state through
 * updateViewMode, which writes it back into the arguments and rebuilds the container through the
 * State enum's builder function. The state and the fetched profile both live in the arguments, so
 * a recreated card renders them again without a new fetch, and button clicks go to the strategy's
 * listener before the dialog dismisses.
 */
package com.atlassian.mobilekit.module.profiles

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder.ActionDispatchStrategy
import com.atlassian.mobilekit.module.profiles.model.ProfileParcel

/**
 * ProfileCard is a Dialog based launch point for displaying profileInfo.
 *
 * You need to pass it to [androidx.fragment.app.FragmentManager] to display.
 * */
class ProfileCard : DialogFragment() {

    /**
     * Each state carries the function that inflates its content into a given container, so
     * onCreateView and updateViewMode render every state the same way.
     */
    enum class State(
        val function: (ProfileCard, LayoutInflater, ViewGroup) -> Unit
    ) {
        LOADING({ p, i, c -> p.buildLoadingView(i, c) }),
        ERROR({ p, i, c -> p.buildErrorView(i, c) }),
        OK({ p, i, c -> p.buildProfileView(i, c) });

        internal fun apply(fragment: ProfileCard, inflater: LayoutInflater, container: ViewGroup) {
            function(fragment, inflater, container)
        }
    }

    private lateinit var profileId: String
    private lateinit var state: State
    /**
     * Set only by buildProfileView and kept so releaseResources can destroy the profile view it
     * built.
     */
    private var profileViewBuilder: ProfileDialogViewBuilder? = null
    /**
     * Restored from the arguments in onCreate; isActionVisible and the click listener read it with
     * a non-null assertion.
     */
    private var profile: ProfileParcel? = null
    private lateinit var dispatcher: ActionDispatchStrategy
    private lateinit var dispatcherProvider: DispatcherProvider
    /**
     * Main-thread handler that startDisplay uses to post the fragment transaction.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing view mode defaults to LOADING; the stored string is looked up by State name.
        val state = arguments?.getString(KEY_VIEW_MODE, State.LOADING.name)?.let { State.valueOf(it) }
        val dispatchStrategy = arguments?.getParcelable<ActionDispatchStrategy>(KEY_DISPATCHER)
        val argumentProfileId = arguments?.getString(KEY_PROFILE_ID)

        // If any required argument is missing, the card goes to ERROR and stores that mode, so
        // onCreateView renders the error view.
        if (state == null || dispatchStrategy == null || argumentProfileId.isNullOrEmpty()) {
            Sawyer.safe.wtf(TITLE, IllegalStateException(), "State, dispatcher and profileID must not be null")
            this.state = State.ERROR
            arguments?.putString(KEY_VIEW_MODE, State.ERROR.name)
            return
        }

        this.state = state
        dispatcher = dispatchStrategy
        profileId = argumentProfileId

        // Uses the hosting activity's DispatcherProvider when the activity implements
        // ProfileCardDependency, otherwise a new default one; its io dispatcher runs the fetch.
        dispatcherProvider = (activity as? ProfileCardDependency)?.provideDispatcherProvider() ?: DispatcherProvider()
        profile = arguments?.getParcelable(KEY_PROFILE)
        // Only LOADING starts a fetch; OK and ERROR are rendered directly from the stored
        // arguments.
        if (state == State.LOADING) {
            loadProfile()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is removed before any content is set on the window, which
        // requestFeature requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
        return dialog
    }

    /**
     * Clears the dismiss message of a retained dialog before its view is destroyed.
     * */
    override fun onDestroyView() {
        dialog?.apply {
            if (!retainInstance) return@apply
            setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both destroy and cancel release the builder; since releaseResources nulls the field, the
        // second call does nothing.
        releaseResources()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        releaseResources()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The current state inflates its content into this root, and updateViewMode later finds
        // R.id.profileContainer in this view to swap that content.
        val v = inflater.inflate(R.layout.mk_profile_fragment_container, container, false) as ViewGroup
        state.apply(this, inflater, v)
        return v
    }

    /**
     * Start fetch profile info. The result should happen in fragment resume period when
     * the view is active.
     * */
    private fun loadProfile() = lifecycleScope.launchWhenResumed {
        // The strategy resolves the fetcher factory against this fragment; a null factory throws
        // inside the coroutine.
        val factory =
            dispatcher.getProfileFetcherFactory(this@ProfileCard) ?: throw IllegalArgumentException("factory cannot be null")

        // The loader fetches on the io dispatcher while load suspends until a Result arrives.
        val loader = ProfileLoader(factory, profileId, dispatcherProvider.io)

        // The result is handled back in lifecycleScope, whose dispatcher is the main thread, so
        // the view can be changed directly.
        when (val result = loader.load()) {
            is Result.Success -> onSuccess(result.value)
            is Result.Error -> onFailure()
        }
    }

    /**
     * Start display from the activity.
     * */
    fun startDisplay(activity: FragmentActivity) {
        // Posting to the main looper lets startDisplay be called from any thread; the transaction
        // runs on a later main-thread turn.
        uiHandler.post {
            val fm = activity.supportFragmentManager
            showAllowingStateLoss(fm, TAG)
        }
    }

    private fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        val ft = manager.beginTransaction()
        ft.add(this@ProfileCard, tag)
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost of the add being lost if that state is restored.
        ft.commitAllowingStateLoss()
    }

    private fun onSuccess(profileInfo: Profile) {
        Sawyer.safe.d(TITLE, "fetch profile success")
        // Results that arrive while the activity is finishing or changing configuration are
        // dropped, so neither the profile nor the state changes.
        if (!isValid()) return
        profile = ProfileParcel(profileInfo)
        // Storing the parcel lets a recreated card render OK without fetching again.
        arguments?.putParcelable(KEY_PROFILE, profile)
        updateViewMode(State.OK)
    }

    private fun onFailure() {
        Sawyer.safe.d(TITLE, "fetch profile fail")
        if (!isValid()) return
        updateViewMode(State.ERROR)
    }

    /**
     * Switches to the given state and rebuilds the container's content.
     * */
    private fun updateViewMode(state: State) {
        Sawyer.safe.d(TITLE, "fetch profile update $state on instance $this")
        // A call with the current state returns early, so repeating a state never rebuilds the
        // view.
        if (this.state == state) return
        this.state = state
        // The mode is written to the arguments before rendering so recreation restores it.
        arguments?.putString(KEY_VIEW_MODE, state.name)
        // Without a view yet only the state changes, and onCreateView renders it later.
        view?.let { v ->
            val container: FrameLayout = v.findViewById(R.id.profileContainer)
            container.removeAllViews()
            // The new state's builder fills the emptied container; for example, OK replaces the
            // loading view with the profile view.
            state.apply(this, requireActivity().layoutInflater, container)
            container.invalidate()
        }
    }

    private fun releaseResources() {
        profileViewBuilder?.destroy()
        profileViewBuilder = null
    }

    /**
     * Inflate loading fragment dialog view.
     * */
    internal fun buildLoadingView(inflater: LayoutInflater, container: ViewGroup?) {
        inflater.inflate(R.layout.profile_loading_view, container, true)
    }

    /**
     * Inflate error fragment dialog view.
     * */
    internal fun buildErrorView(inflater: LayoutInflater, container: ViewGroup?) {
        // The error layout is nested inside the dialog container frame, and that frame's primary
        // button is reused as a retry button.
        val view = inflater.inflate(R.layout.mk_profile_dialog_container, container, true)
        val dialogContainer = view.findViewById<FrameLayout>(R.id.dialogContainer)
        inflater.inflate(R.layout.profile_dialog_error, dialogContainer)
        view.findViewById<TextView>(R.id.profileErrorText).setText(R.string.profile_card_error_unknown)
        val posBtn: Button = view.findViewById(R.id.primaryAction)
        posBtn.apply {
            visibility = View.VISIBLE
            setText(R.string.profile_card_error_try_again)
            setOnClickListener { retryToLoad() }
        }
    }

    private fun retryToLoad() {
        // Retry first moves ERROR to LOADING so the loading view replaces the error view, then
        // fetches again.
        updateViewMode(State.LOADING)
        loadProfile()
    }

    /**
     * Inflate profile fragment dialog view.
     * */
    internal fun buildProfileView(inflater: LayoutInflater, container: ViewGroup?) {
        // Kept in a field so releaseResources can destroy it when the card is cancelled or
        // destroyed.
        profileViewBuilder = ProfileDialogViewBuilder(profile, inflater, container)
        setPosActionInternal()
        setNegActionInternal()
        profileViewBuilder?.let { b ->
            b.build(attachToContainer = true)
            b.setOrientation(inflater.context.resources.configuration.orientation)
        }
    }

    private fun setPosActionInternal() {
        // A resource of 0 means no button; otherwise the strategy's listener decides, through
        // isActionVisible, whether the action shows for this profile.
        val res = arguments?.getInt(KEY_BTN_POS, 0) ?: 0
        if (res != 0 && isActionVisible(res)) {
            profileViewBuilder?.positiveButton(res, buildOnClickListener(res, dispatcher))
        }
    }

    private fun setNegActionInternal() {
        val res = arguments?.getInt(KEY_BTN_NEG, 0) ?: 0
        if (res != 0 && isActionVisible(res)) {
            profileViewBuilder?.negativeButton(res, buildOnClickListener(res, dispatcher))
        }
    }

    private fun isActionVisible(posResId: Int): Boolean {
        // Asks the strategy's listener whether the action applies to the loaded profile; it is
        // called only while building the OK view.
        return dispatcher.getListenerForDispatch(this).isActionVisible(posResId, profile!!)
    }

    private fun buildOnClickListener(
        @IdRes actionResId: Int,
        strategy: ActionDispatchStrategy
    ): View.OnClickListener {
        return InternalListener(strategy, actionResId)
    }

    private fun isValid(): Boolean {
        // A missing activity counts as invalid, so callbacks after detach are ignored.
        return activity?.let { !(it.isFinishing || it.isChangingConfigurations) } ?: false
    }

    companion object {

        /**
         * Used by startDisplay as the fragment transaction tag.
         */
        val TAG: String = ProfileCard::class.java.simpleName

        private const val TITLE = "Profile card"

        // Parcel arguments
        private const val KEY_PROFILE_ID = "profile_id"
        /**
         * KEY_VIEW_MODE and KEY_PROFILE are also rewritten at runtime so the state survives
         * recreation.
         */
        private const val KEY_VIEW_MODE = "view_mode"
        private const val KEY_BTN_POS = "primary"
        private const val KEY_BTN_NEG = "secondary"
        private const val KEY_PROFILE = "profile"
        private const val KEY_DISPATCHER = "dispatcher"

        @Suppress("unused")
        /**
         * Create instance of ProfileCard.
         * */
        internal fun newInstance(
            profileId: String,
            strategy: ActionDispatchStrategy,
            @IdRes posActionRes: Int,
            @IdRes negActionRes: Int
        ): ProfileCard = ProfileCard().apply {
            // A new card always starts in LOADING with no stored profile.
            arguments = bundleOf(
                KEY_PROFILE_ID to profileId,
                KEY_VIEW_MODE to State.LOADING.name,
                KEY_DISPATCHER to strategy,
                KEY_BTN_POS to posActionRes,
                KEY_BTN_NEG to negActionRes
            )
        }
    }

    /**
     * An inner class so it can reach the card's isValid, profile and dismiss.
     */
    private inner class InternalListener(
        private val strategy: ProfileCardBuilder.ActionDispatchStrategy,
        @IdRes private val actionResId: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The action is dispatched only while the activity is valid, but every click dismisses
            // the card.
            if (isValid()) dispatchToListener()
            dismiss()
        }

        private fun dispatchToListener() = with(strategy) {
            getListenerForDispatch(this@ProfileCard).onProfileActionClicked(actionResId, profile!!)
        }
    }
}
