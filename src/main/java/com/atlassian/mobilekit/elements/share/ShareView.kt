/*
 * Android view hosting a share form: a multi-select recipient field with a suggestion list, an
 * optional message field, and a toolbar with native-share and submit actions. User actions go to
 * the nullable presenter. The presenter drives the screen back through the ShareViewContract
 * methods, mainly updateState with a full ShareState. Listeners are wired once in init, and
 * presenter and closeListener are cleared on detach, so later callbacks do nothing. Success
 * snackbars need a host-set successFlagAnchor, while failures appear on the view itself with a
 * retry that resubmits.
 */
package com.atlassian.mobilekit.elements.share

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.elements.share.databinding.ShareViewBinding
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView
import com.google.android.material.snackbar.Snackbar

class ShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShareViewContract {

    /**
     * Set by the host after construction; every call goes through ?. so events arriving before it
     * is set, or after detach, are silently dropped.
     */
    var presenter: SharePresenter? = null
    /**
     * Inflated with attachToParent true so the layout becomes this FrameLayout's child; it must be
     * initialised before init, which reads it.
     */
    private val binding = ShareViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Host-supplied view the success snackbar attaches to; while null, showSuccessMessage shows
     * nothing.
     */
    var successFlagAnchor: View? = null
    /**
     * Both menu items are looked up once in init after the menu is inflated; updateState then only
     * toggles their visibility and enabled state.
     */
    private val shareSheetButton: MenuItem
    private val submitButton: MenuItem
    /**
     * Invoked both by toolbar navigation and by the presenter's close(), so the host alone decides
     * how the screen is dismissed.
     */
    var closeListener: (() -> Unit)? = null

    init {
        val adapter = ShareRecyclerAdapter().apply {
            binding.multiSelectView.suggestionsAdapter = this
            // Picks made in the suggestion list are forwarded to the multi-select view.
            setSelectionListener(binding.multiSelectView)
            // Whenever the suggestion list changes, the presenter receives the current query and
            // the identifiers of the shown items. The list scrolls back to the top so the first
            // new suggestion is visible.
            setItemsChangedListener {
                presenter?.onSuggestionsChanged(
                    binding.multiSelectView.queryText,
                    it.map { item -> item.identifier }
                )
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Fires when the selected recipients change, so the presenter can revalidate the form
        // against the current selection.
        binding.multiSelectView.itemsChangedListener = {
            presenter?.validateForm(it)
        }

        binding.multiSelectView.shouldCaptureKeyboard = true
        binding.toolbar.inflateMenu(R.menu.menu_share)
        // Must run after inflateMenu, because it tints only the menu items present at that moment.
        applyToolbarTint(binding.toolbar)

        shareSheetButton = binding.toolbar.menu.findItem(R.id.action_share_sheet).apply {
            setOnMenuItemClickListener {
                presenter?.onShareSheetButtonClicked()
                true
            }
        }

        submitButton = binding.toolbar.menu.findItem(R.id.action_done).apply {
            setOnMenuItemClickListener {
                // submitShare reads the message text and selection at click time, not when the
                // listener was set.
                submitShare()
                true
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            closeListener?.invoke()
        }
    }

    private fun applyToolbarTint(toolbar: Toolbar) {
        toolbar.navigationIcon?.setTintList(R.color.menu_item_tint)
        toolbar.menu.forEach { item ->
            item.icon.setTintList(R.color.menu_item_tint)
        }
    }

    /**
     * Resolves the colour resource into a ColorStateList through AppCompatResources, so the tint
     * can vary with the drawable's state.
     */
    private fun Drawable.setTintList(@ColorRes resId: Int) {
        setTintList(AppCompatResources.getColorStateList(context, resId))
    }

    private fun submitShare() {
        // Shared by the submit button and the failure retry action, so both send whatever is
        // currently typed and selected.
        presenter?.submitShare(binding.messageText.text.toString(), binding.multiSelectView.selectedItems)
    }

    fun setSuggestionDataSource(suggestionDataSource: MultiSelectView.SuggestionDataSource) {
        binding.multiSelectView.suggestionDataSource = suggestionDataSource
    }

    /**
     * Every field is reapplied on each call, so each ShareState fully describes the screen and
     * nothing from an earlier state lingers.
     */
    override fun updateState(state: ShareState) {
        shareSheetButton.isVisible = state.nativeShareVisible
        submitButton.isEnabled = state.submitEnabled

        // INVISIBLE rather than GONE keeps the indicator's space reserved, so toggling it does not
        // shift the layout.
        binding.suggestionsLoading.visibility = if (state.suggestionsLoading) View.VISIBLE else View.INVISIBLE

        updateTitle(state.title)

        updateMessageFieldVisibility(state.messageFieldShown)

        updateLoadingSpinner(state.loading)

        updateMultiSelectHint(state.userTextFieldHint)

        updateAdminMessage(state.adminMessageShown)

        updateNoResultsMessage(state.noResultsMessage)
    }

    private fun updateTitle(title: String) {
        // The title is always the fixed share string; the state's title is shown as the subtitle.
        binding.toolbar.title = context.getString(R.string.share)
        binding.toolbar.subtitle = title
    }

    private fun updateMessageFieldVisibility(messageFieldShown: Boolean) {
        binding.messageText.isVisible = messageFieldShown
    }

    private fun updateLoadingSpinner(loading: Boolean) {
        binding.overlaySheet.isVisible = loading
        binding.loadingIndicator.isVisible = loading
        // While loading, the overlay covers the form and both inputs are disabled, so nothing can
        // be edited mid-request.
        binding.multiSelectView.isEnabled = !loading
        binding.messageText.isEnabled = !loading
    }

    private fun updateMultiSelectHint(userTextFieldHint: UserTextFieldHint) {
        binding.multiSelectView.hint = context.getString(
            when (userTextFieldHint) {
                UserTextFieldHint.ENTER_NAME -> R.string.enter_name
                UserTextFieldHint.ENTER_NAME_OR_EMAIL -> R.string.enter_name_or_email
            }
        )
    }

    private fun updateAdminMessage(adminMessageShown: Boolean) {
        // The text is only set when the message is shown; visibility alone follows the flag.
        if (adminMessageShown) {
            binding.alertMessage.setText(R.string.admin_message)
        }
        binding.alertMessage.isVisible = adminMessageShown
    }

    private fun updateNoResultsMessage(noResultsMessage: NoResultsMessage) {
        // For example, NO_RESULTS_ENTER_EMAIL shows the panel with the
        // no_results_found_enter_email text, while NONE hides it.
        when (noResultsMessage) {
            NoResultsMessage.NONE -> hideNoResultsMessage()
            NoResultsMessage.NO_RESULTS -> showNoResultsMessageWithText(R.string.no_results_found)
            NoResultsMessage.NO_RESULTS_ENTER_EMAIL -> showNoResultsMessageWithText(R.string.no_results_found_enter_email)
        }
    }

    private fun showNoResultsMessageWithText(@StringRes message: Int) {
        val noResults = binding.noResultsLayout
        noResults.noResultsText.text = context.getString(message)
        // The panel is made visible first and then its alpha is animated to 1 as a fade-in; this
        // relies on hideNoResultsMessage resetting alpha to 0.
        noResults.root.isVisible = true
        noResults.root.animate().alpha(1f)
    }

    private fun hideNoResultsMessage() {
        val noResults = binding.noResultsLayout
        noResults.root.isVisible = false
        // Resetting alpha to 0 makes the next show fade in again instead of appearing at full
        // opacity.
        noResults.root.alpha = 0f
    }

    override fun openShareSheet(url: String, title: String) {
        // Sends the URL as plain text; the chooser is titled with share_title formatted with the
        // given title.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_title, title)))
    }

    override fun focusUserTextField() {
        binding.multiSelectView.requestFocus()
    }

    override fun showSuccessMessage() {
        // When no anchor has been set, the success message is skipped entirely.
        successFlagAnchor?.let { anchor ->
            Snackbar.make(anchor, R.string.link_shared, Snackbar.LENGTH_SHORT).apply {
                setTextColor(anchor.resources.getColor(R.color.N0, null))
                show()
            }
        }
    }

    override fun showFailureMessage() {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or retried; retry
        // resubmits the current fields.
        Snackbar.make(this, R.string.unable_to_share, Snackbar.LENGTH_INDEFINITE).apply {
            setTextColor(resources.getColor(R.color.N0, null))
            setAction(R.string.retry) {
                submitShare()
            }
            setActionTextColor(this@ShareView.context.getColor(R.color.N0))
            show()
        }
    }

    override fun close() {
        closeListener?.invoke()
    }

    /**
     * Dropping both references stops the presenter and host lambda from being retained, and turns
     * any later callback into a no-op.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter = null
        closeListener = null
    }
}
