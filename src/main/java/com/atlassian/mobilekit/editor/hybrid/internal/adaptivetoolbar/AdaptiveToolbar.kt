/*
 * A horizontal toolbar view that rebuilds its children from a list of item descriptors each time a
 * node is selected. Each descriptor becomes a button, separator, dropdown, select, colour picker,
 * date button or emoji button, and user choices go to ToolbarCallback as bridge edit actions. An
 * input item instead replaces the toolbar with a text-input bar through the host's
 * showCustomToolbar lambda. Bottom sheets, the emoji picker and the custom toolbar belong to the
 * host and are driven through constructor lambdas. Selection, open-dropdown and date-picker flags
 * live in AdaptiveToolbarState, which is saved with the view and replayed through onNodeSelected
 * on restore.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.customview.view.AbsSavedState
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.core.internal.InputMethodForUnlink
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.ToolbarTextInputComponentBinding
import com.atlassian.mobilekit.editor.hybrid.internal.TextColourSelectorLayout
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerItem
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.google.android.material.datepicker.MaterialDatePicker

internal class AdaptiveToolbar(
    context: Context,
    private val showBottomSheet: (View) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val configureEmojiPicker: (String, String?) -> Unit,
    private val showEmojiPicker: () -> Unit,
    private val showCustomToolbar: (View) -> Unit,
    private val hideCustomToolbar: () -> Unit,
) : LinearLayout(context) {

    /**
     * While this is null, every user action is dropped because each use goes through a safe call,
     * and the emoji button does not open the picker.
     */
    var toolbarCallback: ToolbarCallback? = null

    /**
     * A var because onRestoreInstanceState replaces the whole object with the restored one.
     */
    private var state = AdaptiveToolbarState()

    init {
        // A fixed id is needed for the framework to call onSaveInstanceState and
        // onRestoreInstanceState on this view.
        id = R.id.adaptiveToolbar
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Rebuilds all children on every call, and stores the node type and items so a restored view
     * can rebuild the same toolbar.
     */
    fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {
        state.selectedNodeType = nodeType
        state.selectedItems = items
        removeAllViews()

        // Reads and then clears the flag. If an earlier showDatePicker set it and neither cancel
        // nor negative cleared it, this call skips auto-opening the picker once, and the next call
        // opens it again.
        val datePickerRequestDismissed = state.datePickerActivated
        state.datePickerActivated = false

        // apply returns the non-null item, so the elvis branch runs only when no input item
        // exists. With an input item present, no other item gets a view.
        items.find { it is AdaptiveToolbarInputItem }?.apply {
            onTextInput(this as AdaptiveToolbarInputItem)
        } ?: items.forEach {
            val item = calculateAdaptiveToolbarView(it)
            if (item != null) {
                addView(item)
            }
        }

        // A date item gets both its button view and an automatic picker dialog.
        if (!datePickerRequestDismissed) {
            items.find { it is AdaptiveToolbarDatePickerSelectItem }?.apply {
                showDatePicker(this as AdaptiveToolbarDatePickerSelectItem)
            }
        }

        // The trailing separator is added only if some view was added. On the input-item path
        // childCount stays 0, so there is no separator.
        if (childCount > 0) {
            addView(AdaptiveToolbarSeparatorView(context))
        }
    }

    /**
     * Any other type, including AdaptiveToolbarInputItem, maps to null and is skipped by the
     * caller.
     */
    private fun calculateAdaptiveToolbarView(adaptiveToolbarItem: AdaptiveToolbarItem): View? = when (adaptiveToolbarItem) {
        is AdaptiveToolbarButtonItem -> createAdaptiveToolbarButton(adaptiveToolbarItem)
        is AdaptiveToolbarSeparatorItem -> AdaptiveToolbarSeparatorView(context)
        is AdaptiveToolbarDropdownItem -> createAdaptiveToolbarDropDown(adaptiveToolbarItem)
        is AdaptiveToolbarSelectItem -> createAdaptiveSelect(adaptiveToolbarItem)
        is AdaptiveToolbarColorPickerSelectItem -> createAdaptiveColorPicker(adaptiveToolbarItem)
        is AdaptiveToolbarDatePickerSelectItem -> createAdaptiveToolbarDatePickerButton(adaptiveToolbarItem)
        is AdaptiveToolbarEmojiItem -> createAdaptiveToolbarEmoji(adaptiveToolbarItem)
        else -> null
    }

    /**
     * The bar has two exit paths. Done or the send icon commit the typed text, while the back key
     * commits defaultVal and so restores the original value.
     */
    private fun onTextInput(item: AdaptiveToolbarInputItem) {
        showCustomToolbar.let {
            val binding = ToolbarTextInputComponentBinding.inflate(LayoutInflater.from(context))
            val hideCustomInputToolbar = {
                hideCustomToolbar()
                toolbarCallback?.performBridgeServiceEditAction(item.key, binding.textInput.text.toString())
            }

            with(binding.textInput) {
                val defaultVal = item.defaultValue ?: ""
                setText(defaultVal)
                hint = item.placeholder
                // Places the cursor after the prefilled text.
                setSelection(defaultVal.length)

                // Posted because the root is only handed to the host at the end of this method, so
                // focus and keyboard must wait until after that.
                post {
                    requestFocus()
                    showSoftKeyboard()
                }
                backKeyEventHandler = {
                    hideCustomToolbar()
                    toolbarCallback?.performBridgeServiceEditAction(item.key, defaultVal)
                }
                // Returning false for other actions leaves them to the default IME handling.
                setOnEditorActionListener { _, actionId, _ ->
                    return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideSoftKeyboard()
                        hideCustomInputToolbar.invoke()

                        // consume action
                        true
                    } else {
                        false
                    }
                }
            }

            binding.description.run {
                text = item.description
                visibility = if (item.description != null) VISIBLE else GONE
            }
            binding.sendIcon.setOnClickListener {
                hideCustomInputToolbar.invoke()
            }

            it.invoke(binding.root)
        }
    }

    /**
     * The flag is set before showing and cleared by negative or cancel, but not by the positive
     * button. After a confirmed pick, the next onNodeSelected therefore does not reopen the
     * picker.
     */
    private fun showDatePicker(item: AdaptiveToolbarDatePickerSelectItem) {
        state.datePickerActivated = true
        // Requires the hosting activity to be a FragmentActivity, otherwise the cast throws
        // ClassCastException.
        val activity = context.resolveActivity() as FragmentActivity
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText(context.getString(R.string.select_date_dialog_title))
        builder.setSelection(item.defaultValue)
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            // The picker's Long selection is sent as its decimal string.
            toolbarCallback?.performBridgeServiceEditAction(item.key, it.toString())
        }
        picker.addOnNegativeButtonClickListener {
            state.datePickerActivated = false
        }
        picker.addOnCancelListener {
            state.datePickerActivated = false
        }
        // Hides the keyboard so it does not sit over the dialog.
        hideSoftKeyboard()
        picker.show(activity.supportFragmentManager, null)
    }

    private fun createAdaptiveToolbarDropDown(item: AdaptiveToolbarDropdownItem): View {
        // Recording the active item lets a rebuild while the sheet is open mark this dropdown as
        // selected. bottomSheetDialogHidden clears it.
        val openDropDown: (View) -> Unit = { anchor ->
            state.activeDropdownItem = item
            showBottomSheet(anchor)
        }
        // Handles taps on entries inside the sheet. A colour picker replaces the sheet with its
        // own, nested dropdowns and selects are only logged, buttons send their key, and any other
        // type throws.
        val definitionClick: (AdaptiveToolbarItem) -> Unit = {
            when (it) {
                is AdaptiveToolbarColorPickerSelectItem -> {
                    hideBottomSheet()
                    showColorPicker(it.title, it.options, it.defaultColor)
                }
                is AdaptiveToolbarDropdownItem -> {
                    Sawyer.safe.e("AdaptiveToolbar", "Inner dropDowns are not supported yet: ${item.id}")
                    hideBottomSheet()
                }
                is AdaptiveToolbarSelectItem -> {
                    Sawyer.safe.e("AdaptiveToolbar", "Selector inside dropDown is not supported yet: ${item.id}")
                    hideBottomSheet()
                }
                is AdaptiveToolbarButtonItem -> {
                    toolbarCallback?.performBridgeServiceEditAction(it.key)
                    hideBottomSheet()
                }
                else -> throw IllegalStateException("That was unexpected")
            }
        }
        // Compared with ==, so the highlight depends on the item type's equals.
        val dropDownSelected = state.activeDropdownItem == item

        return AdaptiveToolbarDropDownButtonView(context, item, openDropDown, definitionClick, dropDownSelected)
    }

    private fun showColorPicker(title: String?, definitions: List<ColorItemOption>, defaultColor: Int?) {
        // Values that do not parse are drawn as white, and borders that do not parse are passed
        // through as null.
        val items = definitions.map {
            TextColorPickerItem(
                color = it.value.safeToColorInt() ?: Color.WHITE,
                borderColor = it.border.safeToColorInt(),
                description = it.label,
                analyticsDescription = it.label,
            )
        }
        val layout = TextColourSelectorLayout(context, colors = items)

        layout.onColorPicked = { selectedColor, _ ->
            val definition = definitions.find { it.value.safeToColorInt() == selectedColor }
            definition?.let {
                toolbarCallback?.performBridgeServiceEditAction(it.key)
            }
            hideBottomSheet()
        }
        defaultColor?.let {
            layout.updateTextColorPicker(it)
        }
        // A null title becomes an empty string.
        layout.title = title.orEmpty()

        showBottomSheet(layout)
    }

    /**
     * A plain text button, styled here, that opens the date picker on each click.
     */
    private fun createAdaptiveToolbarDatePickerButton(item: AdaptiveToolbarDatePickerSelectItem): View {
        val padding = getDimenPixels(context, R.dimen.toolbar_item_padding)

        val button = TextView(context)
        button.run {
            text = item.title
            setPadding(padding, 0, padding, 0)
            setTextColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
            setOnClickListener { showDatePicker(item) }
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = getDimenPixels(button.context, R.dimen.adaptive_toolbar_item_margin)
            }
        }

        return button
    }

    private fun createAdaptiveToolbarButton(item: AdaptiveToolbarButtonItem): View {

        // The three link ids are routed to dedicated callbacks. Every other id sends its key, and
        // a null key does nothing.
        return AdaptiveToolbarButtonView(context, item) { buttonId, key, data ->
            toolbarCallback?.let { callback ->
                when (buttonId) {
                    TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_EDIT.idString -> {
                        callback.onLinkEdit(EditorAnalyticsTracker.TriggerForLinkDialogCreation.ADAPTIVE_TOOLBAR, data)
                    }

                    TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_OPEN.idString -> {
                        callback.onLinkOpen(data)
                    }

                    TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_UNLINK.idString -> {
                        // Unlink sends the edit action first and only then reports the removal.
                        // Both are skipped when key is null.
                        key?.run {
                            callback.performBridgeServiceEditAction(key)
                            callback.onLinkRemove(InputMethodForUnlink.ADAPTIVE_TOOLBAR)
                        }
                    }
                    else -> {
                        key?.run {
                            callback.performBridgeServiceEditAction(key)
                        }
                    }
                }
            }
        }
    }

    private fun createAdaptiveToolbarEmoji(item: AdaptiveToolbarEmojiItem): View {
        // configure data
        configureEmojiPicker(item.key, item.title)

        // configure UI to show button
        return AdaptiveToolbarEmojiView(context, item) {
            toolbarCallback?.let { showEmojiPicker() }
        }
    }

    private fun createAdaptiveSelect(item: AdaptiveToolbarSelectItem): View {
        // A chosen option sends its key straight away, without a bottom sheet.
        val openDropDown: (SelectItemOption) -> Unit = { option ->
            toolbarCallback?.performBridgeServiceEditAction(option.key)
        }
        return AdaptiveToolbarSelectView(context, item, openDropDown)
    }

    private fun createAdaptiveColorPicker(item: AdaptiveToolbarColorPickerSelectItem): View {
        return AdaptiveToolbarColorPickerView(context, item) {
            showColorPicker(item.title, item.options, item.defaultColor)
        }
    }

    /**
     * Closes the custom input bar and clears selection and date-picker flags, but leaves
     * activeDropdownItem as it is.
     */
    fun onNodeDeselected() {
        state.datePickerActivated = false
        hideCustomToolbar()
        state.selectedNodeType = null
        state.selectedItems = null
        removeAllViews()
    }

    /**
     * Called by the host when the sheet closes, so later rebuilds stop highlighting the dropdown.
     */
    fun bottomSheetDialogHidden() {
        state.activeDropdownItem = null
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Falls back to EMPTY_STATE because AbsSavedState does not accept a null super state.
        val superState = super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
        return AdaptiveToolbarSavedState(superState, state)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast assumes the parcel came from this class's onSaveInstanceState.
        val savedState = state as AdaptiveToolbarSavedState
        // The state is replaced before the rebuild. A restored datePickerActivated of true
        // therefore makes onNodeSelected skip reopening the picker and then clear the flag.
        this.state = savedState.state
        super.onRestoreInstanceState(savedState.superState)

        savedState.state.selectedNodeType?.let { type ->
            onNodeSelected(type, savedState.state.selectedItems ?: listOf())
        }
    }

    /**
     * The idString values are compared against the buttonId reported by AdaptiveToolbarButtonView.
     */
    private enum class TakeOverButtonIds(val idString: String) {
        BUTTON_ID_EDITOR_LINK_EDIT("editor.link.edit"),
        BUTTON_ID_EDITOR_LINK_OPEN("editor.link.openLink"),
        BUTTON_ID_EDITOR_LINK_UNLINK("editor.link.unlink"),
    }
}
