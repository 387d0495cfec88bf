/*
 * Runs the account settings screen as the view side of a loop. Clicks and user toggles are sent in
 * as SettingsEvents, render draws each SettingsState, and handleViewEffect carries out
 * SettingsViewEffects. The view binding exists only between onCreateView and onDestroyView, and
 * render skips states that arrive outside that window. Local authentication is the one flow with
 * state of its own: authenticateWithLocalAuth records whether the prompt is meant to enable, the
 * flag is saved across recreation, and onActivityResult reads it back to report how the prompt
 * ended. Site switcher results return through the SiteSwitcherDelegate callback.
 */
package com.atlassian.android.confluence.core.feature.account.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.util.android.IntentUtils
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.databinding.FragmentSettingsBinding
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect
import com.atlassian.android.confluence.core.feature.account.settings.state.Icon
import com.atlassian.android.confluence.core.feature.account.settings.state.LanguageState
import com.atlassian.android.confluence.core.feature.account.settings.state.LocalAuthToggleState
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState
import com.atlassian.android.confluence.core.feature.account.settings.state.ThemeState
import com.atlassian.android.confluence.core.feature.account.settings.state.ToggleState
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemSwitchView
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemView
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthLauncher
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthResult
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherResult
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

/**
 * The account screen: profile, site, appearance, notification, feedback and security settings.
 * Taps and toggles become [SettingsEvent]s for the loop; each [SettingsState] comes back through
 * render, and [SettingsViewEffect]s navigate, open other apps or start local authentication.
 */
class SettingsFragment(
    private val messageDelegate: MessageDelegate,
    private val appBarConfiguration: AppBarConfiguration,
    private val appSwitcherAPI: com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>,
    private val connieSiteSwitcher: ConnieSiteSwitcher,
    private val localAuthApi: LocalAuthModuleApi,
    private val deviceSettingObserver: DeviceSettingLifeCycleObserver,
    loopBuilder: Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>
) : MobiusBaseFragment<SettingsState, SettingsEvent, SettingsEffect, SettingsViewEffect>(
    loopBuilder,
    settingsFragmentInit
), SiteSwitcherDelegate {

    companion object {
        /**
         * Request code that marks the local authentication result in onActivityResult; results
         * with any other code go to the parent class.
         */
        private const val LOCAL_AUTH_REQUEST_CODE = 4201
        /**
         * Bundle key that keeps enablingLocalAuth across recreation, so a result that arrives
         * after the fragment is rebuilt still knows what its prompt was for.
         */
        private const val KEY_ENABLING_LOCAL_AUTH = "enabling_local_auth"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated requires it, and render
     * returns early while it is null.
     */
    private var binding: FragmentSettingsBinding? = null

    /**
     * Whether the local auth prompt in flight was started to turn local auth on.
     */
    private var enablingLocalAuth = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state the flag starts false.
        enablingLocalAuth = savedInstanceState?.getBoolean(KEY_ENABLING_LOCAL_AUTH) ?: false
        // The observer is handed this fragment once per fragment instance, in onCreate, rather
        // than once for each view created.
        deviceSettingObserver.observeLifeCycleOf(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set the binding, so requireNotNull only fails if that call order
        // is broken.
        val binding = requireNotNull(binding)

        attachMessageDelegate(messageDelegate)

        with(binding.toolbar) {
            // The nav controller setup installs its own title and navigation listener, so both are
            // replaced after it: the title with the settings string and up presses with an
            // UpPressed event, which leaves navigating up to the NavigateUp effect.
            setupWithNavController(findNavController(), appBarConfiguration)
            title = getString(R.string.settings_title)
            setNavigationOnClickListener { dispatchEvent(SettingsEvent.UpPressed) }
        }

        // Registered with the view's lifecycle so the callback goes away with the view; while
        // present it replaces the default back handling with a BackPressed event, and the
        // NavigateBack effect later pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dispatchEvent(SettingsEvent.BackPressed)
        }

        // Each row only dispatches an event; what actually happens comes back as a view effect in
        // handleViewEffect.
        binding.currentSiteViewItem.setOnClickListener { dispatchEvent(SettingsEvent.CurrentSiteClicked) }
        binding.currentThemeItem.setOnClickListener { dispatchEvent(SettingsEvent.CurrentThemeClicked) }
        binding.currentLanguageItem.setOnClickListener { dispatchEvent(SettingsEvent.CurrentLanguageClicked) }
        binding.currentPushNotificationItem.setOnClickListener {
            dispatchEvent(SettingsEvent.CurrentPushNotificationPreferenceClicked)
        }
        binding.sendFeedbackItem.setOnClickListener { dispatchEvent(SettingsEvent.SendFeedbackClicked) }
        binding.rateUsItem.setOnClickListener { dispatchEvent(SettingsEvent.RateUsClicked) }
        binding.aboutItem.setOnClickListener { dispatchEvent(SettingsEvent.AboutClicked) }
        binding.appSwitcherItem.setOnClickListener { dispatchEvent(SettingsEvent.MoreAtlassianAppsClicked) }
        binding.logoutItem.setOnClickListener { dispatchEvent(SettingsEvent.LogoutClicked) }
        binding.devtoolItem.setOnClickListener { dispatchEvent(SettingsEvent.DevToolsClicked) }

        // Only changes the user makes reach the loop; render setting the switch does not.
        binding.fabricRendererItem.onUserToggled { dispatchEvent(SettingsEvent.FabricRendererToggleClicked(it)) }
        binding.shakeToSendFeedbackItem.onUserToggled { dispatchEvent(SettingsEvent.ShakeToFeedbackToggleClicked(it)) }
        binding.autoLockItem.onUserToggled { dispatchEvent(SettingsEvent.AutoLockToggleClicked(it)) }
    }

    /**
     * A change made while the switch is pressed is the user's own touch and is forwarded with its
     * new value; a click on the row itself forwards the inverse of isChecked, e.g. false while the
     * row shows on.
     */
    private fun SettingsItemSwitchView.onUserToggled(onToggled: (Boolean) -> Unit) {
        onCheckedChangedListener = android.widget.CompoundButton.OnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                onToggled(isChecked)
            }
        }
        setOnClickListener { onToggled(!isChecked) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ENABLING_LOCAL_AUTH, enablingLocalAuth)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment stays on the back
        // stack; render returns early until a new view is created.
        binding = null
    }

    /**
     * Every start, including one after recreation, begins in Init, which render draws as the
     * loading spinner.
     */
    override fun startModel(savedInstanceState: Bundle?): SettingsState = SettingsState.Init

    override fun render(model: SettingsState) {
        val binding = binding ?: return
        // Init and Loading both show only the progress bar; the settings list becomes visible once
        // a Loaded state arrives.
        when (model) {
            SettingsState.Init, SettingsState.Loading -> {
                binding.loadingPb.visibility = View.VISIBLE
                binding.constraintLayoutContainer.visibility = View.GONE
            }
            is SettingsState.Loaded -> {
                binding.loadingPb.visibility = View.GONE
                binding.constraintLayoutContainer.visibility = View.VISIBLE
                renderLoaded(binding, model)
            }
        }.exhaustive()
    }

    private fun renderLoaded(binding: FragmentSettingsBinding, model: SettingsState.Loaded) {
        with(model.settingsProfileTuple) {
            // The profile row takes its icon, name and email together from the profile tuple.
            binding.profileViewItem.bind(icon.toDrawable(), name, email)
        }
        with(model.settingsSiteTuple) {
            binding.currentSiteViewItem.setDrawable(icon.toDrawable())
            binding.currentSiteViewItem.setDescription(currentSiteName)
        }

        // Optional rows are set to hidden or visible on every render, so a row hidden by one state
        // reappears when a later state says Show.
        when (val themeState = model.themeState) {
            ThemeState.Hide -> binding.currentThemeItem.visibility = View.GONE
            is ThemeState.Show -> {
                binding.currentThemeItem.visibility = View.VISIBLE
                binding.currentThemeItem.setDescription(getString(themeState.currentTheme))
            }
        }.exhaustive()

        when (val languageState = model.languageState) {
            LanguageState.Hide -> binding.currentLanguageItem.visibility = View.GONE
            is LanguageState.Show -> {
                binding.currentLanguageItem.visibility = View.VISIBLE
                binding.currentLanguageItem.setDescription(getString(languageState.deviceLanguage.title))
            }
        }.exhaustive()

        // A null current push setting passes null to setDescription instead of looking up a
        // string.
        binding.currentPushNotificationItem.setDescription(
            model.pushNotificationState.currentPushSetting?.let { getString(it) }
        )

        binding.fabricRendererItem.render(model.fabricRendererState)
        binding.shakeToSendFeedbackItem.render(model.shakeToFeedbackState)

        // The auto lock switch has three visible forms: Show lets the user toggle it and reflects
        // the stored choice, Disable locks it in the off position and Managed locks it in the on
        // position; each form shows its state's message.
        with(binding.autoLockItem) {
            when (val localAuthState = model.localAuthState) {
                LocalAuthToggleState.Hide -> visibility = View.GONE
                is LocalAuthToggleState.Show -> {
                    visibility = View.VISIBLE
                    isSwitchEnabled = true
                    isChecked = localAuthState.enabled
                    setDescription(getString(localAuthState.message))
                }
                is LocalAuthToggleState.Disable -> {
                    visibility = View.VISIBLE
                    isSwitchEnabled = false
                    isChecked = false
                    setDescription(getString(localAuthState.message))
                }
                is LocalAuthToggleState.Managed -> {
                    visibility = View.VISIBLE
                    isSwitchEnabled = false
                    isChecked = true
                    setDescription(getString(localAuthState.message))
                }
            }.exhaustive()
        }

        binding.versionItem.text = getString(R.string.settings_version, model.appVersion)
        binding.devtoolItem.visibility = if (model.devToolsVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shared by the fabric renderer and shake to feedback rows; isChecked is set here without a
     * press, so onUserToggled does not send it back as an event.
     */
    private fun SettingsItemSwitchView.render(toggleState: ToggleState) {
        when (toggleState) {
            ToggleState.Hide -> visibility = View.GONE
            is ToggleState.Show -> {
                visibility = View.VISIBLE
                isChecked = toggleState.enabled
            }
        }.exhaustive()
    }

    /**
     * Resource icons are loaded with the current theme; loaded bitmaps are wrapped in a drawable
     * clipped to a circle.
     */
    private fun Icon.toDrawable() = when (this) {
        is Icon.DefaultRes -> resources.getDrawable(id, requireContext().theme)
        is Icon.LoadedBitmap -> RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true }
    }

    override fun handleViewEffect(viewEffect: SettingsViewEffect) {
        // Navigation effects go through the fragment's nav controller; site switching answers
        // later through onSiteSwitcherResult and local auth through onActivityResult.
        when (viewEffect) {
            SettingsViewEffect.NavigateUp -> findNavController().navigateUp()
            SettingsViewEffect.NavigateBack -> findNavController().popBackStack()
            SettingsViewEffect.ShowAboutScreen -> findNavController().navigate(R.id.aboutFragment)
            SettingsViewEffect.ShowConfluenceAppStoreListing -> showAppStoreListing()
            SettingsViewEffect.ShowNotificationPreferenceScreen ->
                findNavController().navigate(R.id.notificationSettingsFragment)
            SettingsViewEffect.ShowThemeSettingsScreen -> findNavController().navigate(R.id.themeFragment)
            SettingsViewEffect.ShowLanguageSettingsScreen -> findNavController().navigate(R.id.languageFragment)
            SettingsViewEffect.ShowSiteSwitcher -> connieSiteSwitcher.showSiteSwitcher(this)
            SettingsViewEffect.ShowDevTools -> findNavController().navigate(R.id.devToolFragment)
            // The cast requires the host activity to be an AppCompatActivity; any other host
            // throws ClassCastException here.
            SettingsViewEffect.ShowAppSwitcher ->
                appSwitcherAPI.provided.show(requireActivity() as AppCompatActivity)
            is SettingsViewEffect.AuthenticateWithLocalAuth -> authenticateWithLocalAuth(viewEffect.localAuthEnabled)
            is SettingsViewEffect.SnackbarError -> messageDelegate.addToDisplayQueue(SnackbarMessage(viewEffect.message))
        }.exhaustive()
    }

    private fun showAppStoreListing() {
        startActivity(IntentUtils.getPlayStoreLinkIntent(requireContext()))
    }

    private fun authenticateWithLocalAuth(enable: Boolean) {
        // Recorded before the prompt starts so onActivityResult can report whether this prompt was
        // meant to enable or disable local auth.
        enablingLocalAuth = enable
        val started = localAuthApi.authenticate(
            LocalAuthLauncher(this),
            LOCAL_AUTH_REQUEST_CODE,
            LocalAuthPromptInfo(title = R.string.settings_item_auto_lock)
        )
        // When the prompt cannot be started, the loop is told here at once, with the same enable
        // flag, instead of through onActivityResult.
        if (!started) {
            dispatchEvent(SettingsEvent.FailedToStartLocalAuthAuthentication(enable))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOCAL_AUTH_REQUEST_CODE) {
            // Any result code other than success, cancellation included, counts as failure; both
            // events carry the flag recorded when the prompt began, so a cancelled prompt started
            // with enable = true dispatches LocalAuthAuthenticationFailed(true).
            if (resultCode == LocalAuthResult.RESULT_AUTHENTICATION_SUCCESS) {
                dispatchEvent(SettingsEvent.LocalAuthAuthenticationSucceeded(enablingLocalAuth))
            } else {
                dispatchEvent(SettingsEvent.LocalAuthAuthenticationFailed(enablingLocalAuth))
            }
            // Handled results stop here; other request codes go to the parent class.
            return
        }
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        // The result is not acted on here but passed to the loop as an event.
        dispatchEvent(SettingsEvent.SiteSwitcherResultAvailable(siteSwitcherResult))
    }

    /**
     * Linked site data is not used by this screen, so the callback does nothing.
     */
    override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) = Unit
}
