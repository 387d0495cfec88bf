/*
 * Shows a full-screen media viewer for the FileLocators passed in the launching intent. onCreate
 * first builds an activity-scoped dependency graph from the application-level component. Only if
 * that succeeds does it inflate the layout, wire the toolbar and pager adapter, start the session
 * timer and register for fullscreen changes. Fullscreen changes swap the pager background and
 * toolbar visibility. onDestroy stops the timer, unregisters pending download receivers and the
 * listener, and reports the session length, whether the current item loaded and how the viewer was
 * closed.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.EventTiming
import com.atlassian.mobilekit.module.mediaservices.extension.setImmersiveFullscreen
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerActivityComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerActivityModule
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.seaplain.android.consent.Consent
import javax.inject.Inject

class MediaViewerActivity : AppCompatActivity() {
    /**
     * Read lazily, so the intent is only queried when inject() builds the activity module; it is
     * null if the extra is absent.
     */
    private val fileLocators by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<FileLocators>(FILE_LOCATORS)
    }
    private val sessionDuration = EventTiming()
    /**
     * Set only by the toolbar's home (close) button; onDestroy uses it to report closeButton
     * rather than backButton.
     */
    private var homeButtonClicked: Boolean = false

    internal lateinit var component: MediaViewerActivityComponent

    /**
     * Looked up on every access rather than cached, so it only resolves after setContentView has
     * run.
     */
    private val viewPager: MediaViewPager
        get() = findViewById(R.id.viewPager)

    private val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)

    @Inject lateinit var mediaPagerAdapter: MediaPagerAdapter
    @Inject lateinit var downloadStatusBroadcastReceiver: DownloadStatusBroadcastReceiver
    @Inject lateinit var fullscreenManager: FullscreenManager
    @Inject lateinit var mediaViewerEvents: MediaViewerEvents

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the
        // framework restores any saved state.
        val injectionSucceeded = inject()

        if (injectionSucceeded) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.mediaservices_viewer_activity)
            setImmersiveFullscreen(true)
            configureToolbar()
            configureViewPager()
            sessionDuration.start()
            fullscreenManager.addListener(::fullscreenListener)
            mediaViewerEvents.opened()
        } else {
            // Android still requires super.onCreate to be called, but restoring state without
            // injected dependencies may throw, so a failure is logged and the activity closes
            // instead of crashing.
            runCatching { super.onCreate(savedInstanceState) }.onFailure(::logFailureToRestore)
            finish()
        }
    }

    /**
     * The system can drop immersive mode when the window regains focus or the activity resumes, so
     * it is reapplied in both places.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setImmersiveFullscreen(true)
    }

    override fun onResume() {
        super.onResume()
        setImmersiveFullscreen(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            homeButtonClicked = true
            finish()
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Consent.handle(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Wrapped because onDestroy also runs after a failed injection, when the lateinit fields
        // are unset and touching them throws.
        runCatching {
            viewPager.adapter = null
            sessionDuration.stop()
            downloadStatusBroadcastReceiver.unregisterPendingReceivers()
            // Bound references to the same function on the same instance compare equal, so this
            // matches the listener added in onCreate.
            fullscreenManager.removeListener(::fullscreenListener)
            mediaViewerEvents.closed(
                sessionDuration.duration,
                mediaPagerAdapter.isCurrentItemLoaded(),
                if (homeButtonClicked) CloseInput.closeButton else CloseInput.backButton
            )
        }
        super.onDestroy()
    }

    private fun fullscreenListener(isFullscreen: Boolean) {
        if (isFullscreen) {
            viewPager.setBackgroundColor(getColor(R.color.mediaservices_viewerng_background_fullscreen))
            // Hiding and showing are queued on the pager's message queue rather than run inside
            // the listener call.
            viewPager.post { supportActionBar?.hide() }
            mediaViewerEvents.enteredFullscreen()
        } else {
            viewPager.setBackgroundColor(getColor(R.color.mediaservices_viewerng_background))
            viewPager.post { supportActionBar?.show() }
            mediaViewerEvents.exitedFullscreen()
        }
    }

    private fun configureToolbar() {
        setSupportActionBar(toolbar)
        // supportActionBar is nullable, so each call is null-guarded.
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeButtonEnabled(true)
            this?.setDisplayShowTitleEnabled(false)
            this?.setHomeAsUpIndicator(R.drawable.mediaservices_ic_close)
        }
    }

    private fun configureViewPager() {
        mediaPagerAdapter.attach(viewPager)
    }

    private fun inject(): Boolean {
        val injectionSucceeded: Boolean

        val applicationComponent = MediaViewerComponent.getMediaViewerComponent()
        if (applicationComponent != null) {
            injectionSucceeded = true
            val activityComponentBuilder = applicationComponent
                .newMediaViewerActivityComponent()

            val activityComponent = activityComponentBuilder
                .mediaViewerActivityModule(MediaViewerActivityModule(this, fileLocators))
                .build()

            activityComponent.inject(this)
            component = activityComponent
        } else {
            injectionSucceeded = false
        }

        return injectionSucceeded
    }

    private fun logFailureToRestore(t: Throwable) {
        Sawyer.safe.wtf(TAG, t, "Unable to restore MediaViewer state.")
    }

    companion object {
        const val FILE_LOCATORS = "fileLocators"
        private const val TAG = "MediaViewerActivity"
    }
}
