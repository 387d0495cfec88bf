/*
 * Activity form of the page restrictions screen, driven by an MVP presenter that createPresenter
 * builds from the draft key in the intent. The two check buttons and the done button forward to
 * the presenter, which answers through render, the loading and error calls, and the two finish
 * methods. render picks public or private and fills four adapters joined into one MultiAdapter on
 * user_rv. It then disables or enables editing from the draft's metadata and the free-edition
 * flag. Finishing with an update sets RESULT_OK; the other exits keep the default result.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.transition.Slide
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.ui.base.AccountScopedMvpActivity
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsContract.IRestrictionsPresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsContract.IRestrictionsView
import com.atlassian.android.confluence.core.feature.editors.EditorArgs.DRAFT_PAGE_EXTRA
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.android.synthetic.main.activity_restrictions.*

private const val TAG = "RestrictionsActivity"

class RestrictionsActivity :
    AccountScopedMvpActivity<IRestrictionsView, IRestrictionsPresenter>(), IRestrictionsView {

    /**
     * This is the only adapter set on user_rv; setupAdapters builds it from the four list adapters
     * below, which render fills.
     */
    private lateinit var adapter: MultiAdapter

    /**
     * Edit and read-only lists are kept in separate adapters so showPrivateRestrictions can feed
     * each one from its own getter on the draft page.
     */
    private lateinit var editUserAccessAdapter: UserRestrictionsAdapter
    private lateinit var editGroupAccessAdapter: GroupRestrictionsAdapter
    private lateinit var readonlyUserAccessAdapter: UserRestrictionsAdapter
    private lateinit var readonlyGroupAccessAdapter: GroupRestrictionsAdapter

    override fun getLayoutResource() = R.layout.activity_restrictions

    /**
     * setupAdapters must run before setupLayout, which reads the lateinit adapter; in the other
     * order that read would throw UninitializedPropertyAccessException.
     */
    public override fun onDependenciesInjected() {
        setupButtonListeners()
        setupAdapters()
        setupLayout()
        setupAnimation()
    }

    private fun setupButtonListeners() {
        // Only the button being turned on is reported, so unchecking the other button during a
        // switch sends nothing to the presenter. Programmatic isChecked changes in render also
        // fire these listeners when the state actually changes.
        no_restriction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.restrictionChanged(PageRestrictionType.PUBLIC)
            }
        }
        private_restriction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.restrictionChanged(PageRestrictionType.PRIVATE)
            }
        }
        done_tv.setOnClickListener { presenter.saveRestriction() }
    }

    private fun setupAdapters() {
        editUserAccessAdapter = UserRestrictionsAdapter()
        editGroupAccessAdapter = GroupRestrictionsAdapter()
        readonlyUserAccessAdapter = UserRestrictionsAdapter()
        readonlyGroupAccessAdapter = GroupRestrictionsAdapter()
        // The four adapters are passed in this order: edit users, edit groups, read-only users,
        // read-only groups.
        adapter = MultiAdapter(
            editUserAccessAdapter, editGroupAccessAdapter,
            readonlyUserAccessAdapter, readonlyGroupAccessAdapter
        )
    }

    private fun setupLayout() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(user_rv) {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = this@RestrictionsActivity.adapter
        }
    }

    private fun setupAnimation() {
        val slide = Slide()
        // Used as the window's enter transition; the exits below call finishAfterTransition so
        // that a return transition can run.
        window.enterTransition = slide
    }

    override fun onScopeAvailable(
        savedInstanceState: Bundle?,
        environment: AccountComponent
    ) {
        super.onScopeAvailable(savedInstanceState, environment)
        environment.inject(this)
    }

    override fun applyToolbarStyles(actionBar: ActionBar) {
        with(actionBar) {
            // Shows the title plus an up button whose icon is replaced by a close icon; pressing
            // it arrives as android.R.id.home below.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE or ActionBar.DISPLAY_HOME_AS_UP)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Leaving through the close button sets no result, so the caller gets the default
            // RESULT_CANCELED.
            finishAfterTransition()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun createPresenter(): IRestrictionsPresenter = with(accountComponent.restrictionsBuilder().build()) {
        // This reads the key that getIntent writes. getStringExtra yields null if the extra is
        // missing, and the presenter receives that null as it is.
        val draftPageId = intent.getStringExtra(DRAFT_PAGE_EXTRA)
        RestrictionsPresenter(this, draftPageId)
    }

    override fun render(model: RestrictionsModel) {
        with(model.draftPage) {
            // Any type other than PUBLIC takes the private branch, which fills the lists.
            if (PageRestrictionType.PUBLIC == getPageRestrictionType()) {
                showPublicRestrictions()
            } else {
                showPrivateRestrictions(model)
            }
        }

        // This runs after either branch, so the editing state and the fatal error for missing
        // metadata apply to public and private pages alike.
        checkIfRestrictionsDisabled(model)
    }

    private fun showPublicRestrictions() {
        // Hides the user and group lists, which only the private branch fills.
        access_ll.visibility = View.GONE
        no_restriction.isChecked = true
        private_restriction.isChecked = false
    }

    private fun showPrivateRestrictions(model: RestrictionsModel) {
        private_restriction.isChecked = true
        no_restriction.isChecked = false
        // Each setItems replaces its adapter's list and notifies a full data change.
        readonlyGroupAccessAdapter.setItems(model.draftPage.getReadGroupRestrictions())
        readonlyUserAccessAdapter.setItems(model.draftPage.getReadUserRestrictions())

        editUserAccessAdapter.setItems(model.draftPage.getUpdateUserRestrictions())
        editGroupAccessAdapter.setItems(model.draftPage.getUpdateGroupRestrictions())

        // The model's shouldAnimate flag chooses between fading and translating access_ll in or
        // simply making it visible.
        if (model.shouldAnimate) {
            ViewAnimations.fadeInViews(access_ll)
            ViewAnimations.runTranslateAnimation(access_ll, 1)
        } else {
            access_ll.visibility = View.VISIBLE
        }
    }

    private fun checkIfRestrictionsDisabled(model: RestrictionsModel) {
        val draftPage = model.draftPage
        val draftMetadata = draftPage.draftMetadata

        // Without metadata there is no editRestrictions flag to check, so the draft is logged and
        // the screen is replaced by the fatal error.
        if (draftMetadata == null) {
            Sawyer.unsafe.e(TAG, "Cannot determine if user can edit page or not. draftPage: [%s]", draftPage)
            showFullscreenError(R.drawable.ic_empty_error, R.string.publish_page_fatal_heading, R.string.publish_page_fatal_body)
        } else {
            // Example: a free-edition tenant is disabled even when editRestrictions is true, while
            // any other tenant is disabled only when editRestrictions is false.
            if (model.isFreeEditionTenant || !draftMetadata.editRestrictions) {
                disableEditingRestrictions()
                updateDisabledMessage(model)
            } else {
                enableEditingRestrictions()
            }
        }
    }

    private fun disableEditingRestrictions() {
        // The overlay and no-permission row become visible and both buttons are disabled, so the
        // type cannot be changed; done_tv is left as it is.
        ViewUtils.setVisibility(View.VISIBLE, no_permission_ll, disabled_overlay_v)
        no_restriction.isEnabled = false
        private_restriction.isEnabled = false
    }

    private fun enableEditingRestrictions() {
        ViewUtils.setVisibility(View.GONE, no_permission_ll, disabled_overlay_v)
        no_restriction.isEnabled = true
        private_restriction.isEnabled = true
    }

    private fun updateDisabledMessage(model: RestrictionsModel) {
        if (model.isFreeEditionTenant) {
            // LinkMovementMethod is needed so that taps on links in the HTML message are handled.
            restrictions_disabled_message.movementMethod = LinkMovementMethod.getInstance()
            restrictions_disabled_message.text = freeRestrictedMessage
        } else {
            restrictions_disabled_message.setText(R.string.restrictions_disabled_no_permissions)
        }
    }

    /**
     * Parsed again with the legacy HTML mode on every read.
     */
    private val freeRestrictedMessage: Spanned
        get() = HtmlCompat.fromHtml(
            getString(R.string.restrictions_disabled_free_edition),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

    private fun showFullscreenError(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int) {
        // Hides the form, spinner, lists and done button so that only error_v remains and no save
        // can be triggered.
        ViewUtils.setVisibility(View.GONE, restrictions_ll, loading_pb, access_ll, done_tv)
        error_v.bind(image, heading, body)
        ViewUtils.setVisibility(View.VISIBLE, error_v)
    }

    override fun showError(t: Throwable, requestCode: Int) {
        errorDispatcher.dispatchError(ErrorAction.default(t))
    }

    override fun finishRestrictionUpdated() {
        // RESULT_OK lets the caller tell a saved change from finishNoUpdate, which keeps the
        // default result.
        setResult(Activity.RESULT_OK)
        finishAfterTransition()
    }

    override fun finishNoUpdate() {
        finishAfterTransition()
    }

    override fun showEmptyState() {}
    override fun showFullScreenError() = showFullscreenError(
        R.drawable.ic_empty_error,
        R.string.publish_page_fatal_heading,
        R.string.publish_page_fatal_body
    )

    override fun showLoading() {
        ViewUtils.setVisibility(View.VISIBLE, loading_pb)
        ViewUtils.setVisibility(View.GONE, restrictions_ll, access_ll)
    }

    override fun hideLoading() {
        ViewUtils.setVisibility(View.GONE, loading_pb)
        // Slides restrictions_ll and access_ll back in; render may then hide access_ll again for a
        // public page.
        TransitionManager.beginDelayedTransition(root_v, Slide())
        ViewUtils.setVisibility(View.VISIBLE, restrictions_ll, access_ll)
    }

    companion object {
        /**
         * Stores the draft key under DRAFT_PAGE_EXTRA, the extra that createPresenter reads.
         */
        fun getIntent(src: Context, key: String): Intent = Intent(src, RestrictionsActivity::class.java)
            .putExtra(DRAFT_PAGE_EXTRA, key)
    }
}
