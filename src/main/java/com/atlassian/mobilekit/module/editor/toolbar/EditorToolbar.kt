/*
 * Toolbar view that keeps its on-screen state in an EditorToolbarVM, along with the current input
 * text, the content-type flags and one bottom-sheet dialog. showInsertMenu fills that sheet with
 * PopupItem rows, and a tapped row closes the sheet before its action runs against actionCallback.
 * Closing the sheet by any route runs a fixed chain of listeners. Save and restore move the
 * view-model state, the flags, whether the sheet is open and the last media picker through
 * EditorToolbarSavedState.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.core.internal.KeyboardStateVM
import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class EditorToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyle) {

    /**
     * Must be assigned before onSaveInstanceState runs, because reading an unset lateinit throws.
     * Restore rebuilds it from the saved flags.
     */
    open lateinit var contentTypesConfiguration: Configuration
    open var actionCallback: ToolbarCallback? = null

    var tracker: EditorAnalyticsTracker? = null
        /**
         * A [EditorAnalyticsTracker] can be provided for tracking editor events
         */
        set(value) {
            // Keeps the view model reporting to the same tracker as the view.
            viewModel.tracker = value
            field = value
        }

    /**
     * Built with every content type enabled, separately from contentTypesConfiguration.
     */
    val viewModel = EditorToolbarVM(config = Configuration(CONTENT_ENABLED_ALL, context))

    private val bottomSheetDialog = ToolbarDialog(context).apply {
        setOnShowListener {
            val bottomSheetInternal = (it as Dialog).findViewById<View>(R.id.design_bottom_sheet)
            // Throws if the dialog has no view with the bottom-sheet id. The sheet opens half
            // expanded, not fully.
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        setOnDismissListener {
            // These lambdas read fields that are declared further down. That works because they
            // run only on dismiss, after construction has finished.
            visibility = View.VISIBLE
            dismissListener?.onDismiss(this)
            bottomSheetOnDismissListeners.forEach { it() }
            keyboardStateViewModel?.showKeyboard = true
        }
    }

    /**
     * The base toolbar supplies no rows, so subclasses override this to fill the insert sheet.
     */
    open fun getInsertMenuItems(): List<PopupItem> {
        return emptyList()
    }
    var lifecycleOwner: LifecycleOwner? = null
    var keyboardStateViewModel: KeyboardStateVM? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
    private val bottomSheetOnDismissListeners = mutableListOf<() -> Unit>()

    /**
     * Each listener added runs on every dismiss of the bottom sheet, after dismissListener.
     */
    fun addBottomSheetOnDismissListener(listener: () -> Unit) {
        bottomSheetOnDismissListeners.add(listener)
    }

    var currentCharsequence: CharSequence = ""

    override fun onSaveInstanceState(): Parcelable {
        // AbsSavedState rejects a null super state, so EMPTY_STATE is passed when the parent
        // returns null.
        val parcelable = super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
        val savedState = EditorToolbarSavedState(
            parcelable,
            viewModel.state,
            contentTypesConfiguration.flags,
            bottomSheetDialog.isShowing,
            tracker?.lastOpenedMediaPicker
        )
        // The showing flag was captured above, before the sheet closes, so restore can reopen it.
        // Closing here also runs the dismiss listener chain.
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        viewModel.textStyleVisible = false
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        (state as EditorToolbarSavedState).run {
            super.onRestoreInstanceState(state.superState)
            contentTypesConfiguration = Configuration(this.config, context)
            editorToolbarState?.let {
                viewModel.state = it
            }
            // Reopening goes through showInsertMenu, so the tracker records another insert-menu
            // open.
            if (bottomSheetShowing)
                showInsertMenu()
            tracker?.lastOpenedMediaPicker = lastOpenedMediaPicker
        }
    }

    open fun updateCurrentInput(charSequence: CharSequence?) {
        currentCharsequence = charSequence ?: ""
        updateSubmitButton()
    }

    open fun updateSubmitButton() {
        // Whitespace-only input counts as empty. For "  " the trimmed length is 0 and submit is
        // off; for " a " it is 1 and submit is on.
        viewModel.submitEnabled = TextUtils.getTrimmedLength(currentCharsequence) > 0
    }

    open fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        // stub
    }

    fun expand() {
        viewModel.expanded = true
    }

    fun collapse() {
        viewModel.expanded = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Submit is recomputed from the text alone, so submitEnabled does not follow the flag
        // passed in.
        dispatchEnabled(this, enabled)
        updateSubmitButton()
    }

    /**
     * Recurses depth-first, so views nested inside child layouts get the same flag as direct
     * children.
     */
    private fun dispatchEnabled(parent: ViewGroup, enabled: Boolean) {
        val count = parent.childCount
        for (i in 0 until count) {
            parent.getChildAt(i).run {
                isEnabled = enabled
                if (this is ViewGroup) dispatchEnabled(this, enabled)
            }
        }
    }

    fun onBackKey(): Boolean {
        return viewModel.onBackKey()
    }

    internal fun showBottomSheet(customView: View) {
        bottomSheetDialog.run {
            setContentView(customView)
            show()
            // Looked up after setContentView and show, so it finds the close button in the current
            // content. If closeImage is missing, the non-null assertion throws.
            findViewById<ImageView>(R.id.closeImage)!!.setOnClickListener {
                dismiss()
            }
        }
    }

    open fun showInsertMenu() {
        // Inflated without a parent, so the XML root supplies no layout params and they must be
        // set here.
        val customView = LayoutInflater.from(context).inflate(R.layout.insert_popup, null, false).apply {
            // match parent in both directions so the content fills the bottom sheet
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        customView.findViewById<RecyclerView>(R.id.insert_menu_recycler).run {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = InsertMenuAdapter(getInsertMenuItems()) {
                // Taps do nothing while actionCallback is null. Otherwise the sheet closes before
                // the item's action runs.
                actionCallback?.run {
                    dismissMenus()
                    it.onClick(this)
                }
            }
        }
        showBottomSheet(customView)
        tracker?.trackOpenedInsertMenu()
    }

    open fun dismissMenus() {
        bottomSheetDialog.dismiss()
    }
}
