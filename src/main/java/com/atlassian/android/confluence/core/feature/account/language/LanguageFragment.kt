/*
 * Shows the supported languages in a list and drives the screen with a Mobius loop. The base
 * fragment builds the loop from the injected builder and gives it a consumer for view effects. The
 * init function turns the starting Init state into LoadingLanguages and fires a screen-shown
 * analytics effect and a language load. Row taps, back presses and toolbar up presses become
 * events. Render fills the list only once the state is LoadedLanguages, and view effects come back
 * to navigate or to open the system locale settings.
 */
package com.atlassian.android.confluence.core.feature.account.language

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageAdapter
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageItem
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState
import com.atlassian.android.confluence.core.feature.account.language.model.sortLanguages
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

class LanguageFragment(
    loopBuilder: @JvmSuppressWildcards Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>,
    private val messageDelegate: MessageDelegate,
    private val appBarConfiguration: AppBarConfiguration
) : MobiusBaseFragment<LanguageState, LanguageEvent, LanguageEffect, LanguageViewEffect>(
    loopBuilder,
    { model, _ ->
        if (model == LanguageState.Init) {
            // Only Init starts loading. Any other model goes through the else branch unchanged and
            // with no effects, so the load and the screen-shown event are not repeated for it.
            First.first(
                LanguageState.LoadingLanguages,
                setOf(
                    LanguageAnalyticsEffect.ScreenShown(Screen.LanguageScreen.name),
                    LanguageEffect.LoadLanguage
                )
            )
        } else {
            First.first(model)
        }
    }
) {

    // The adapter lives as long as the fragment instance. Its click callback turns a tapped row
    // into a LanguageSelected event.
    private val languageAdapter = LanguageAdapter(this::doOnClick)
    // Held in a field and attached to the RecyclerView in onCreateView.
    private val languageLayoutManager = LinearLayoutManager(context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_language, container, false)

        fragmentView.findViewById<RecyclerView>(R.id.language_rv).apply {
            layoutManager = languageLayoutManager
            // Tells the RecyclerView that content changes do not alter its own size, so it can
            // skip relayout of the view itself.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(this@LanguageFragment.context, DividerItemDecoration.VERTICAL))
            adapter = languageAdapter
        }

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMessageDelegate(messageDelegate)
        setUpToolbar()

        // just consume back press and allow the handler to decide what to do
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The update function decides between NavigateBack and any other effect. While this
            // callback is registered with the fragment's lifecycle, the default back handling does
            // not run.
            dispatchEvent(LanguageEvent.BackPressed)
        }
    }

    private fun setUpToolbar() {
        val toolbar: Toolbar = requireView().findViewById<PaddingCorrectionToolbar>(R.id.title_tb)
        val navController = findNavController()
        // setupWithNavController installs its own navigation click listener. The listener set
        // below replaces it, so up presses go through the loop as UpPressed and do not navigate
        // directly.
        toolbar.setupWithNavController(navController, appBarConfiguration)
        toolbar.title = getString(R.string.settings_item_language)
        toolbar.setNavigationOnClickListener {
            dispatchEvent(LanguageEvent.UpPressed)
        }
    }

    private fun doOnClick(item: LanguageItem) {
        // Sends the underlying language model, not the display item, so the update logic never
        // sees resolved strings.
        dispatchEvent(LanguageEvent.LanguageSelected(item.backingModel))
    }

    override fun startModel(savedInstanceState: Bundle?): LanguageState {
        return LanguageState.Init
    }

    // States other than LoadedLanguages leave the current list untouched, including while loading.
    override fun render(model: LanguageState) {
        if (model is LanguageState.LoadedLanguages) {
            languageAdapter.submitList(model.getOrderedListOfLanguages())
        }
    }

    // exhaustive makes the when an expression that must cover every LanguageViewEffect subtype. A
    // new subtype then fails to compile until it is handled here.
    override fun handleViewEffect(viewEffect: LanguageViewEffect) {
        when (viewEffect) {
            is LanguageViewEffect.NavigateUp -> findNavController().navigateUp()
            is LanguageViewEffect.NavigateBack -> findNavController().popBackStack()
            is LanguageViewEffect.OpenDeviceLanguageSettings -> startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        }.exhaustive()
    }

    // Each supported language becomes a row with its title and description resolved from string
    // resources. It is checked only when it equals selectedLanguage, so with three supported
    // languages and one selected, exactly one row is checked, or none if the selection is not in
    // the list. sortLanguages then orders the rows.
    private fun LanguageState.LoadedLanguages.getOrderedListOfLanguages(): List<LanguageItem> {
       return supportedLanguages.map {
            LanguageItem(
                getString(it.title),
                getString(it.description),
                it == selectedLanguage,
                it
            )
        }.sortLanguages()
    }

    // Detaches the layout manager from the old list before delegating to the base class. The
    // adapter and layout manager fields outlive the view.
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.language_rv)?.layoutManager = null
        super.onDestroyView()
    }
}
