/*
 * Receives a plain-text ACTION_SEND intent, routes it to another screen, and finishes right away
 * without showing any screen of its own. When the scope is available, environment.inject fills the
 * launcher and analytics tracker fields that resolveIntent relies on. Text that
 * AtlassianShareActivity accepts goes to that activity. Any other EXTRA_TEXT body opens the editor
 * with a request to create a page from it. A missing extra is only logged.
 */
package com.atlassian.android.confluence.core.common.ui.intent

import android.content.Intent
import android.os.Bundle

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.confluenceComponentResolver
import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher
import com.atlassian.android.confluence.core.common.ui.intent.share.ShareExtensionAnalyticsTracker
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

class IntentResolverActivity : ScopedActivity<ConfluenceComponent, Any>() {
    override val scopeResolver: ScopeResolver<Root, Any, ConfluenceComponent, Any> = confluenceComponentResolver

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: ConfluenceComponent) {
        environment.inject(this)
    }

    /**
     * Closing the scope only finishes the activity; nothing else is done.
     */
    override fun onScopeClosed(closeReason: CloseReason<Any>): OnScopeClosedAction {
        return OnScopeClosedAction.JustFinish
    }

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    @Inject
    lateinit var shareExtensionAnalyticsTracker: ShareExtensionAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resolveIntent()

        // finish runs right after resolving, whether or not anything was launched, so the activity
        // never stays on screen.
        finish()
    }

    private fun resolveIntent() {
        if (Intent.ACTION_SEND == intent.action) {
            // A null MIME type, or any type other than the plain-text string resource, is ignored,
            // so the activity just finishes.
            intent.type?.let {
                val isTextMimeType =
                    getString(R.string.mime_type_text_plain) == intent.type

                if (isTextMimeType) {
                    handleSendText(intent)
                }
            }
        }
    }

    private fun handleSendText(intent: Intent) {
        // AtlassianShareActivity gets the first claim on the share; when it takes the intent, the
        // editor path and its analytics event are skipped.
        if (AtlassianShareActivity.shouldHandle(intent)) {
            activityLauncher.launchActivity(this@IntentResolverActivity,
                AtlassianShareActivity.getIntent(this@IntentResolverActivity, intent))
            return
        }

        val extra = intent.getStringExtra(Intent.EXTRA_TEXT)

        extra?.let { text ->
            shareExtensionAnalyticsTracker.logShareFromNativeShareSheetRequested()

            // Requests to create page based on the given text
            val mCreateRequest = EditPageRequest.CreateWithBodyRequest(
                text,
                true
            )

            activityLauncher.launchActivity(this@IntentResolverActivity,
                EditorActivity.getIntent(this, mCreateRequest))
        } ?: run {
            // A send intent without EXTRA_TEXT launches nothing and is only reported through
            // Sawyer.
            Sawyer.safe.wtf(TAG,
                IllegalStateException("IntentResolverActivity missing extra: ${Intent.EXTRA_TEXT}"),
                "missing extra")
        }
    }
}

internal const val TAG = "IntentResolverActivity"
