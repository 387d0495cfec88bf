/*
 * Shows a full-screen dialog where the user enters or edits a link's URL and display text,
 * optionally picking the URL from a search list. The arguments bundle carries the initial text and
 * URL and also stores the keyboard-focus flag, so both survive recreation. onViewCreated resolves
 * the view model, restores or creates a search session id, then wires the toolbar, text fields and
 * search list. Saving goes through handleTextInputAndSave, which either passes a SelectedLinkData
 * to the model and dismisses, or shows an inline error. A dismissal without saving is reported to
 * analytics unless the activity is only changing configuration.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton

import androidx.annotation.VisibleForTesting

import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.EditorLinkDialogBinding
import com.atlassian.mobilekit.editor.hybrid.internal.data.LinkDialogDataViewModel
import com.atlassian.mobilekit.editor.hybrid.internal.data.LinkSearchDataList
import com.atlassian.mobilekit.editor.hybrid.internal.data.SearchResultItem
import com.atlassian.mobilekit.editor.hybrid.internal.data.SelectedLinkData
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.fragment.FullScreenDialogFragment
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker

import java.lang.ref.WeakReference
import java.util.UUID

/**
 * When the framework recreates the fragment with no arguments, the model is looked up again in
 * onViewCreated and a new session id is made in setupAnalytics.
 */
internal class LinkDialogFragment(
    private var searchSessionId: String = "",
    private var model: LinkDialogDataViewModel? = null
) : FullScreenDialogFragment<EditorLinkDialogBinding>(EditorLinkDialogBinding::inflate) {

    private val argText get() = arguments?.getString(KEY_TEXT)

    private val argUrl get() = arguments?.getString(KEY_URL)

    private val textField get() = binding.nameTextField.text

    /**
     * Trimmed, so surrounding whitespace never fails URL validation; the name text is used
     * untrimmed.
     */
    private val linkField get() = binding.linkTextField.text.trim()

    /**
     * Set just before dismiss on a successful save, so that onDismiss skips the
     * dismiss-without-saving analytics event.
     */
    private var isSaving = false

    /**
     * Held weakly so the fragment does not keep a destroyed activity alive; it is cleared on save,
     * which also stops onDismiss tracking.
     */
    private var weakActivity: WeakReference<Activity>? = null

    /**
     * Kept in the arguments bundle rather than a field, so after a rotation the keyboard is not
     * forced open a second time.
     */
    private var focusInitialised: Boolean
        get() = arguments?.getBoolean(KEY_FOCUS_INITIALISED, false) ?: false
        set(value) {
            arguments?.putBoolean(KEY_FOCUS_INITIALISED, value)
        }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only null when the fragment was recreated through the default constructor.
        if (model == null) model = LinkDialogDataViewModel.get(view.context)

        setupAnalytics(savedInstanceState)
        setupHeader(view.context)
        setupEditViews(view.context)
        setupSearchList(view.context)
    }

    private fun setupAnalytics(savedInstanceState: Bundle?) {
        // Restores the id saved in onSaveInstanceState; if the key is absent a fresh random id is
        // used.
        savedInstanceState?.let {
            searchSessionId = it.getString(KEY_SESSION_ID, UUID.randomUUID().toString())
        }
        if (searchSessionId.isEmpty()) {
            searchSessionId = UUID.randomUUID().toString()
        }
    }

    private fun setupSearchList(context: Context) {
        // Nothing is wired unless a model exists and search is enabled.
        model?.takeIf { it.searchEnabled }?.let {
            // Tapping a result saves at once with that result's URL and the current name text,
            // then reports the list size and the result's index.
            val adapter = LinkDialogSearchAdapter(onItemClicked = { searchResultItem ->
                handleTextInputAndSave(context, searchResultItem.url)
                it.analyticsTracker?.trackLinkDialogSelectedSearchResult(
                    searchSessionId,
                    it.dataList.size,
                    searchResultItem.id,
                    getSearchResultItemPosition(searchResultItem, it.dataList)
                )
            })
            adapter.submitList(this, it.dataList)
            binding.searchRecyclerView.adapter = adapter
            // Every edit to the link field starts a new search query with the full current text.
            binding.linkTextField.textInputEditText.addTextChangedListener(
                DefaultTextWatcher { editable ->
                    it.querySearchResults(editable?.toString())
                }
            )
            binding.searchRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun getSearchResultItemPosition(
        item: SearchResultItem,
        itemList: LinkSearchDataList
    ): Int {
        // Linear scan by URL, so with duplicate URLs the first index is reported; -1 means no
        // entry matches, for example after the list changed.
        var counter = 0
        itemList.forEach {
            if (it.url == item.url) return counter
            counter++
        }
        return -1
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        weakActivity = WeakReference(activity)
    }

    override fun onResume() {
        super.onResume()
        if (!focusInitialised) {
            // No URL focuses the link field; a URL with no text focuses the name field; both
            // present focuses the link field again.
            val firstFocusView = when {
                argUrl.isNullOrEmpty() -> binding.linkTextField.textInputEditText
                argText.isNullOrEmpty() -> binding.nameTextField.textInputEditText
                else -> binding.linkTextField.textInputEditText
            }
            // Posted so the keyboard is requested only after the view is attached and can take
            // focus.
            firstFocusView.post { firstFocusView.showSoftKeyboard() }
            focusInitialised = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps analytics events before and after a rotation in the same search session.
        outState.putString(KEY_SESSION_ID, searchSessionId)
    }

    private fun setupEditViews(context: Context) {
        binding.linkTextField.textInputEditText.apply {
            // Next moves focus on to the name field, whose Done action triggers the save.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
            isSingleLine = true
            setText(argUrl)
            // Any edit clears the validation error from an earlier failed save.
            addTextChangedListener(DefaultTextWatcher { binding.linkTextField.error = null })
            // Only the start padding changes, leaving room for the field's icon; the other sides
            // keep their current values.
            setPaddingRelative(
                getDimenPixels(context, R.dimen.link_dialog_text_field_icon_padding),
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }

        binding.linkTextField.setErrorIcon(R.drawable.ak_ic_error)
        binding.linkTextField.findViewById<ImageButton>(R.id.clearableTextFieldClearButton)
            .imageTintList = ColorStateList.valueOf(
            context.getColorFromAttributes(
                R.attr.editorTextFieldClearButtonColor
            )
        )

        binding.nameTextField.textInputEditText.apply {
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            isSingleLine = true
            setText(argText)
            // Returns true for any editor action, so the action is always consumed after the save
            // attempt.
            setOnEditorActionListener { v, _, _ ->
                handleTextInputAndSave(v.context)
                true
            }

            setPaddingRelative(
                getDimenPixels(context, R.dimen.link_dialog_text_field_icon_padding),
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }
        binding.nameTextField.findViewById<ImageButton>(R.id.clearableTextFieldClearButton)
            .imageTintList = ColorStateList.valueOf(
            context.getColorFromAttributes(
                R.attr.editorTextFieldClearButtonColor
            )
        )
    }

    /**
     * The URL defaults to the typed link; a search result passes its own URL instead.
     */
    internal fun handleTextInputAndSave(
        context: Context,
        url: String = linkField
    ) {
        // An empty URL passes, so saving with a cleared link field still reaches the model.
        if (isEmptyOrValidUrl(url)) {
            // The flags are: a new link (no initial URL, non-empty result), the text changed, and
            // the URL changed. Opened with no URL and saved with "a.com", the first and last flags
            // are true.
            model?.selectLink(
                SelectedLinkData(
                    textField,
                    url,
                    argUrl.isNullOrEmpty() && url.isNotEmpty(),
                    argText != textField,
                    argUrl != url
                )
            )
            // Cleared before dismiss so onDismiss finds no activity and sends no dismiss event.
            weakActivity?.clear()
            isSaving = true
            dismiss()
        } else {
            binding.linkTextField.error =
                SpannedString(
                    SpannableStringBuilder().apply {
                        // The single space carries the error icon span, placed before the message
                        // text.
                        append(" ", ImageSpan(context, R.drawable.ic_link_invalid), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(context.getString(R.string.editor_link_error_message))
                    }
                )
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onDismiss(dialog: DialogInterface) {
        // Tracks only a dismissal without saving, while the activity is still referenced and not
        // being recreated by a configuration change.
        if (!isSaving) weakActivity?.get()?.let {
            if (!it.isChangingConfigurations) model?.analyticsTracker?.trackDismissLinkDialog(
                searchSessionId
            )
        }
        super.onDismiss(dialog)
    }

    private fun setupHeader(context: Context) {
        binding.headerToolbar.apply {
            setNavigationIcon(R.drawable.ak_cross)
            navigationIcon?.setTint(context.getColorFromAttributes(R.attr.editorCoreToolbarButton))
            setNavigationOnClickListener {
                // Closes without saving, so onDismiss records it as a dismissal.
                dismiss()
            }
            setNavigationContentDescription(R.string.editor_link_dialog_close_button_content_description)
        }
        binding.saveButton.setOnClickListener {
            handleTextInputAndSave(context)
        }
    }

    private fun isEmptyOrValidUrl(url: String) = url.isEmpty() || url.isValid()

    /**
     * matches() needs the whole string to fit the web URL pattern, not just part of it.
     */
    private fun String.isValid(): Boolean =
        Patterns.WEB_URL.matcher(this).matches()

    companion object {
        private const val KEY_CALLBACK_VIEW_ID = "key_callback_view_id"
        private const val KEY_TEXT = "key_text"
        private const val KEY_SESSION_ID = "key_session_id"
        private const val KEY_URL = "key_url"
        // Written into the same arguments bundle at runtime by the focusInitialised setter.
        private const val KEY_FOCUS_INITIALISED = "focusInitialised"

        // Builds the view model with the same fresh session id that is passed to the fragment, so
        // the model's searches and the fragment's events share one session.
        fun newInstance(
            callbackViewId: Int,
            text: String?,
            url: String?,
            context: Context,
            cloudConfig: CloudConfig,
            analyticsTracker: EditorAnalyticsTracker,
            enableSearch: Boolean
        ): LinkDialogFragment {
            // The fragment and its view model share one search session id
            val sessionId = UUID.randomUUID().toString()
            return LinkDialogFragment(
                sessionId,
                LinkDialogDataViewModel.from(
                    context,
                    cloudConfig,
                    analyticsTracker,
                    sessionId,
                    enableSearch
                )
            ).apply {
                arguments = createBundle(callbackViewId, text, url)
            }
        }

        @VisibleForTesting
        internal fun createBundle(callbackViewId: Int, text: String?, url: String?): Bundle {
            // Sized for the three values written here; the focus flag added later grows the
            // bundle.
            return Bundle(3).apply {
                putInt(KEY_CALLBACK_VIEW_ID, callbackViewId)
                putString(KEY_TEXT, text)
                putString(KEY_URL, url)
            }
        }
    }
}
