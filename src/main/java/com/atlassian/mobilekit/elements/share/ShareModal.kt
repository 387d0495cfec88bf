package com.atlassian.mobilekit.elements.share

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Use ShareModal to show share modal dialog with [show] API.
 * @param fragmentManager, manager hosting the dialog
 * @param shareConfigFactory , factory for creating [ShareConfig], invoked each time the dialog is shown.
 * @param listener, Events Listener
 * @param debounceTimeoutMs, Minimal amount of time to wait between providing new query to suggestion data source.
 * Default value is set to 200ms.
 */
class ShareModal(
    private val fragmentManager: FragmentManager,
    private val shareConfigFactory: () -> ShareConfig,
    private val debounceTimeoutMs: Long = 200L,
    private val listener: Listener? = null
) {

    constructor(
        fragmentActivity: FragmentActivity,
        shareConfigFactory: () -> ShareConfig,
        listener: Listener? = null
    ) : this(fragmentActivity.supportFragmentManager, shareConfigFactory, listener = listener)

    /**
     * The tag must match the one used in show.
     */
    private fun getDialogFragment(): ShareDialogFragment? = fragmentManager.findFragmentByTag("ShareDialog") as? ShareDialogFragment

    fun show(
        shareContent: ShareContent
    ) {
        // Closes any dialog already shown so at most one exists under the tag; the config factory
        // is called again for each show.
        dismiss()
        ShareDialogFragment.create(
            shareConfigFactory(),
            shareContent,
            debounceTimeoutMs,
            listener
        ).show(fragmentManager, "ShareDialog")
    }

    fun dismiss() {
        // Does nothing when no dialog with the tag is present.
        getDialogFragment()?.dismiss()
    }

    interface Listener {
        fun onShareViewClose()
        fun onSuccessfulShare()
    }
}
