/*
 * Shows a progress bar while it resolves the link in its launching intent to a destination and
 * starts that destination. Once the DI scope is ready, the activity injects itself, inflates its
 * layout and runs dispatchShortlink in the lifecycle coroutine scope. The view model resolves the
 * target intent, and ActivityLauncher starts it. A successful launch finishes this screen. A null
 * target or a launch that throws swaps the progress bar for an error view and leaves the screen
 * open.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.getConfluenceComponentResolver
import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView
import com.atlassian.android.confluence.core.di.AppViewModels
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.atlassian.android.confluence.core.app.R as AppR

class ShortlinkDispatchActivity : ScopedActivity<ConfluenceComponent, Any>() {

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    override val scopeResolver: ScopeResolver<Root, Any, ConfluenceComponent, Any> = getConfluenceComponentResolver<Any>()

    @Inject
    @AppViewModels
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from the injected factory, so it must not be read before environment.inject
     * has run in onScopeAvailable.
     */
    private val viewModel: ShortlinkDispatchViewModel by viewModels { viewModelFactory }

    override fun onScopeClosed(closeReason: CloseReason<Any>): OnScopeClosedAction {
        // Closing the scope simply finishes the screen, with no further navigation.
        return OnScopeClosedAction.JustFinish
    }

    @MainThread
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: ConfluenceComponent) {
        // Injection must come first, because dispatchShortlink relies on the injected launcher and
        // the factory behind the view model.
        environment.inject(this)

        setContentView(R.layout.activity_shortlink)
        setupToolbar()

        // The coroutine is bound to the activity lifecycle, so resolution is cancelled if the
        // activity is destroyed before it completes.
        lifecycleScope.launch {
            dispatchShortlink()
        }
    }

    @MainThread
    suspend fun dispatchShortlink() {
        // A null result means no destination was found, so the error view is shown and nothing is
        // launched.
        val directLinkIntent = viewModel.resolveDispatchIntent(intent)
            ?: return showError()
        // runCatching turns an exception from the launch into a logged error and an error view
        // instead of a crash.
        val launchResult = runCatching { activityLauncher.launchActivity(this, directLinkIntent) }
        launchResult.exceptionOrNull()?.let { e ->
            Sawyer.safe.wtf(TAG, e, "failed to launch intent")
            showError()
        }
        // Only a successful launch closes this screen; after a failure it stays open so the error
        // remains visible.
        if (launchResult.isSuccess) {
            finish()
        }
    }

    @MainThread
    fun showError() {
        val errorView = findViewById<ErrorStateView>(AppR.id.errorView)
        errorView.bind(
            R.drawable.ic_empty_error,
            R.string.general_error_heading,
            R.string.general_error_body
        )

        errorView.setVisibility(View.VISIBLE)
        // Hiding the progress bar stops the loading state from showing beneath the error.
        findViewById<ProgressBar>(AppR.id.progressBar).setVisibility(View.GONE)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(AppR.id.toolbar)
        setSupportActionBar(toolbar)
        // The navigation button closes the screen, so the user can leave while loading or after an
        // error.
        toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        private const val TAG = "ShortlinkDispatchActivity"

        /**
         * The link is carried as the intent's data URI, and dispatchShortlink passes that whole
         * intent to the view model.
         */
        fun getIntent(src: Context, link: Uri): Intent {
            return Intent(src, ShortlinkDispatchActivity::class.java)
                .setData(link)
        }
    }
}
