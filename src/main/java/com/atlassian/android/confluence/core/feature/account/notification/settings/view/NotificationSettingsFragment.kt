/*
 * Declares file-private request codes and a fade duration in milliseconds for custom notification
 * settings.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivityForResult
import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment
import com.atlassian.android.confluence.core.common.util.android.IntentUtils
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.COMMENTS
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.COMMENTS_ON_WATCHED_CONTENT
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.EDITS
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.LIKES
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.MENTIONS
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.NEW_PAGE_POSTS
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.SHARES
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType.TASKS
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsDetails
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.CUSTOM
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.NONE
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.QUIET
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.STANDARD
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsContract.INotificationSettingsPresenter
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsContract.INotificationSettingsView
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemRadioButtonView
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemSwitchView
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import javax.inject.Provider

private const val SELECT_NOTIFICATION_SOUND_REQ_CODE = 1
private const val OPEN_PUSH_NOTIFICATION_SETTING = 1003
private const val CUSTOM_NOTIFICATION_FADE_DURATION_IN_MS = 250L

class NotificationSettingsFragment(
    private val presenterProvider: Provider<NotificationSettingsPresenter>,
    private val msgDelegate: MessageDelegate,
    private val appBarConfiguration: AppBarConfiguration,
    private var deviceSettingObserver: DeviceSettingLifeCycleObserver
) : BaseMvpFragment<INotificationSettingsView, INotificationSettingsPresenter>(),
    INotificationSettingsView {

    companion object {
        /**
         * Request codes only need to differ from each other, because onActivityResult dispatches
         * on them.
         */
        private const val RC_RINGTONE_PICKER = 1
        private const val RC_SYSTEM_SETTINGS = 1003
    }

    private val noRingtoneSelected by stringFor(R.string.settings_notification_sound_none)
    private val customRingtoneSelected by stringFor(R.string.settings_notification_sound_custom)
    private val playSound by stringFor(R.string.settings_item_push_sound_title)

    /**
     * This is always the system default notification sound, not the user's stored choice.
     * displayAlertSettings declares a local with the same name that hides this property.
     */
    private val defaultRingtoneUri: Uri
        get() {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

    override val layoutResource: Int = R.layout.fragment_notification_settings

    /**
     * Collaborators arrive through the constructor, so only the message delegate is handed to the
     * base class here.
     */
    override fun injectDependencies() { messageDelegate = msgDelegate }

    override fun onDependenciesInjected() {
        setupActionBar()
        deviceSettingObserver.observeLifeCycleOf(this)
        val rootView = requireView()

        val parentView = rootView.findViewById<NestedScrollView>(R.id.content_sv)
        parentView.setSmoothScrollingEnabled(true)

        // From API 26 the system controls sound and vibration per notification channel. The in-app
        // sound and vibrate rows are hidden there, and a link to the channel settings is shown
        // instead.
        if (isDeviceOnOrAbove(Build.VERSION_CODES.O)) {
            setupForOreo()
        } else {
            setupForPreOreo()
        }

        attachEventListenerToSettingButton(rootView.findViewById(R.id.open_device_notification_settings_btn))

        attachEventListenersToSettingsRadioButton(
            notificationType = STANDARD,
            settingsSwitchView = rootView.findViewById(R.id.all_activity_si)
        )

        attachEventListenersToSettingsRadioButton(
            notificationType = QUIET,
            settingsSwitchView = rootView.findViewById(R.id.me_only_si)
        )

        attachEventListenersToSettingsRadioButton(
            notificationType = NONE,
            settingsSwitchView = rootView.findViewById(R.id.none_si)
        )

        attachEventListenersToSettingsRadioButton(
            notificationType = CUSTOM,
            settingsSwitchView = rootView.findViewById(R.id.custom_si)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = SHARES,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_shares)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = MENTIONS,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_mentions)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = TASKS,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_tasks)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = COMMENTS,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_comments)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = LIKES,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_likes)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = EDITS,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_edits)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = COMMENTS_ON_WATCHED_CONTENT,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_comments_on_watched_content)
        )

        attachEventListenersToCustomNotificationViews(
            customNotificationType = NEW_PAGE_POSTS,
            settingsSwitchView = rootView.findViewById(R.id.custom_notification_new_page_posts)
        )
    }

    private fun setupActionBar() {
        // findNavController throws when the fragment is not hosted by a NavController. In that
        // case the toolbar is set up as the activity's action bar instead. That fallback requires
        // the activity to be an AppCompatActivity.
        kotlin.runCatching {
            requireView().findViewById<PaddingCorrectionToolbar>(R.id.title_tb)
                .setupWithNavController(findNavController(), appBarConfiguration)
            // Tied to viewLifecycleOwner, so the back callback is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
        }.exceptionOrNull()?.run {
            // Fall back to the activity's support action bar when navigation setup fails
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(requireView().findViewById(R.id.title_tb))
                supportActionBar?.apply {
                    setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)
                    setHomeAsUpIndicator(R.drawable.ic_up)
                }
            }
        }

    }

    override fun createPresenter() = presenterProvider.get()

    override fun displayAlertSettings(settingsPrefs: SettingsPrefs) {
        // This local is the stored ringtone choice and hides the property of the same name. Null
        // means no sound was chosen.
        val defaultRingtoneUri = settingsPrefs.ringtoneUri
        val ringtone = if (defaultRingtoneUri != null) {
            RingtoneManager.getRingtone(requireContext(), defaultRingtoneUri)
        } else null

        // Order matters. A null URI shows "none". A URI that RingtoneManager cannot resolve to a
        // Ringtone shows the "custom" label. Otherwise the ringtone's own title is shown.
        val selectedSound = if (defaultRingtoneUri == null) {
            noRingtoneSelected
        } else if (ringtone == null) {
            // Custom sound is selected
            customRingtoneSelected
        } else {
            ringtone.getTitle(requireContext())
        }


        val soundSetting = requireView().findViewById<SettingsItemView>(R.id.sound_setting)
        soundSetting.bind(
            drawable = null,
            title = playSound,
            description = selectedSound
        )

        val vibrateSetting = requireView().findViewById<SettingsItemSwitchView>(R.id.vibrate_setting)
        vibrateSetting.isChecked = settingsPrefs.isVibrate
    }

    override fun showPreSelectedSound(soundUri: Uri?) {

        // The picker is limited to notification sounds and opens with soundUri preselected. The
        // result returns through onActivityResult under RC_RINGTONE_PICKER.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, soundUri)

        launchActivityForResult(intent, RC_RINGTONE_PICKER)
    }

    override fun displaySettings(type: NotificationSettingsGroupType, isChecked: Boolean) {
        when (type) {
            STANDARD -> requireView().findViewById<SettingsItemRadioButtonView>(R.id.all_activity_si).isChecked = isChecked
            QUIET -> requireView().findViewById<SettingsItemRadioButtonView>(R.id.me_only_si)
                .isChecked = isChecked

            NONE -> requireView().findViewById<SettingsItemRadioButtonView>(R.id.none_si).isChecked = isChecked
            CUSTOM -> {
                requireView().findViewById<SettingsItemRadioButtonView>(R.id.custom_si).isChecked = isChecked
                // This path always animates. Use the three-argument overload to show or hide the
                // section without animation.
                toggleCustomNotificationVisibility(isCustomChecked = isChecked, shouldAnimate = true)
            }
        }
    }

    /**
     * The type argument is ignored. This overload always drives the custom row and the custom
     * section.
     */
    override fun displaySettings(
        type: NotificationSettingsGroupType,
        isChecked: Boolean,
        animate: Boolean
    ) {
        requireView().findViewById<SettingsItemRadioButtonView>(R.id.custom_si).isChecked = isChecked
        toggleCustomNotificationVisibility(isCustomChecked = isChecked, shouldAnimate = animate)
    }

    /**
     * Each switch groups several server flags and is on only when every flag in its group is on.
     * For example, mentions stays off if page and comment mentions are on but blog post mentions
     * are off.
     */
    override fun displayCustomNotificationSettings(settingsDetails: NotificationSettingsDetails) {
        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_shares)
            .isChecked = settingsDetails.isShareChecked && settingsDetails.isShareGroupChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_mentions)
            .isChecked = settingsDetails.isMentionPageChecked &&
                settingsDetails.isMentionCommentChecked &&
                settingsDetails.isMentionBlogPostChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_tasks)
            .isChecked = settingsDetails.isTaskAssignChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_comments)
            .isChecked = settingsDetails.isCommentContentCreatorChecked && settingsDetails.isCommentReplyChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_likes)
            .isChecked = settingsDetails.isLikeCommentChecked && settingsDetails.isLikePageChecked && settingsDetails.isLikeBlogPostChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_edits)
            .isChecked = settingsDetails.isEditPageChecked && settingsDetails.isEditBlogPostChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_comments_on_watched_content)
            .isChecked = settingsDetails.isCommentChecked

        requireView().findViewById<SettingsItemSwitchView>(R.id.custom_notification_new_page_posts)
            .isChecked = settingsDetails.isCreatePageChecked && settingsDetails.isCreateBlogPostChecked
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.loading_pb).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_RINGTONE_PICKER -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val pickedUri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                        // The picker returns a null URI when silence is chosen, which is passed on
                        // as null. The system default URI is sent alongside so the presenter can
                        // compare the pick against it.
                        presenter.updateSoundSetting(pickedUri?.toString(), defaultRingtoneUri.toString())
                    }
                    else -> {}
                }
            }
        }

        // Every request code still reaches super, including RC_SYSTEM_SETTINGS, which gets no
        // handling of its own here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showNotificationChannels() {
        // Below API 26 there are no channel settings to open, so this does nothing.
        if (isDeviceOnOrAbove(Build.VERSION_CODES.O)) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            launchActivity(intent)
        }
    }

    override fun showNotificationSettings() =
        launchActivityForResult(IntentUtils.getNotificationSettingsIntent(requireContext()), RC_SYSTEM_SETTINGS)

    override fun updateNotificationSettingsBanner(deviceSettingEnabled: Boolean) {
        val view = requireView().findViewById<LinearLayout>(R.id.open_device_notification_banner)
        // The banner is visible only while notifications are disabled at the device level.
        view.visibility = if (deviceSettingEnabled) View.GONE else View.VISIBLE
    }

    private fun toggleCustomNotificationVisibility(isCustomChecked: Boolean, shouldAnimate: Boolean) {
        if (isCustomChecked) {
            // Fade-in of the custom section over 250 ms.
            val fadeInAnim = AlphaAnimation(0.0f, 1.0f).apply {
                interpolator = AccelerateInterpolator()
                duration = CUSTOM_NOTIFICATION_FADE_DURATION_IN_MS
            }

            fadeInAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) = Unit

                // After fading in, the content scrolls down by the section's top offset and the
                // app bar collapses. This brings the newly shown options into view.
                override fun onAnimationEnd(animation: Animation) {

                    val parentView = requireView().findViewById<NestedScrollView>(R.id.content_sv)
                    val view = requireView().findViewById<LinearLayout>(R.id.custom_notification_section)
                    parentView.smoothScrollBy(0, view.top)

                    val appBar = requireView().findViewById<AppBarLayout>(R.id.title_abl)
                    appBar.setExpanded(false, true)
                }

                // The section must be VISIBLE when the fade starts, otherwise a GONE view would
                // draw nothing while it animates.
                override fun onAnimationStart(animation: Animation) {
                    val view = requireView().findViewById<LinearLayout>(R.id.custom_notification_section)
                    view.visibility = View.VISIBLE
                }
            })
            if (shouldAnimate) {
                requireView().findViewById<LinearLayout>(R.id.custom_notification_section).startAnimation(
                    fadeInAnim
                )
            } else {
                // Without animation the section is only made visible. The scroll and app bar
                // changes are skipped.
                val view = requireView().findViewById<LinearLayout>(R.id.custom_notification_section)
                view.visibility = View.VISIBLE
            }
        } else {
            val fadeOutAnim = AlphaAnimation(1.0f, 0.0f).apply {
                interpolator = AccelerateInterpolator()
                duration = CUSTOM_NOTIFICATION_FADE_DURATION_IN_MS
            }

            fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {
                }

                // The section is set to GONE only after the fade ends, so the fade-out stays
                // visible. The content then returns to the top and the app bar expands again.
                override fun onAnimationEnd(animation: Animation) {
                    requireView().findViewById<NestedScrollView>(R.id.content_sv).smoothScrollTo(0, 0)
                    val view = requireView().findViewById<LinearLayout>(R.id.custom_notification_section)
                    view.visibility = View.GONE

                    val appBar = requireView().findViewById<AppBarLayout>(R.id.title_abl)
                    appBar.setExpanded(true, true)
                }
            })
            if (shouldAnimate) {
                requireView().findViewById<LinearLayout>(R.id.custom_notification_section).startAnimation(
                    fadeOutAnim
                )
            } else {
                // Without animation the section is hidden at once, and the scroll position and app
                // bar are left as they are.
                val view = requireView().findViewById<LinearLayout>(R.id.custom_notification_section)
                view.visibility = View.GONE
            }
        }
    }

    private fun attachEventListenerToSettingButton(settingsButton: MaterialButton) {
        settingsButton.setOnClickListener {
            presenter.onOpenSettingsClicked()
        }
    }

    private fun attachEventListenersToSettingsRadioButton(
        notificationType: NotificationSettingsGroupType,
        settingsSwitchView: SettingsItemRadioButtonView
    ) {
        when (notificationType) {
            CUSTOM -> {
                // The isPressed check passes only changes made by the user's touch to the
                // presenter. Calls such as setChecked from displaySettings do not echo back as
                // updates.
                settingsSwitchView.onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { checkedButton, isChecked ->
                    if (checkedButton.isPressed) {
                        // Report the interaction with the custom settings first
                        presenter.onCustomNotificationInteracted()
                        presenter.updateSettings(notificationType, isChecked)
                    }
                }

                // A tap on the row asks for the opposite of the state currently shown. The view's
                // checked state is not changed here.
                settingsSwitchView.setOnClickListener {
                    // Report the interaction with the custom settings first
                    presenter.onCustomNotificationInteracted()
                    presenter.updateSettings(notificationType, !settingsSwitchView.isChecked)
                }
            }

            else -> {
                // Same isPressed filter as the custom row, so programmatic setChecked calls are
                // not reported.
                settingsSwitchView.onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { checkedButton, isChecked ->
                    if (checkedButton.isPressed) {
                        presenter.updateSettings(notificationType, isChecked)
                    }
                }

                // The row tap requests the inverted state, as for the custom row.
                settingsSwitchView.setOnClickListener {
                    presenter.updateSettings(notificationType, !settingsSwitchView.isChecked)
                }
            }
        }
    }

    private fun attachEventListenersToCustomNotificationViews(
        customNotificationType: CustomNotificationSettingGroupType,
        settingsSwitchView: SettingsItemSwitchView
    ) {
        // Only touch-driven changes are sent, so values bound by displayCustomNotificationSettings
        // are not written back.
        settingsSwitchView.onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { checkedButton, isChecked ->
            if (checkedButton.isPressed) {
                presenter.updateCustomNotificationSetting(customNotificationType, isChecked)
            }
        }

        // A tap on the row requests the opposite of the switch's current state.
        settingsSwitchView.setOnClickListener {
            presenter.updateCustomNotificationSetting(
                customNotificationType,
                !settingsSwitchView.isChecked
            )
        }
    }

    private fun setupForPreOreo() {
        requireView().findViewById<LinearLayout>(R.id.channels).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.alerts_section_title).visibility = View.VISIBLE
        requireView().findViewById<SettingsItemView>(R.id.sound_setting).visibility = View.VISIBLE
        requireView().findViewById<SettingsItemSwitchView>(R.id.vibrate_setting).visibility = View.VISIBLE

        // The presenter is expected to answer through showPreSelectedSound, which opens the
        // ringtone picker.
        requireView().findViewById<SettingsItemView>(R.id.sound_setting).setOnClickListener {
            presenter.onPreSelectedSoundRequested()
        }

        // Unlike the other switches, this listener has no isPressed check. Every checked change is
        // passed to the presenter.
        requireView().findViewById<SettingsItemSwitchView>(R.id.vibrate_setting).onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { _, value ->
            presenter.updateVibrateSetting(value)
        }

        requireView().findViewById<SettingsItemSwitchView>(R.id.vibrate_setting).setOnClickListener {
            presenter.updateVibrateSetting(!requireView().findViewById<SettingsItemSwitchView>(R.id.vibrate_setting).isChecked)
        }
    }

    private fun setupForOreo() {
        requireView().findViewById<TextView>(R.id.alerts_section_title).visibility = View.GONE
        requireView().findViewById<SettingsItemView>(R.id.sound_setting).visibility = View.GONE
        requireView().findViewById<SettingsItemSwitchView>(R.id.vibrate_setting).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.channels).visibility = View.VISIBLE

        // On API 26 and above the section title is replaced with the push notification wording.
        requireView().findViewById<TextView>(R.id.notifications_section_title).text = getString(
            R.string.settings_push_notifications_section_title
        )

        // The presenter is expected to answer through showNotificationChannels, which opens the
        // system channel settings.
        requireView().findViewById<SettingsItemView>(R.id.notification_channels).setOnClickListener {
            presenter.onNotificationChannelClicked()
        }
    }
}
