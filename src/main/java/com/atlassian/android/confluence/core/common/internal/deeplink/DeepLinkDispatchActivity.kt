/*
 * Turns an incoming deep link intent into launch intents, starts them, and then closes itself with
 * no transition animation. getIntent builds the entry intent, carrying the link as its data and a
 * back-stack flag as an extra. Once the scope resolver supplies a ConfluenceComponent,
 * onScopeAvailable injects fields and runs the chosen delegate in a lifecycle coroutine. The
 * delegate gets this activity as its DeepLinkDispatchCallback, so it can suspend on the
 * site-switch dialog or show failure toasts while it works. Injection must happen before the
 * fallback delegate or the launcher is read, since both are lateinit.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.ConfluenceApp
import com.atlassian.android.confluence.core.app.getConfluenceComponentResolver
import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Dispatches an incoming deep link and then finishes.
 *
 * It picks the dispatch delegate of the current account component when there is one, and falls
 * back to the injected delegate otherwise.
 */
class DeepLinkDispatchActivity : ScopedActivity<ConfluenceComponent, Any>(), DeepLinkDispatchCallback {
    companion object {
        /**
         * Key of the Boolean extra set by getIntent; the delegate receives a copy of the launching
         * intent, so this extra reaches it as well.
         */
        const val BACK_STACK_EXTRA = "DEEP_LINK_DISPATCH_ACTIVTY.BACK_STACK"

        /**
         * Get the intent that dispatches the given deep link, optionally including a back stack.
         */
        fun getIntent(src: Context, deeplink: Uri, includeBackStack: Boolean): Intent {
            return Intent(src, DeepLinkDispatchActivity::class.java)
                .setData(deeplink)
                .putExtra(BACK_STACK_EXTRA, includeBackStack)
        }
    }

    /**
     * The delegate used for dispatch when no account component is available.
     */
    @Inject
    lateinit var deeplinkDispatchDelegate: DeepLinkDispatchDelegate

    /**
     * Starts whatever intents the delegate returns; it is only set once environment.inject has run
     * in onScopeAvailable.
     */
    @Inject
    lateinit var activityLauncher: ActivityLauncher

    override val scopeResolver: ScopeResolver<Root, Any, ConfluenceComponent, Any> =
            getConfluenceComponentResolver()

    /**
     * Tracing starts before super.onCreate, so it begins ahead of anything the base class does on
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SentryPerformanceMonitoring.startTracing("DeepLinkDispatchActivity", "start", "deeplink")
        super.onCreate(savedInstanceState)
    }

    /**
     * inject runs first because both lateinit fields throw if read before they are set.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: ConfluenceComponent) {
        environment.inject(this)

        // The account's delegate wins; the injected one is used only when accountComponent()
        // returns null or yields no delegate.
        val delegate = ConfluenceApp.accountComponent()?.authenticatedDeepLinkDispatchDelegate() ?: deeplinkDispatchDelegate

        // The coroutine is tied to the activity lifecycle, so destroying the activity cancels
        // processing, which also dismisses any dialog from shouldSwitchSite.
        lifecycle.coroutineScope.launch {
            // Passing Intent(intent) hands the delegate a copy, so any changes it makes leave this
            // activity's own intent untouched.
            val launchIntents = delegate.process(Intent(intent), this@DeepLinkDispatchActivity)
            // A null result launches nothing, but the activity still finishes below. For example,
            // a search shortcut yields two intents, home then search, and both go to
            // launchActivity together.
            launchIntents?.also {
                activityLauncher.launchActivity(this@DeepLinkDispatchActivity, it)
            }
            finish()
            // Zero animations after finish keep this pass-through activity from being seen on
            // exit.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * When the scope closes, the activity finishes without dispatching anything.
     */
    override fun onScopeClosed(closeReason: CloseReason<Any>): OnScopeClosedAction = OnScopeClosedAction.JustFinish

    /**
     * Suspends until the user decides: the positive button resumes true, while the negative button
     * or a back-press cancel resumes false.
     */
    override suspend fun shouldSwitchSite(): Boolean = suspendCancellableCoroutine { continuation ->
        AlertDialog.Builder(this).apply {
            setTitle(R.string.deep_link_different_instance_heading)
            // The host is that of the current account's site, and it is null when there is no
            // account component.
            setMessage(getString(R.string.deep_link_different_instance_body, ConfluenceApp.accountComponent()?.site?.siteUrl?.host))
            setPositiveButton(R.string.deep_link_different_positive_button) { _, _ ->
                continuation.resume(true)
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                continuation.resume(false)
            }
            setOnCancelListener {
                continuation.resume(false)
            }
        }.create().apply {
            // Taps outside the dialog are ignored, so only a button or back can resume the
            // coroutine.
            setCanceledOnTouchOutside(false)
        }.also { dialog ->
            dialog.show()
            // If the coroutine is cancelled before the user answers, the dialog is dismissed
            // rather than left showing.
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }

    override fun showShortlinkFailure() {
        Toast.makeText(this, R.string.dispatch_shortlink_failed, Toast.LENGTH_LONG).show()
    }

    override fun showFailure() {
        Toast.makeText(this, R.string.dispatch_failed, Toast.LENGTH_LONG).show()
    }
}
