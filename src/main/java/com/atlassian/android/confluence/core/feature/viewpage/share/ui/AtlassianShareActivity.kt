package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.ui.base.AccountScopedMvpActivity
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.elements.share.ShareConfig
import com.atlassian.mobilekit.elements.share.ShareContent
import com.atlassian.mobilekit.elements.share.ShareModal

import javax.inject.Inject

/**
 * Shows the Atlassian share modal for the content described by the intent extras.
 */
class AtlassianShareActivity :
    AccountScopedMvpActivity<AtlassianShareContract.View, AtlassianShareContract.Presenter>(),
    AtlassianShareContract.View,
    ShareModal.Listener {

    /**
     * Extra keys written by addExtras and read by handleShareIntent. Only IS_CONTENT_RESTRICTED is
     * optional.
     */
    companion object {
        internal const val PAGE_ID = "atlassianSharePageId"
        internal const val PAGE_TITLE = "atlassianSharePageTitle"
        internal const val CONTENT_TYPE = "atlassianShareContentType"
        internal const val IS_CONTENT_RESTRICTED = "atlassianShareIsContentRestricted"
        internal const val ORIGIN_ID = "atlassianShareOriginId"

        /**
         * Puts the extras for [shareContent] and [originId] into [intent].
         */
        fun addExtras(
            intent: Intent,
            shareContent: ShareContent,
            originId: String,
            isContentRestricted: Boolean?
        ) {
            intent.apply {
                putExtra(Intent.EXTRA_TEXT, shareContent.url)
                putExtra(PAGE_ID, shareContent.ari.resourceId)
                putExtra(PAGE_TITLE, shareContent.title)
                putExtra(CONTENT_TYPE, shareContent.type)
                putExtra(ORIGIN_ID, originId)
                // A null flag is left out of the intent, so the reader sees it as absent and logs
                // null.
                if (isContentRestricted != null) {
                    putExtra(IS_CONTENT_RESTRICTED, isContentRestricted)
                }
            }
        }

        /**
         * @return true if and only if [sendIntent] has all the extras set by [addExtras]
         */
        fun shouldHandle(sendIntent: Intent): Boolean = sendIntent.run {
            // IS_CONTENT_RESTRICTED is not checked, because addExtras may omit it.
            hasExtra(Intent.EXTRA_TEXT) &&
                hasExtra(PAGE_ID) &&
                hasExtra(PAGE_TITLE) &&
                hasExtra(CONTENT_TYPE) &&
                hasExtra(ORIGIN_ID)
        }

        /**
         * @param src the [Context] which will be used to open this activity
         * @param sendIntent the intent whose extras will be copied to launch this activity.
         * @return an intent with the extras of [sendIntent] that will launch this activity
         */
        fun getIntent(src: Context, sendIntent: Intent): Intent {
            // putExtras copies every extra from sendIntent, including ones addExtras did not set.
            return Intent(src, AtlassianShareActivity::class.java).apply { putExtras(sendIntent) }
        }
    }

    @Inject lateinit var shareConfig: ShareConfig
    @Inject lateinit var shareEventLogger: ShareEventLogger
    private var shareModal: ShareModal? = null
    @Inject lateinit var site: Site
    /**
     * Stays a no-op until handleShareIntent has parsed valid extras. A success reported before
     * that logs nothing.
     */
    private var onSuccessfulAtlassianShare = {}
    override fun getLayoutResource(): Int = BaseMvpActivity.NO_LAYOUT

    override fun createPresenter(): AtlassianSharePresenter {
        return AtlassianSharePresenter(accountComponent)
    }

    /**
     * The modal's share sheet (the chooser) reports the app that the user picks to
     * ShareBroadcastReceiver, with this share's page and origin.
     */
    override fun startActivity(intent: Intent, options: Bundle?) {
        val pageId = getIntent().getStringExtra(PAGE_ID)?.toLongOrNull()
        val originId = getIntent().getStringExtra(ORIGIN_ID)
        if (intent.action == Intent.ACTION_CHOOSER && pageId != null && originId != null) {
            val pick = Intent(this, ShareBroadcastReceiver::class.java)
            ShareBroadcastReceiver.putExtras(pick, pageId, originId, getIntent().extras?.get(IS_CONTENT_RESTRICTED) as? Boolean)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            intent.putExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, PendingIntent.getBroadcast(this, 0, pick, flags).intentSender)
        }
        super.startActivity(intent, options)
    }

    override fun onShareViewClose() {
        finish()
    }

    override fun onSuccessfulShare() {
        onSuccessfulAtlassianShare()
    }

    override fun handleShareIntent() {
        // Parse out the intent data in to fields
        val shareLink = intent.getStringExtra(Intent.EXTRA_TEXT)
        val pageId = intent.getStringExtra(PAGE_ID)
        val pageTitle = intent.getStringExtra(PAGE_TITLE)
        val contentType = intent.getStringExtra(CONTENT_TYPE)
        val originId = intent.getStringExtra(ORIGIN_ID)
        // A missing extra, or a value that is not a Boolean, becomes null through the safe cast.
        val isContentRestricted = intent.extras?.get(IS_CONTENT_RESTRICTED) as? Boolean

        // If we don't get all the fields that we need, we fail
        if (listOf(shareLink, pageId, pageTitle, contentType, originId).contains(null)) {
            reportNonFatalError(Throwable("AtlassianShareActivity started with invalid intent extras"))
            finish()
            return
        }

        // These assertions smart-cast the checked values to non-null. originId stays nullable here
        // and is asserted inside the lambda.
        shareLink!!
        pageId!!
        pageTitle!!
        contentType!!

        displayAtlassianShare(
            getShareContent(
                shareLink = shareLink,
                pageId = pageId,
                pageTitle = pageTitle,
                contentType = contentType
            )
        )

        // Captures the parsed values for analytics. It runs only when the modal reports a
        // successful share.
        onSuccessfulAtlassianShare = {
            shareEventLogger
                .logSuccessfulAtlassianShare(
                    pageId = pageId,
                    contentType = contentType,
                    originId = originId!!,
                    isContentRestricted = isContentRestricted
                )
        }
    }

    /**
     * Injection waits for the account scope. shareConfig, shareEventLogger and site are unset
     * before this point.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        super.onScopeAvailable(savedInstanceState, environment)
        environment.inject(this)
    }

    /**
     * We generate a ShareContent that contains an ARI which identifies the object we are trying
     * to share. The ARI is built from the site's cloudId.
     */
    private fun getShareContent(
        shareLink: String,
        pageId: String,
        pageTitle: String,
        contentType: String
    ): ShareContent {
        // The content type doubles as the ARI resource type, and the page ID as the resource ID,
        // under this site's cloudId.
        val ari = Ari(resourceOwner = "confluence", cloudId = site.cloudId, resourceType = contentType, resourceId = pageId)
        return ShareContent(ari = ari, type = contentType, url = shareLink, title = pageTitle)
    }

    private fun displayAtlassianShare(shareContent: ShareContent) {
        // The modal is created once and reused if handleShareIntent runs again. shareConfig is
        // passed as a lambda, so it is read when the modal asks for it.
        if (shareModal == null) {
            shareModal = ShareModal(
                fragmentActivity = this,
                shareConfigFactory = { shareConfig },
                listener = this
            )
        }
        shareModal?.show(shareContent)
    }
}
