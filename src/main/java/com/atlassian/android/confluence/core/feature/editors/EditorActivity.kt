/*
 * Hosts the editor that fits an EditPageRequest read from the launch Intent. ADF bodies get
 * FullPageEditorFragment and other bodies get LegacyEditorFragment, each added once under its own
 * tag. Dependencies and the fragment factory come from the account scope in onScopeAvailable,
 * which must have run before onCreate reads the request and builds the UI. Close requests from the
 * toolbar or back press are passed to the active fragment. Errors reach showError, which picks a
 * handler, a snackbar or a full-screen error view, and Apdex tracking starts when the request is
 * read and ends through the EditorReadyCallback methods.
 */
package com.atlassian.android.confluence.core.feature.editors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.navigation.findNavController

import com.atlassian.android.confluence.core.app.getAccountComponentResolver
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker.Task
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker.TaskId
import com.atlassian.android.confluence.core.common.analytics.ContentLoadingApdexTracker
import com.atlassian.android.confluence.core.common.arch.lce.LceErrorHandler
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.lifecycle.MessageLifeCycleObserver
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.editors.EditorArgs.EDIT_PAGE_REQUEST_KEY
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.isAdf
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

/**
 * Slim Activity just hosting the editor Fragments.
 */
class EditorActivity : ScopedActivity<AccountComponent, Unit>(), EditorReadyCallback, EditorErrorCallback {

    @Inject
    lateinit var confluenceApdexTracker: ConfluenceSessionApdexTracker

    /**
     * Gets the first chance at every error in showError; a true result stops any further handling.
     */
    @Inject
    lateinit var errorHandler: LceErrorHandler

    /**
     * Queues snackbar messages; MessageLifeCycleObserver ties it to this activity's content view.
     */
    @Inject
    lateinit var messageDelegate: MessageDelegate

    /**
     * Set only by trackApdex and only when a request is present; onEditorReady and
     * onEditorFailedToLoad read it.
     */
    private lateinit var contentLoadingApdexTracker: ContentLoadingApdexTracker

    /**
     * Null until onScopeAvailable reads it from the Intent, and stays null if the extra is absent,
     * which sends onCreate to the error path and makes requestClose just finish.
     */
    private var editPageRequest: EditPageRequest? = null

    override val scopeResolver: ScopeResolver<Root, Any, AccountComponent, Unit> = getAccountComponentResolver()

    /**
     * Injects this activity's fields and installs the component's fragment factory, which the
     * replace calls below use when they build editor fragments by class.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        val component = fullPageEditorComponentFrom(this, environment)
        component.inject(this@EditorActivity)
        supportFragmentManager.fragmentFactory = component.fragmentFactory()

        editPageRequest = intent.getParcelableExtra(EDIT_PAGE_REQUEST_KEY)

        // Runs after the request is read, because both the Apdex task and the task id depend on
        // it.
        trackApdex()
    }

    override fun onDestroy() {
        // Ends the trace that onCreate starts.
        SentryPerformanceMonitoring.stopTracing()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts before super.onCreate so that the trace also covers scope setup.
        SentryPerformanceMonitoring.startTracing("EditorActivity", "navigation")
        super.onCreate(savedInstanceState)
        // super.onCreate may leave the activity finishing; in that case the layout and the editor
        // are never set up.
        if (isFinishing) return
        setContentView(R.layout.activity_editor)

        setupUiComponents()

        // Copied to a local so that the null check smart-casts the mutable property.
        val editPageRequestOrNull = editPageRequest
        if (editPageRequestOrNull == null) {
            handleEditPageRequestNotFound()
        } else {
            showEditor(editPageRequestOrNull)
        }
    }

    /**
     * Needs the layout to be set already, because every view lookup here targets activity_editor.
     */
    private fun setupUiComponents() {

        lifecycle.addObserver(MessageLifeCycleObserver(messageDelegate, findViewById(android.R.id.content)))

        findNavController(R.id.full_page_editor_nav_host_fragment).setGraph(R.xml.fullpageeditor_nav_graph)

        initToolbar()
    }

    /**
     * Logs and displays the marker exception. It matches none of the snackbar cases, so it ends in
     * the full-screen error unless errorHandler claims it.
     */
    private fun handleEditPageRequestNotFound() {
        Sawyer.safe.wtf(TAG, EditPageRequestNotFound(), "Unable to start editor, cannot find EditPageRequest in Intent or Bundle")
        showError(EditPageRequestNotFound())
    }

    /**
     * The activity finishes, whatever the close reason.
     */
    override fun onScopeClosed(closeReason: CloseReason<Unit>): OnScopeClosedAction {
        return OnScopeClosedAction.JustFinish
    }

    /**
     * The app bar may be missing, so the toolbar is wired only when the app bar is found; its
     * navigation button goes through requestClose, not finish.
     */
    private fun initToolbar() {
        if (findViewById<AppBarLayout?>(R.id.editors_title_abl) != null) {
            setSupportActionBar(findViewById(R.id.title_tb))
            findViewById<Toolbar>(R.id.title_tb).setNavigationOnClickListener {
                requestClose()
            }
        }
    }

    /**
     * Picks the Apdex task from the request kind and body format. For example, an existing page
     * with an ADF body gives EDIT_PAGE with FABRIC, and a new page without ADF gives CREATE_PAGE
     * with LEGACY.
     */
    private fun trackApdex() {
        editPageRequest?.let { request ->
            val task = if (request is EditPageRequest.EditExistingPageRequest) {
                Task.EDIT_PAGE
            } else {
                Task.CREATE_PAGE
            }

            val taskId = if (request.pageBodyFormat.isAdf()) TaskId.FABRIC else TaskId.LEGACY

            contentLoadingApdexTracker = ContentLoadingApdexTracker(
                confluenceApdexTracker,
                ApdexInfo(task, taskId, emptyMap())
            )
            contentLoadingApdexTracker.start()
        }
    }

    /**
     * Only non-ADF content hides the app bar; in both cases the error view is hidden because the
     * editor takes its place.
     */
    private fun showEditor(request: EditPageRequest) {
        if (request.pageBodyFormat.isAdf()) {
            startFullPageEditor(request)
        } else {
            findViewById<AppBarLayout>(R.id.editors_title_abl).visibility = View.GONE
            startLegacyEditor(request)
        }

        ViewUtils.setVisibility(View.GONE, findViewById<ErrorStateView>(R.id.error_v))
    }

    private fun startFullPageEditor(request: EditPageRequest) {
        val fragmentTag = FULL_PAGE_EDITOR_FRAGMENT_TAG
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // A fragment already under this tag, such as one the fragment manager restores after
        // recreation, is kept rather than replaced, so the editor is never added twice.
        if (fragment == null) {
            val args = bundleOf(EDIT_PAGE_REQUEST_KEY to request)
            supportFragmentManager.commit {
                replace(
                    R.id.editor_fragment_container,
                    FullPageEditorFragment::class.java,
                    args,
                    fragmentTag
                )
            }
        }
    }

    private fun startLegacyEditor(request: EditPageRequest) {
        // disabling appbar scroll behaviour specifically for the legacy editor
        val editorFrameLayout = findViewById<FrameLayout>(R.id.editor_fragment_container)
        // The cast requires the container's parent to be a CoordinatorLayout. Clearing the
        // behavior stops the container scrolling with the app bar, and requestLayout applies the
        // change.
        val params = editorFrameLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = null
        editorFrameLayout.requestLayout()

        // Same tag check as startFullPageEditor, under a separate tag that closeLegacyEditor looks
        // up.
        val fragmentTag = LEGACY_EDITOR_FRAGMENT_TAG
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            val args = bundleOf(EDIT_PAGE_REQUEST_KEY to request)
            supportFragmentManager.commit {
                replace(
                    R.id.editor_fragment_container,
                    LegacyEditorFragment::class.java,
                    args,
                    fragmentTag
                )
            }
        }
    }

    /**
     * Fallback order: errorHandler first, then a snackbar for the error kinds EditorErrorHandling
     * lists, and otherwise a full-screen error.
     */
    override fun showError(throwable: Throwable) {
        if (!errorHandler.handle(throwable)) {
            if (EditorErrorHandling.shouldShowSnackbarError(throwable)) {
                showSnackbar(throwable)
            } else {
                showFullscreenError()
            }
        }
    }

    private fun showSnackbar(t: Throwable) {
        val snackbarMessage = EditorErrorHandling.mapThrowableToSnackbarMessage(t)
        messageDelegate.addToDisplayQueueIfNotAlreadyThere(snackbarMessage)
    }

    /**
     * The defaults give the generic error image, heading and body, and the only caller here uses
     * them.
     */
    private fun showFullscreenError(@DrawableRes imageRes: Int = R.drawable.ic_empty_error, @StringRes headingRes: Int = R.string.general_error_heading, @StringRes bodyRes: Int = R.string.general_error_body) {

        // Hides the editor and makes the app bar visible again, since the legacy path hides it, so
        // the toolbar stays shown above the error view.
        ViewUtils.setVisibility(View.GONE, findViewById<FragmentContainerView>(R.id.editor_fragment_container))
        findViewById<ErrorStateView>(R.id.error_v).bind(
            imageRes,
            headingRes,
            bodyRes
        )
        ViewUtils.setVisibility(View.VISIBLE, findViewById<AppBarLayout>(R.id.editors_title_abl), findViewById<ErrorStateView>(R.id.error_v))
    }

    /**
     * Called from the toolbar and from back press. With no request there is no editor, so the
     * activity finishes; otherwise the fragment that matches the body format handles the close.
     */
    fun requestClose() {
        val editPageRequestOrNull = editPageRequest
        when {
            editPageRequestOrNull == null -> {
                finish()
            }
            editPageRequestOrNull.pageBodyFormat.isAdf() -> {
                closeFullPageEditor()
            }
            else -> {
                closeLegacyEditor()
            }
        }
    }

    override fun onBackPressed() {
        // Enabled back callbacks get the press first; back goes through requestClose only when
        // there are none.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            requestClose()
        }
    }

    private fun closeFullPageEditor() {
        val editorFragment =
            supportFragmentManager.findFragmentByTag(FULL_PAGE_EDITOR_FRAGMENT_TAG) as? FullPageEditorFragment
        // A missing fragment is logged and the activity finishes; the null-aware call below then
        // does nothing.
        if (editorFragment == null) {
            Sawyer.unsafe.wtf(
                TAG,
                IllegalStateException("FullPageEditorFragment is null. Finishing EditorActivity instead."),
                "FullPageEditorFragment is null. Finishing EditorActivity instead."
            )
            finish()
        }
        editorFragment?.onCloseRequested()
    }

    /**
     * Mirrors closeFullPageEditor, but for the legacy fragment and its tag.
     */
    private fun closeLegacyEditor() {
        val editorFragment =
            supportFragmentManager.findFragmentByTag(LEGACY_EDITOR_FRAGMENT_TAG) as? LegacyEditorFragment
        if (editorFragment == null) {
            Sawyer.unsafe.wtf(
                TAG,
                IllegalStateException("LegacyEditorFragment is null. Finishing EditorActivity instead."),
                "LegacyEditorFragment is null. Finishing EditorActivity instead."
            )
            finish()
        }
        editorFragment?.onCloseRequested()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only FullPageEditorFragment instances receive the forwarded result.
        supportFragmentManager.fragments.forEach {
            if (it is FullPageEditorFragment) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        /**
         * Puts the request under the key that onScopeAvailable reads, so the two must stay in
         * sync.
         */
        fun getIntent(src: Context, request: EditPageRequest): Intent {
            return Intent(src, EditorActivity::class.java)
                .putExtra(EDIT_PAGE_REQUEST_KEY, request)
        }
    }

    override fun onEditorFailedToLoad(error: Throwable) {
        // Records the failure against the load that trackApdex started.
        contentLoadingApdexTracker.contentError(error)
    }

    override fun onEditorReady() {
        // Marks the editor load as complete for Apdex.
        contentLoadingApdexTracker.stop()
    }
}
