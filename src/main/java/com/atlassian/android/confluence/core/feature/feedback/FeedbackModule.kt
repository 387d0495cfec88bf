/*
 * A process-wide singleton that wires the feedback feature together. init creates the preferences,
 * image store, motion tracker, UI info and service client, and most later calls depend on those
 * being set. Screenshots, thumbnails, full-size images, screenshot deletion and sending all go
 * through one JobQueue, with results handed back through the UiNotifier. The shake preference
 * lives in SharedPreferences and is mirrored by registering or unregistering this object as the
 * shake listener. Settings and send listeners are kept in copy-on-write sets, so they can be added
 * or removed while others are being notified.
 */
package com.atlassian.android.confluence.core.feature.feedback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.confluence.core.feature.feedback.commands.FeedbackResult
import com.atlassian.android.confluence.core.feature.feedback.commands.LoadThumbnailCommand
import com.atlassian.android.confluence.core.feature.feedback.commands.SendFeedbackToJsdCommand
import com.atlassian.android.confluence.core.feature.feedback.commands.TakeScreenshotCommand
import com.atlassian.android.confluence.core.feature.feedback.core.AndroidDeviceMotionTracker
import com.atlassian.android.confluence.core.feature.feedback.core.AndroidUiInfo
import com.atlassian.android.confluence.core.feature.feedback.core.AndroidUiNotifier
import com.atlassian.android.confluence.core.feature.feedback.core.DeviceInfo
import com.atlassian.android.confluence.core.feature.feedback.core.DeviceMotionTracker
import com.atlassian.android.confluence.core.feature.feedback.core.ImageStore
import com.atlassian.android.confluence.core.feature.feedback.core.JobQueue
import com.atlassian.android.confluence.core.feature.feedback.core.OnDeviceShakeListener
import com.atlassian.android.confluence.core.feature.feedback.core.UiNotifier
import com.atlassian.android.confluence.core.feature.feedback.core.UiReceiver
import com.atlassian.android.confluence.core.feature.feedback.model.CreateIssueRequest
import com.atlassian.android.confluence.core.feature.feedback.model.ellipsis
import com.atlassian.android.confluence.core.feature.feedback.model.removeNewLineChars
import com.atlassian.android.confluence.core.feature.feedback.network.DefaultJsdClient
import com.atlassian.android.confluence.core.feature.feedback.network.JsdClient
import com.atlassian.android.confluence.core.feature.feedback.storage.FeedbackImageStore
import java.util.concurrent.CopyOnWriteArraySet
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry point of the feedback feature: shake detection, screenshots, the feedback screen and
 * sending feedback to JSD. [init] must run once, at application start, before any other call.
 */
object FeedbackModule : OnDeviceShakeListener {

    /**
     * Setting code passed to [FeedbackSettingsListener.onSettingsUpdated] for the shake toggle.
     */
    const val SETTING_SHAKE_FOR_FEEDBACK = 1

    /**
     * Preference file name and keys; renaming any of them means earlier stored choices are no
     * longer read.
     */
    private const val PREFS_NAME = "feedback_module"
    private const val PREF_SHAKE_FOR_FEEDBACK = "shake_for_feedback"
    private const val PREF_ENABLE_DIALOG_DISPLAYED = "enable_dialog_displayed"

    /**
     * Fixed values handed to the client in init; the host becomes the base URL of its Retrofit
     * instance.
     */
    private const val JSD_HOST = "https://jsd-widget.atlassian.com/"
    private const val JSD_EMBEDDABLE_KEY = "confluence-mobile-feedback"
    private const val JSD_REQUEST_TYPE = "1"

    /**
     * Summaries are cut to this length after newlines are removed, while the full message goes in
     * the description.
     */
    private const val SUMMARY_MAX_LENGTH = 100

    /**
     * Set only by init; reading any of these before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    private lateinit var feedbackIntentFactory: FeedbackIntentFactory
    private lateinit var prefs: SharedPreferences
    private lateinit var imageStore: ImageStore
    private lateinit var deviceMotionTracker: DeviceMotionTracker
    private lateinit var uiInfo: AndroidUiInfo
    private lateinit var jsdClient: JsdClient

    /**
     * Created on first use rather than in init.
     */
    private val uiNotifier: UiNotifier by lazy { AndroidUiNotifier() }
    private val jobQueue = JobQueue()

    private val sendFeedbackListeners = CopyOnWriteArraySet<SendFeedbackListener>()
    private val settingsListeners = CopyOnWriteArraySet<FeedbackSettingsListener>()

    /**
     * Defaults to a provider with empty customer data, so sending works before any provider is
     * set; volatile so a replacement is seen by whichever thread next reads it.
     */
    @Volatile
    private var feedbackDataProvider: FeedbackDataProvider = EmptyFeedbackDataProvider

    /**
     * True while a feedback Snackbar is on screen; shakes are ignored meanwhile.
     */
    @Volatile
    private var notificationShowing = false

    /**
     * Id of the view that feedback Snackbars attach to; 0 means the activity's content view.
     */
    @JvmStatic
    var notificationViewId: Int = 0

    @JvmStatic
    fun init(application: Application, feedbackIntentFactory: FeedbackIntentFactory) {
        this.application = application
        this.feedbackIntentFactory = feedbackIntentFactory
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        imageStore = FeedbackImageStore(application)
        deviceMotionTracker = AndroidDeviceMotionTracker(application)
        uiInfo = AndroidUiInfo(application)
        jsdClient = DefaultJsdClient(
            JSD_EMBEDDABLE_KEY,
            JSD_REQUEST_TYPE,
            Retrofit.Builder()
                .baseUrl(JSD_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        )
        // Registration follows the stored preference, which defaults to off, so shake detection
        // resumes after a restart only if the user left it on.
        if (isShakeForFeedbackEnabled) {
            deviceMotionTracker.registerDeviceShakeListener(this)
        }
    }

    @JvmStatic
    val isShakeForFeedbackEnabled: Boolean
        get() = prefs.getBoolean(PREF_SHAKE_FOR_FEEDBACK, false)

    @JvmStatic
    fun setShakeForFeedback(isEnabled: Boolean) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so
        // isShakeForFeedbackEnabled reads the new value immediately.
        prefs.edit().putBoolean(PREF_SHAKE_FOR_FEEDBACK, isEnabled).apply()
        if (isEnabled) {
            deviceMotionTracker.registerDeviceShakeListener(this)
        } else {
            deviceMotionTracker.unregisterDeviceShakeListener(this)
        }
        // Listeners are told even when the value did not change; the setting code lets one
        // listener tell settings apart.
        for (listener in settingsListeners) {
            listener.onSettingsUpdated(SETTING_SHAKE_FOR_FEEDBACK, isEnabled)
        }
    }

    @JvmStatic
    fun setEnableDialogDisplayed() {
        // Once set, shakes skip the enable dialog and open feedback directly; nothing in this
        // object clears the flag.
        prefs.edit().putBoolean(PREF_ENABLE_DIALOG_DISPLAYED, true).apply()
    }

    /**
     * The setting is only worth showing on devices that can detect a shake.
     */
    @JvmStatic
    fun shouldDisplayShakeToFeedbackSetting(): Boolean = deviceMotionTracker.hasRequiredSensor()

    @JvmStatic
    fun setFeedbackDataProvider(provider: FeedbackDataProvider) {
        feedbackDataProvider = provider
    }

    @JvmStatic
    fun registerSettingsListener(listener: FeedbackSettingsListener) {
        settingsListeners.add(listener)
    }

    @JvmStatic
    fun unregisterSettingsListener(listener: FeedbackSettingsListener) {
        settingsListeners.remove(listener)
    }

    @JvmStatic
    fun registerSendFeedbackListener(listener: SendFeedbackListener) {
        sendFeedbackListeners.add(listener)
    }

    @JvmStatic
    fun unregisterSendFeedbackListener(listener: SendFeedbackListener) {
        sendFeedbackListeners.remove(listener)
    }

    /**
     * Opens the feedback screen, with a screenshot of the current activity when asked for and
     * one can be taken.
     */
    @JvmStatic
    fun showFeedbackScreen(includeScreenshot: Boolean) {
        val activity = uiInfo.currentActivity
        // With no screenshot wanted or no current activity, the feedback screen opens at once with
        // an empty screenshot key.
        if (!includeScreenshot || activity == null) {
            startFeedbackActivity(activity, "")
            return
        }
        jobQueue.enqueue(
            TakeScreenshotCommand(activity, imageStore, object : UiReceiver<String?> {
                override fun receive(data: String?) {
                    // The current activity is read again when the screenshot is ready, since the
                    // one captured may have changed; a null key from the command becomes an empty
                    // string.
                    startFeedbackActivity(uiInfo.currentActivity, data ?: "")
                }
            }, uiNotifier)
        )
    }

    private fun startFeedbackActivity(activity: Activity?, screenshotKey: String) {
        // Without a current activity, the application context starts the screen.
        val context: Context = activity ?: application
        context.startActivity(feedbackIntentFactory.getIntent(context, screenshotKey))
    }

    @JvmStatic
    fun getThumbnail(screenshotKey: String, receiver: UiReceiver<Bitmap?>) {
        jobQueue.enqueue(LoadThumbnailCommand(imageStore, screenshotKey, receiver, uiNotifier))
    }

    /**
     * Shows the stored screenshot full size over the current activity.
     */
    @JvmStatic
    fun displayScreenshot(screenshotKey: String?) {
        // Null or empty keys return without queuing any work.
        if (screenshotKey.isNullOrEmpty()) return
        jobQueue.enqueue {
            // Loading and decoding run as a queued job; a missing file or an image that cannot be
            // decoded yields null, and then no dialog is shown.
            val bitmap = imageStore.getImage(screenshotKey)?.let { BitmapFactory.decodeFile(it.absolutePath) }
            uiNotifier.post {
                // The activity is looked up only once the bitmap is ready, and a finishing
                // activity is skipped so no dialog opens over a closing screen.
                val activity = uiInfo.currentActivity
                if (bitmap != null && activity != null && !activity.isFinishing) {
                    val imageView = ImageView(activity)
                    imageView.adjustViewBounds = true
                    imageView.setImageBitmap(bitmap)
                    AlertDialog.Builder(activity)
                        .setView(imageView)
                        .show()
                }
            }
        }
    }

    /**
     * Deletes the stored screenshot; a null or empty key does nothing.
     */
    @JvmStatic
    fun releaseResource(screenshotKey: String?) {
        if (screenshotKey.isNullOrEmpty()) return
        // Deletion is queued behind any earlier jobs that may still read the same image.
        jobQueue.enqueue { imageStore.delete(screenshotKey) }
    }

    @JvmStatic
    fun sendFeedback(message: String, consentToContact: Boolean, screenshotKey: String?) {
        val deviceInfo = DeviceInfo(application)
        // The summary is the message on a single line, shortened by ellipsis to
        // SUMMARY_MAX_LENGTH, while the description keeps the whole message with its line breaks.
        val request = CreateIssueRequest(
            summary = message.removeNewLineChars().ellipsis(SUMMARY_MAX_LENGTH),
            description = message,
            consentToContact = consentToContact,
            appName = deviceInfo.appName,
            appId = deviceInfo.appId,
            appVersion = deviceInfo.appVersion,
            systemVersion = deviceInfo.systemVersion,
            systemName = deviceInfo.systemName,
            deviceName = deviceInfo.deviceName,
            model = deviceInfo.model,
            language = deviceInfo.language
        )
        // Runs when the send command reports back: success calls dismissProgressBar and doFinish
        // on the current activity, if there is one, and then notifies send listeners; failure
        // passes the original message, consent flag and screenshot key to FailureHandler.
        val receiver = object : UiReceiver<FeedbackResult> {
            override fun receive(data: FeedbackResult) {
                when (data) {
                    is FeedbackResult.Success -> {
                        uiInfo.currentActivity?.let { activity ->
                            dismissProgressBar(activity)
                            doFinish(activity)
                        }
                        // Listeners hear of success even when no activity is current.
                        notifySendCompleted(data)
                    }
                    is FeedbackResult.Failed -> FailureHandler(
                        uiInfo, uiNotifier, message, consentToContact, screenshotKey, data
                    ).run()
                }
            }
        }
        // The data provider is read when the job is queued, so a provider set afterwards does not
        // affect this send.
        jobQueue.enqueue(
            SendFeedbackToJsdCommand(
                receiver,
                uiNotifier,
                request,
                screenshotKey,
                feedbackDataProvider,
                jsdClient,
                imageStore
            )
        )
    }

    @JvmStatic
    fun notifySendCompleted(result: FeedbackResult) {
        // Listeners run on the calling thread, in the order they were registered.
        for (listener in sendFeedbackListeners) {
            listener.onSendCompleted(result)
        }
    }

    @JvmStatic
    fun notificationStarted() {
        // Paired with notificationDismissed; shakes stay ignored until the dismissal is reported.
        notificationShowing = true
    }

    @JvmStatic
    fun notificationDismissed() {
        notificationShowing = false
    }

    /**
     * A shake opens feedback over the visible app, except on the feedback screen itself or while
     * a feedback Snackbar shows. The first shake asks whether to keep shake to feedback on.
     */
    override fun onDeviceShakeDetected() {
        // Every check runs inside the posted block, so it sees the state when the block runs, not
        // when the shake was detected.
        uiNotifier.post {
            val activity = uiInfo.currentActivity ?: return@post
            if (!uiInfo.isAppVisible || notificationShowing || !isShakeForFeedbackEnabled) return@post
            // A shake on the feedback screen itself is ignored, so a second one is not opened over
            // it.
            if (feedbackIntentFactory.feedbackActivityClass.isInstance(activity)) return@post
            // The stored flag from setEnableDialogDisplayed decides between opening feedback with
            // a screenshot and first asking, through the framework fragment manager, whether to
            // keep shake to feedback on.
            if (prefs.getBoolean(PREF_ENABLE_DIALOG_DISPLAYED, false)) {
                showFeedbackScreen(true)
            } else {
                @Suppress("DEPRECATION")
                EnableFeedbackDialogFragment().show(
                    activity.fragmentManager,
                    EnableFeedbackDialogFragment::class.java.simpleName
                )
            }
        }
    }

    /**
     * Supplies empty customer information, the bug issue type and no custom fields.
     */
    private object EmptyFeedbackDataProvider : FeedbackDataProvider {
        override val customerInformation: CustomerInformation
            get() = CustomerInformation.empty
        override val issueType: JiraIssueType
            get() = JiraIssueType.BUG
        override val customFieldsData: Map<String, Any>?
            get() = null
    }
}
