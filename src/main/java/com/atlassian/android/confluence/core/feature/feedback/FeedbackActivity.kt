/*
 * Hosts the feedback form: the user types a message, can keep or remove an attached screenshot
 * that is identified by a key from the launching intent, and chooses whether to consent to
 * contact. Sending hands the text, consent and key to FeedbackModule and shows a progress dialog.
 * FeedbackModule then calls back onSendCompleted, because the activity registers itself as
 * listener in onCreate and unregisters in onDestroy. The screenshot resource is released after a
 * delete, after a successful send, or on a final destroy before any send has started. The
 * experience tracker starts in onCreate and ends with success, fail or abort.
 */
package com.atlassian.android.confluence.core.feature.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import com.atlassian.android.confluence.core.app.getConfluenceComponentResolver
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.feedback.commands.FeedbackResult
import com.atlassian.android.confluence.core.feature.feedback.core.DeviceInfo
import com.atlassian.android.confluence.core.feature.feedback.core.UiReceiver
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.feedback.databinding.ActivityFeedbackBinding
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import javax.inject.Inject

class FeedbackActivity :
    ScopedActivity<ConfluenceComponent, Any>(),
    DeleteScreenshotAction,
    ProgressDialogActions,
    FinishAction,
    SendFeedbackListener {

    override val scopeResolver: ScopeResolver<Root, Any, ConfluenceComponent, Any> = getConfluenceComponentResolver()

    companion object : FeedbackIntentFactory {

        private const val EXTRA_SCREENSHOT_KEY = "screenshot_key"

        // The unchecked cast exposes this activity's class as Class<Any>, the type the factory
        // interface declares.
        override val feedbackActivityClass: Class<Any> get() = FeedbackActivity::class.java as Class<Any>

        override fun getIntent(src: Context, screenshotKey: String): Intent {
            val intent = Intent(src, FeedbackActivity::class.java)

            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (src !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // An empty key is never stored, so onCreate reads null and skips loading the
            // thumbnail.
            if (screenshotKey.isNullOrEmpty().not()) {
                intent.putExtra(EXTRA_SCREENSHOT_KEY, screenshotKey)
            }

            return intent
        }
    }

    /**
     * Injection fills experienceTracker, which onCreate, the back handlers and onDestroy all use.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: ConfluenceComponent) {
        environment.inject(this)
    }

    @Inject
    lateinit var experienceTracker: ExperienceTracker

    private lateinit var deviceInfo: DeviceInfo

    private lateinit var binding: ActivityFeedbackBinding

    private var screenshotKey: String? = null
    private var sendMenuItem: MenuItem? = null
    /**
     * True from the moment the progress dialog is shown until a failed result resets it. While it
     * is true, onDestroy keeps the screenshot, which the send may still need or which
     * onSendCompleted has already released.
     */
    private var feedbackSent: Boolean = false

    override fun onScopeClosed(closeReason: CloseReason<Any>): OnScopeClosedAction = OnScopeClosedAction.JustFinish

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.fb_send_feedback)
        toolbar.setNavigationIcon(R.drawable.ic_up)
        setSupportActionBar(toolbar)

        // setSupportActionBar was just called, so the action bar is not null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The toolbar's up arrow bypasses onBackPressed, so it records the abort itself before
        // finishing.
        toolbar.setNavigationOnClickListener {
            trackBackPressed()
            finish()
        }

        val contentFeedback = binding.contentFeedback
        with(contentFeedback.feedbackConsentPolicy) {
            text = HtmlCompat.fromHtml(getString(R.string.fb_consent_to_contact_privacy), HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        }
        contentFeedback.feedbackContentParent.setOnClickListener {
            focusOnFeedbackEditText()
        }

        binding.root.setOnClickListener {
            focusOnFeedbackEditText()
        }

        // Focus and the keyboard are requested only on the first creation, not after recreation.
        if (savedInstanceState == null) {
            focusOnFeedbackEditText()
        }

        // deleteScreenshot removes this extra, so a recreated activity does not reload a
        // screenshot the user deleted.
        screenshotKey = intent.getStringExtra(EXTRA_SCREENSHOT_KEY)
        if (screenshotKey.isNullOrEmpty().not()) {
            loadThumbnail()
        }

        deviceInfo = DeviceInfo(applicationContext)

        FeedbackModule.registerSendFeedbackListener(this)

        experienceTracker.start(FeedbackExperienceName)
    }

    override fun onBackPressed() {
        trackBackPressed()
        super.onBackPressed()
    }

    private fun trackBackPressed() {
        experienceTracker.abort(FeedbackExperienceName, "user dismissed screen manually")
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs on every destroy, including configuration changes and destroys after a result
        // was already tracked.
        experienceTracker.abort(FeedbackExperienceName, "screen dismissed or destroyed by system")

        // Across a rotation the screenshot is kept for the recreated activity. Once a send has
        // started, the sending side owns it.
        if (!isChangingConfigurations && !feedbackSent) {
            intent.removeExtra(EXTRA_SCREENSHOT_KEY)
            FeedbackModule.releaseResource(screenshotKey)
        }
        FeedbackModule.unregisterSendFeedbackListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_feedback, menu)
        sendMenuItem = menu.findItem(R.id.action_send)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The checks run in order: empty text first, then connectivity. Each shows a toast and
        // consumes the click without sending.
        if (item.itemId == R.id.action_send) {
            val feedback: String = binding.contentFeedback.feedbackEt.text.toString().trim()
            if (feedback.isEmpty()) {
                Toast.makeText(this, R.string.fb_feedback_empty, Toast.LENGTH_SHORT).show()
                return true
            }
            if (!deviceInfo.hasConnectivity()) {
                Toast.makeText(this, R.string.fb_device_offline, Toast.LENGTH_SHORT).show()
                return true
            }

            // The item is kept so onSendCompleted can disable it after a successful send.
            sendMenuItem = item
            SystemUtils.hideSoftKeyboard(binding.contentFeedback.feedbackEt)
            sendFeedback(feedback, binding.contentFeedback.feedbackConsentSwitch.isChecked)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadThumbnail() {
        FeedbackModule.getThumbnail(screenshotKey!!, object : UiReceiver<Bitmap?> {
            override fun receive(data: Bitmap?) {
                // If the bitmap is null or the activity is going away, the screenshot container is
                // left as it is.
                if (null != data && !isFinishing && !isChangingConfigurations) {
                    with(binding.contentFeedback.feedbackScreenshotContainer) {
                        root.visibility = View.VISIBLE
                        feedbackScreenshot.setImageBitmap(data)
                        feedbackScreenshot.setOnClickListener { FeedbackModule.displayScreenshot(screenshotKey) }
                        feedbackRemoveScreenshot.setOnClickListener { showDeleteDialog() }
                    }
                }
            }
        })
    }

    private fun showDeleteDialog() {
        DeleteScreenshotDialogFragment()
            .show(supportFragmentManager, DeleteScreenshotDialogFragment::class.java.simpleName)
    }

    override fun showProgressDialog() {
        ProgressDialogFragment().show(supportFragmentManager, ProgressDialogFragment::class.java.simpleName)
        // Setting the flag here, at the start of the send, stops onDestroy from releasing the
        // screenshot while it is in use.
        feedbackSent = true
    }

    override fun dismissProgressDialog() {
        // The dialog is found by the same tag used in showProgressDialog. If none is showing,
        // nothing happens.
        val fragment = supportFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName)
        if (fragment is ProgressDialogFragment) {
            fragment.dismiss()
        }
    }

    override fun doFinish() {
        finish()
    }

    /**
     * The key is cleared after release, so a later send passes null and onDestroy releases nothing
     * more.
     */
    override fun deleteScreenshot() {
        with(binding.contentFeedback.feedbackScreenshotContainer) {
            root.visibility = View.GONE
            feedbackScreenshot.setImageBitmap(null)
        }
        FeedbackModule.releaseResource(screenshotKey)
        screenshotKey = null
        intent.removeExtra(EXTRA_SCREENSHOT_KEY)
    }

    override fun onDismissDeleteScreenshot() {
        focusOnFeedbackEditText()
    }

    private fun focusOnFeedbackEditText() {
        binding.contentFeedback.feedbackEt.requestFocus()
        showKeyboard()
    }

    private fun sendFeedback(msg: String, consentForContact: Boolean) {
        FeedbackModule.sendFeedback(msg, consentForContact, screenshotKey)
        showProgressDialog()
    }

    override fun onSendCompleted(result: FeedbackResult) {
        trackExperience(result)

        // On success the send item, the screenshot buttons and the text field are disabled so the
        // same feedback cannot be sent twice. feedbackSent stays true. On failure it is reset, so
        // the user can retry and onDestroy will release the screenshot.
        if (result is FeedbackResult.Success) {
            FeedbackModule.releaseResource(screenshotKey)
            sendMenuItem?.isEnabled = false

            with(binding.contentFeedback) {
                feedbackScreenshotContainer.feedbackScreenshot.isEnabled = false
                feedbackScreenshotContainer.feedbackRemoveScreenshot.isEnabled = false
                feedbackEt.isEnabled = false
            }
        } else {
            feedbackSent = false
        }

        // If the result arrives while the activity is not resumed, for example in the background,
        // the activity finishes instead of waiting for the user.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            finish()
        }
    }

    private fun trackExperience(result: FeedbackResult) {
        // exhaustive() makes the when an expression, so a new FeedbackResult subtype fails to
        // compile until it is handled here.
        when (result) {
            is FeedbackResult.Success -> experienceTracker.success(FeedbackExperienceName)
            is FeedbackResult.Failed -> experienceTracker.fail(
                FeedbackExperienceName,
                ErrorFromThrowable(result.throwable, "user-submit-feedback-error")
            )
        }.exhaustive()
    }

    private fun showKeyboard() {
        // The keyboard request is posted 300 ms after the focus request rather than made
        // immediately.
        binding.contentFeedback.feedbackEt.postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.contentFeedback.feedbackEt, InputMethodManager.SHOW_IMPLICIT)
        }, 300L)
    }
}
