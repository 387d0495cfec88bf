/*
 * Runs the space-creation screen as a view over a Mobius loop. Typing, the create button, the
 * keyboard's done action, the toolbar up button and system back all become SpaceCreateEvents
 * through dispatchEvent. Each new SpaceCreateState comes back through render, which drives the
 * spinner, field errors and whether the fields are enabled. One-shot SpaceCreateViewEffects arrive
 * in handleViewEffect and show snackbars, move focus, hide the keyboard, write a generated key or
 * navigate. Text-change subscriptions start in onViewCreated and are held in viewDisposables until
 * onDestroyView.
 */
package com.atlassian.android.confluence.core.feature.spacecreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateAnalyticsEffect
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateProgress
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect
import com.atlassian.android.confluence.mobius.InitParams
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import com.atlassian.android.confluence.core.common.util.ImeUtils as ImeHelper

/**
 * All dependencies come through the constructor, so the fragment has no no-arg constructor and
 * must be built by a factory that supplies them.
 */
class SpaceCreateFragment(
    loopBuilder: Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>,
    private val appBarConfiguration: AppBarConfiguration,
    private val messageDelegate: MessageDelegate
) : MobiusBaseFragment<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect, SpaceCreateViewEffect>(
    loopBuilder,
    // Starts the loop from the given model and reports the screen as shown
    { model: SpaceCreateState, _: InitParams ->
        First.first<SpaceCreateState, SpaceCreateEffect>(
            model,
            setOf(SpaceCreateAnalyticsEffect.Shown)
        )
    }
) {

    // Cleared rather than disposed in onDestroyView, so the same container can accept new
    // subscriptions if the view is created again.
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.space_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachMessageDelegate(messageDelegate)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // Must run after the view exists, because every subscription looks up its field through
        // requireView.
        observeTextChanges()

        requireView().findViewById<MaterialButton>(R.id.createButton).setOnClickListener {
            // Reads a fresh copy of both fields at click time, so the request matches what is on
            // screen right now.
            dispatchEvent(SpaceCreateEvent.CreatePressed(getCreateRequest()))
        }

        // Only the done action is consumed, by returning true; any other action returns false and
        // keeps the default handling.
        requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dispatchEvent(SpaceCreateEvent.DoneAction(getCreateRequest()))
                true
            } else false
        }

        // Set after setupWithNavController so it replaces that navigation listener, and the up
        // button goes through the loop instead of navigating directly.
        toolbar.setNavigationOnClickListener {
            dispatchEvent(SpaceCreateEvent.UpPressed)
        }

        val onBackPressedDispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Bound to this fragment as lifecycle owner, so the callback is only active while the
        // fragment is, and back presses become loop events.
        onBackPressedDispatcher.addCallback(this) {
            dispatchEvent(SpaceCreateEvent.BackPressed)
        }
    }

    private fun observeTextChanges() {
        // textChanges also emits the current text on subscription. The hasFocus check drops that
        // first value and any setText from onKeyGenerated, so only real typing sends KeyUpdated.
        viewDisposables += requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText)
            .textChanges()
            .subscribeByLoggingError {
                if (requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).hasFocus()) {
                    dispatchEvent(SpaceCreateEvent.KeyUpdated(it.toString()))
                }
            }

        viewDisposables += requireView().findViewById<SecureTextInputEditText>(R.id.nameEditText)
            .textChanges()
            .subscribeByLoggingError {
                // Each name change also sends the key text as it is now. For example, typing in
                // the name field while the key is empty sends NameUpdated(name, key = "").
                if (requireView().findViewById<SecureTextInputEditText>(R.id.nameEditText).hasFocus()) {
                    dispatchEvent(
                        SpaceCreateEvent.NameUpdated(name = it.toString(), key = "${requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).text}")
                    )
                }
            }

        // Sends both fields when the key loses focus. This also fires when hideKeyboard clears
        // focus from the key field.
        requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (!hasFocus) {
                dispatchEvent(
                    SpaceCreateEvent.KeyFocusLost(
                        name = "${requireView().findViewById<SecureTextInputEditText>(R.id.nameEditText).text}",
                        key = "${requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).text}"
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the text subscriptions so they never call requireView after the view is gone.
        viewDisposables.clear()
    }

    private fun getCreateRequest() = SpaceCreateRequest(
        key = "${requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).text}",
        name = "${requireView().findViewById<SecureTextInputEditText>(R.id.nameEditText).text}"
    )

    // Always starts from a new default state; savedInstanceState is ignored, so the fields' state
    // is not restored from the bundle.
    override fun startModel(savedInstanceState: Bundle?): SpaceCreateState = SpaceCreateState()

    override fun render(model: SpaceCreateState) {
        setProgressBarVisibility(model.progress is SpaceCreateProgress.InProgress)
        // Errors are string resource ids and exist only in UserInput. In any other progress state
        // the error is null, which clears it.
        requireView().findViewById<TextInputLayout>(R.id.nameLayout).error =
            if (model.progress is SpaceCreateProgress.UserInput) {
                model.progress.nameError?.let { requireContext().getString(it) }
            } else null

        requireView().findViewById<TextInputLayout>(R.id.keyLayout).error =
            model.progress
                .takeIf { it is SpaceCreateProgress.UserInput }
                ?.let { it as SpaceCreateProgress.UserInput }
                ?.keyError
                ?.let { requireContext().getString(it) }

        // Both fields are disabled whenever progress is not UserInput, for example while
        // InProgress.
        requireView().findViewById<TextInputLayout>(R.id.keyLayout).isEnabled = model.progress is SpaceCreateProgress.UserInput

        requireView().findViewById<TextInputLayout>(R.id.nameLayout).isEnabled = model.progress is SpaceCreateProgress.UserInput
    }

    private fun setProgressBarVisibility(visible: Boolean) {
        // Swaps the label to the R.string.empty resource while the spinner sits over the button.
        // INVISIBLE rather than GONE keeps the bar's layout space.
        requireView().findViewById<Button>(R.id.createButton).text = if (visible) getString(R.string.empty) else getString(R.string.create)
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun handleViewEffect(viewEffect: SpaceCreateViewEffect) {
        // exhaustive makes the when an expression, so adding a SpaceCreateViewEffect subtype fails
        // to compile until it is handled here.
        when (viewEffect) {
            is SpaceCreateViewEffect.SnackbarError -> showSnackbarError(viewEffect)
            is SpaceCreateViewEffect.KeyGenerated -> onKeyGenerated(viewEffect)
            SpaceCreateViewEffect.FocusName -> requireView().findViewById<TextInputLayout>(R.id.nameLayout).requestFocus()
            SpaceCreateViewEffect.FocusKey -> requireView().findViewById<TextInputLayout>(R.id.keyLayout).requestFocus()
            SpaceCreateViewEffect.HideKeyboard -> hideKeyboard()
            // navigateUp follows the graph's up hierarchy, while NavigateBack only pops the
            // current back stack entry.
            SpaceCreateViewEffect.NavigateUp -> findNavController().navigateUp()
            SpaceCreateViewEffect.NavigateBack -> findNavController().popBackStack()
        }.exhaustive()
    }

    private fun showSnackbarError(viewEffect: SpaceCreateViewEffect.SnackbarError) {
        // The message is turned into text with the current context before it is queued on the
        // shared MessageDelegate.
        viewEffect
            .message
            .getMessage(requireContext())
            .let { messageText ->
                messageDelegate.addToDisplayQueue(SnackbarMessage(messageText))
            }
    }

    private fun onKeyGenerated(viewEffect: SpaceCreateViewEffect.KeyGenerated) {
        // The key field is not focused here, so its textChanges subscription skips this value and
        // no KeyUpdated loops back.
        requireView().findViewById<SecureTextInputEditText>(R.id.keyEditText).setText(viewEffect.key)
        requireView().findViewById<TextInputLayout>(R.id.keyLayout).invalidate()
    }

    private fun hideKeyboard() {
        requireView().apply {
            // Focus is cleared before hiding the keyboard, so a focused key field still reports
            // KeyFocusLost.
            findFocus()?.clearFocus()
            ImeHelper.hideIme(this)
        }
    }
}
