/*
 * Runs the theme settings screen as a Mobius fragment. Taps on the three theme rows and back or up
 * presses become ThemeEvents sent through dispatchEvent, and each new ThemeState comes back
 * through render, which checks the row that matches the loaded theme. View effects from the loop
 * either navigate or apply the chosen night mode through AppCompatDelegate. The loop starts from
 * Init, and the init function swaps that for LoadingTheme while emitting an analytics effect and a
 * request to load the saved theme. Views are looked up by id on every use, so these calls need the
 * fragment's view to exist.
 */
package com.atlassian.android.confluence.core.feature.account.theme

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect.ApplyTheme
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect.NavigateBack
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect.NavigateUp
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent.BackPressed
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent.DarkThemeButtonClicked
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent.LightThemeButtonClicked
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent.SystemThemeButtonClicked
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent.UpPressed
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState.Init
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState.LoadingTheme
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemRadioButtonView
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.spotify.mobius.First.first
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

/**
 * The lambda passed to the base class is the loop's init function. On Init it returns LoadingTheme
 * along with the screen-shown analytics effect and the request to load from preferences. Any other
 * model starts unchanged and with no effects, so neither effect is sent again for it.
 */
class ThemeFragment(
        loopBuilder: Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>,
        private val messageDelegate: MessageDelegate,
        private val appBarConfiguration: AppBarConfiguration
) : MobiusBaseFragment<ThemeState, ThemeEvent, ThemeEffect, ThemeViewEffect>(
        loopBuilder,
        { mode, _ ->
            when (mode) {
                is Init -> first(
                        LoadingTheme,
                        setOf(ThemeAnalyticsEffect.ThemeSettingsScreenShown, ThemeEffect.LoadThemeFromPrefs)
                )
                else -> first(mode)
            }
        }
) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_theme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachMessageDelegate(messageDelegate)

        setUpToolbar()

        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle. While it is active, back presses reach the loop as BackPressed instead of the
        // default handling, and handleViewEffect pops the back stack on NavigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            dispatchEvent(BackPressed)
        }

        // Each row sends its event from a plain click here and also, through
        // attachEventListenerToRadioButton below, from a check change the user makes.
        requireView().findViewById<SettingsItemRadioButtonView>(R.id.light_theme_btn).setOnClickListener {
            dispatchEvent(LightThemeButtonClicked)
        }

        requireView().findViewById<SettingsItemRadioButtonView>(R.id.dark_theme_btn).setOnClickListener {
            dispatchEvent(DarkThemeButtonClicked)
        }

        requireView().findViewById<SettingsItemRadioButtonView>(R.id.system_theme_btn).setOnClickListener {
            dispatchEvent(SystemThemeButtonClicked)
        }

        attachEventListenerToRadioButton(requireView().findViewById(R.id.light_theme_btn), LightThemeButtonClicked)
        attachEventListenerToRadioButton(requireView().findViewById(R.id.dark_theme_btn), DarkThemeButtonClicked)
        attachEventListenerToRadioButton(requireView().findViewById(R.id.system_theme_btn), SystemThemeButtonClicked)

    }

    // setupWithNavController runs first. The title and navigation listener set after it replace
    // the ones it installed, so an up tap becomes UpPressed for the loop instead of navigating
    // directly.
    private fun setUpToolbar() {
        requireView().findViewById<PaddingCorrectionToolbar>(R.id.title_tb).let { toolbar ->
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            toolbar.title = getString(R.string.settings_item_theme)
            toolbar.setNavigationOnClickListener {
                dispatchEvent(UpPressed)
            }
        }
    }

    // isPressed filters out programmatic changes. When render calls setChecked, isPressed is
    // false, so drawing the state never sends an event back into the loop. Unchecking is ignored
    // too: only the row that becomes checked dispatches its event.
    private fun attachEventListenerToRadioButton(settingsItemRadioButtonView: SettingsItemRadioButtonView, themeEvent: ThemeEvent) {
        settingsItemRadioButtonView.onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && isChecked) {
                dispatchEvent(themeEvent)
            }
        }
    }

    // Always starts at Init. The init function turns this into LoadingTheme before the first
    // render.
    override fun startModel(savedInstanceState: Bundle?): ThemeState {
        return ThemeState.Init
    }

    // Only LoadedTheme touches the buttons. LoadingTheme and any other state leave them as they
    // were.
    override fun render(model: ThemeState) {
        if (model is ThemeState.LoadedTheme) {
            setThemeButtonStates(model.theme)
        }
    }

    // Each row is set to whether it matches, so exactly one is checked. For example, DARK gives
    // light false, dark true and system false.
    private fun setThemeButtonStates(theme: Theme) {
        setLightThemeButtonState(theme == Theme.LIGHT)
        setDarkThemeButtonState(theme == Theme.DARK)
        setSystemThemeButtonState(theme == Theme.SYSTEM)
    }

    private fun setLightThemeButtonState(isChecked: Boolean) {
        requireView().findViewById<SettingsItemRadioButtonView>(R.id.light_theme_btn).isChecked = isChecked
    }

    private fun setDarkThemeButtonState(isChecked: Boolean) {
        requireView().findViewById<SettingsItemRadioButtonView>(R.id.dark_theme_btn).isChecked = isChecked
    }

    private fun setSystemThemeButtonState(isChecked: Boolean) {
        requireView().findViewById<SettingsItemRadioButtonView>(R.id.system_theme_btn).isChecked = isChecked
    }

    // exhaustive makes the when an expression, so a new ThemeViewEffect subtype left unhandled
    // fails to compile.
    override fun handleViewEffect(viewEffect: ThemeViewEffect) {
        when (viewEffect) {
            NavigateBack -> findNavController().popBackStack()
            NavigateUp -> findNavController().navigateUp()
            is ApplyTheme -> {
                applyTheme(viewEffect.newTheme)
            }
        }.exhaustive
    }

    // setDefaultNightMode sets the mode for the whole app, not just this screen.
    private fun applyTheme(theme: Theme) {
        val mode = when (theme) {
            Theme.SYSTEM -> setSystemThemeMode()
            Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    // On API 29 (Q) and up, the app follows the system dark setting. Below that,
    // MODE_NIGHT_AUTO_BATTERY turns dark on while battery saver is active.
    private fun setSystemThemeMode(): Int = if (SDK_INT >= Build.VERSION_CODES.Q) {
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    } else {
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    }

    // Only calls super. No view is held in a field, since every lookup goes through requireView.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
