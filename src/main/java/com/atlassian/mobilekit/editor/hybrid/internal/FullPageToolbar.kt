/*
 * A toolbar for a full-page editor: its buttons report taps to actionCallback, and while attached
 * it reflects view model state onto button check marks and group visibility. Underline, strike,
 * code, indent and outdent buttons start as ViewStubs and are inflated on demand. In landscape the
 * style buttons are inflated at creation. In portrait they are inflated, along with a separate
 * style toolbar, the first time the text style row is requested; indent/outdent are inflated the
 * first time a list becomes active. A text color that arrives before any picker exists is held
 * back and applied once the style toolbar inflates. Custom toolbars share one container, and only
 * the latest one shown is visible.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.transition.ChangeBounds
import com.atlassian.mobilekit.androidextensions.applyConstraints
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.isLandscape
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.toolbar.CheckableImageView
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView
import com.atlassian.mobilekit.servicelocator.ContextSearch
import kotlin.properties.Delegates

/**
 * Most of the work is split between click wiring, done once in onViewCreated, and state rendering,
 * done in the observer registered by onAttachedToWindow.
 */
class FullPageToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0
) : HybridEditorToolbar(context, attrs, defStyleAttr, defStyle) {
    @VisibleForTesting
    internal var codeMarkButton: CheckableImageView? = null
    /**
     * Last view passed to showCustomToolbar, used to skip a repeat show of the same view;
     * hideCustomToolbar clears it.
     */
    private var currentToolbar: View? = null
    @VisibleForTesting
    internal var indentButton: CheckableImageView? = null
    @VisibleForTesting
    internal var outdentButton: CheckableImageView? = null
    /**
     * Non-null only while the color popup is open; the popup's dismiss listener resets it, and the
     * picker icon's click handler uses it to choose between closing and opening.
     */
    @VisibleForTesting
    var popupWindow: PopupWindow? = null
    @VisibleForTesting
    internal var strikeButton: CheckableImageView? = null
    /**
     * Stays null until the portrait style row is first shown, because inflateStyleToolbar is only
     * reached from the non-landscape path of setTextStyleVisible.
     */
    @VisibleForTesting
    internal var styleToolbar: TextStyleToolbar? = null
    /**
     * Color and disabled flag cached by updateTextColorPicker while neither the style toolbar nor
     * the inline picker exists.
     */
    private var textColorData: TextColorData? = null
    @VisibleForTesting
    internal var underlineButton: CheckableImageView? = null
    /**
     * Block type choices go straight to actionCallback, while heading menu taps go to the view
     * model.
     */
    private val textStyleSpinnerHandler: TextStyleSpinner.TextStyleSpinnerHandler = object : TextStyleSpinner.TextStyleSpinnerHandler {
        override fun onBlockTypeSelected(blockType: BlockType) {
            actionCallback?.onBlockTypeSelected(blockType)
        }

        override fun onHeadingMenuTapped() {
            viewModel.onHeadingMenuTapped()
        }
    }

    /**
     * Resolved from the DI component found through the context on first access, which happens when
     * insert menu items are requested.
     */
    private val config: EditorConfig by lazy {
        val hybridEditorComponent = ContextSearch.getDiContextAs<HybridEditorComponent>(context, HybridEditorComponent::class.java)
        hybridEditorComponent.createHybridEditorConfig()
    }

    /**
     * An assignment stores the callback and hands it to the style toolbar if that is already inflated.
     */
    override var actionCallback: ToolbarCallback? by Delegates.observable<ToolbarCallback?>(null) { _, _, newValue ->
        styleToolbar?.callback = newValue
    }

    /**
     * The layout must be inflated before onViewCreated, since that method looks up child views by
     * id.
     */
    init {
        inflate(context, R.layout.full_page_editor_toolbar_layout, this)
        onViewCreated()
    }

    /**
     * The icon is made unclickable so it cannot open a second popup; clickability returns only
     * after dismissal, and it is posted so the tap that dismissed the popup cannot reopen it at
     * once.
     */
    fun showColorPickerWindow(colorIconView: TextColorPickerView) {
        colorIconView.isClickable = false
        val loc = IntArray(2)
        colorIconView.getLocationInWindow(loc)
        val viewY = loc[1] + colorIconView.height
        val padding = context.getDimenPixels(R.dimen.toolbar_colors_popup_padding)
        // This is the space below the icon, not the screen height. For example, a 2000px display
        // with viewY 1800 leaves 200px.
        val screenHeight = context.resources.displayMetrics.heightPixels - viewY
        val content = LayoutInflater.from(context).inflate(R.layout.color_picker_popup, null)
        val popup = PopupWindow(context).also {
            it.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            it.elevation = context.getDimenPixels(R.dimen.toolbar_colors_popup_padding).toFloat()
            it.isOutsideTouchable = true
            content.doOnLayout { _ ->
                val popupWidth = content.width
                val popupHeight = content.height
                // Keeps the popup inside the right edge. With a 1080px display, a 600px popup and
                // 16px padding the limit is 464, so an icon at left 300 gives x 300 and an icon at
                // left 700 gives x 464.
                val popupX = minOf((content.context.resources.displayMetrics.widthPixels - popupWidth) - padding, colorIconView.left)
                // Open above the icon when there is not enough room below it
                val popupY = if (screenHeight < popupHeight) {
                    loc[1] - popupHeight - padding
                } else {
                    viewY + padding
                }
                // Runs once the content has a measured size and replaces the provisional position
                // used by showAsDropDown.
                it.update(popupX, popupY, popupWidth, popupHeight)
            }
            it.contentView = content
            it.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    popupWindow = null
                    colorIconView.post { colorIconView.isClickable = true }
                }
            })
        }
        content.findViewById<TextColorPickerRecyclerView>(R.id.textColorPickerRecyclerView).apply {
            val textColorPickerRecyclerView = this
            // Each color pick converts the item's color resource to an int, reports it with its
            // analytics description, updates the icon and closes the popup.
            init({
                val color = textColorPickerRecyclerView.context.getColor(it.color)
                actionCallback?.onTextColorPickerClicked(color, it.analyticsDescription)
                colorIconView.color = color
                popup.dismiss()
            })
            update(colorIconView.color, true)
        }.also {
            // The y offset of -loc[1] cancels the icon's window position; the layout callback then
            // moves the popup to its final place.
            PopupWindowCompat.showAsDropDown(popup, colorIconView, 0, -loc[1], Gravity.TOP or Gravity.START)
            popupWindow = popup
        }
    }

    /**
     * Showing the view that is already current does nothing.
     */
    override fun showCustomToolbar(view: View) {
        if (view == currentToolbar) {
            return
        }

        // The view is added to the container only on its first show, so later shows reuse the same
        // child.
        if (view.parent != findViewById<FrameLayout>(R.id.customToolbarContainer)) {
            findViewById<FrameLayout>(R.id.customToolbarContainer).addView(view)
        }

        (findViewById(R.id.customToolbarContainer) as ViewGroup)
            .forEach { it.visibility = View.GONE }

        view.visibility = VISIBLE

        // Container visibility is not set here; the state observer applies it from this flag.
        viewModel.customToolbarVisible = true
        currentToolbar = view
    }

    /**
     * A new InsertPopupData is built from config on every call.
     */
    override fun getInsertMenuItems(): List<PopupItem> =
        InsertPopupData(config).insertItems

    private fun onViewCreated() {
        // In landscape the extra style buttons and the inline color picker are set up right away;
        // portrait defers them to setTextStyleVisible.
        if (context.isLandscape()) {
            inflateStyleButtons()
            underlineButton?.isVisible = true
            strikeButton?.isVisible = true
            codeMarkButton?.isVisible = true

            findViewById<TextColorPickerView?>(R.id.toolbarColorPicker)?.apply {
                // The picker starts with the first adapter color until updateTextColorPicker
                // supplies a real one.
                val defaultColorItem = TextColorAdapter.colorItems.first()
                color = context.getColor(defaultColorItem.color)
                setOnClickListener {
                    // dismiss() yields Unit when a popup exists, so the elvis branch runs only
                    // when none is open; each tap therefore toggles the popup.
                    popupWindow?.dismiss() ?: showColorPickerWindow(this)
                }
            }
        }

        // Looked up as nullable because the layout may not contain this icon.
        findViewById<ImageView?>(R.id.actionTextStyles)?.setOnClickListener {
            viewModel.onTextStyleIconClicked()
        }
        findViewById<TooltipImageView>(R.id.actionInsert).setOnClickListener {
            showInsertMenu()
        }
        findViewById<CheckableImageView>(R.id.actionBold).setOnClickListener {
            actionCallback?.onBoldClicked()
        }
        findViewById<CheckableImageView>(R.id.actionItalic).setOnClickListener {
            actionCallback?.onItalicClicked()
        }
        findViewById<CheckableImageView>(R.id.actionBulletList).setOnClickListener {
            actionCallback?.onBulletListClicked()
        }
        findViewById<CheckableImageView>(R.id.actionOrderList).setOnClickListener {
            actionCallback?.onOrderedListClicked()
        }
    }

    /**
     * The spinner is searched for in this layout first, then inside the style toolbar, and is
     * skipped when neither has it.
     */
    private fun initTextStyleSpinner() {
        (findViewById<TextStyleSpinner?>(R.id.blockTypes) ?: styleToolbar?.findViewById(R.id.blockTypes))?.apply {
            init(textStyleSpinnerHandler)
            selectedTextStyle = viewModel.selectedTextStyle
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every state emission re-renders the whole toolbar. Buttons that are not yet inflated are
        // null and skipped, and they pick up state on the next emission.
        viewModel.observeState(lifecycleOwner) { state ->
            (findViewById<TextStyleSpinner?>(R.id.blockTypes) ?: styleToolbar?.findViewById(R.id.blockTypes))?.apply {
                selectedTextStyle = state.selectedTextStyle
            }

            // This runs before the button updates, so buttons it inflates are not null when their
            // state is applied below.
            setTextStyleVisible(state.textStyleVisible)
            findViewById<FrameLayout>(R.id.customToolbarContainer).isVisible = state.customToolbarVisible
            findViewById<ConstraintLayout>(R.id.toolbarIconsContainer).isVisible = !state.customToolbarVisible

            findViewById<CheckableImageView>(R.id.actionBold).updateState(state.bold)
            findViewById<CheckableImageView>(R.id.actionItalic).updateState(state.italic)
            underlineButton?.updateState(state.underline)
            strikeButton?.updateState(state.strike)
            codeMarkButton?.updateState(state.code)
            findViewById<CheckableImageView>(R.id.actionBulletList).updateState(state.bulletList)
            findViewById<CheckableImageView>(R.id.actionOrderList).updateState(state.orderedList)
            indentButton?.updateState(state.indentList)
            outdentButton?.updateState(state.outdentList)
        }
    }

    /**
     * In landscape the spinner is re-initialised on each call and no layout change happens.
     */
    private fun setTextStyleVisible(visible: Boolean) {
        if (context.isLandscape()) {
            initTextStyleSpinner()
            return
        }
        // The first portrait request to show styles inflates the buttons and toolbar exactly once,
        // guarded by styleToolbar being null.
        if (visible && styleToolbar == null) {
            inflateStyleButtons()
            inflateStyleToolbar()
            initTextStyleSpinner()
        }

        // This proceeds only when the current visibility differs from the request. A freshly
        // inflated toolbar is GONE, so visible=true passes. While styleToolbar is null the
        // comparison is false, so a hide request does nothing.
        if (styleToolbar?.isVisible == !visible) {
            findViewById<CheckableImageView>(R.id.actionTextStyles)?.isChecked = visible
            styleToolbar?.isVisible = visible

            val changeBounds = ChangeBounds()
            findViewById<ConstraintLayout>(R.id.toolbarIconsContainer).applyConstraints(changeBounds) {
                // Showing styles swaps the list buttons out for underline, strike and code,
                // animated by ChangeBounds.
                setVisibility(R.id.actionUnderline, if (visible) VISIBLE else GONE)
                setVisibility(R.id.actionStrike, if (visible) VISIBLE else GONE)
                setVisibility(R.id.actionCode, if (visible) VISIBLE else GONE)
                setVisibility(R.id.actionBulletList, if (visible) GONE else VISIBLE)
                setVisibility(R.id.actionOrderList, if (visible) GONE else VISIBLE)

                if (visible) {
                    setVisibility(R.id.indentGroup, View.GONE)
                    setVisibility(R.id.styleGroup, View.VISIBLE)
                    setVisibility(R.id.verticalDividerList, View.GONE)
                } else {
                    // On hiding, the indent group or the style group returns depending on whether
                    // a list is active.
                    val listActivated = viewModel.listActivated
                    setVisibility(R.id.indentGroup, if (listActivated) View.VISIBLE else View.GONE)
                    setVisibility(R.id.styleGroup, if (listActivated) View.GONE else View.VISIBLE)
                    setVisibility(R.id.verticalDividerList, if (listActivated) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    /**
     * ViewStub.inflate replaces the stub in the hierarchy, so this can run only once per view;
     * both callers guard against a second run.
     */
    private fun inflateStyleButtons() {
        findViewById<ViewStub>(R.id.actionUnderline).setLayoutResource(R.layout.text_style_button_stub)
        findViewById<ViewStub>(R.id.actionStrike).setLayoutResource(R.layout.text_style_button_stub)
        findViewById<ViewStub>(R.id.actionCode).setLayoutResource(R.layout.text_style_button_stub)

        underlineButton = (findViewById<ViewStub>(R.id.actionUnderline).inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_underline))
            setOnClickListener { actionCallback?.onUnderlineClicked() }
        }
        strikeButton = (findViewById<ViewStub>(R.id.actionStrike).inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_strike))
            setOnClickListener { actionCallback?.onStrikeClicked() }
        }
        codeMarkButton = (findViewById<ViewStub>(R.id.actionCode).inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ak_code_icon))
            setOnClickListener { actionCallback?.onCodeClicked() }
        }
    }

    /**
     * This runs only once, because animateToolbar calls it only while indentButton is null.
     */
    private fun inflateIndentOutdentButtons() {
        findViewById<ViewStub>(R.id.actionIndent).setLayoutResource(R.layout.text_style_button_stub)
        findViewById<ViewStub>(R.id.actionOutdent).setLayoutResource(R.layout.text_style_button_stub)
        indentButton = (findViewById<ViewStub>(R.id.actionIndent).inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_indent))
            setOnClickListener { actionCallback?.onIndentClicked() }
        }
        outdentButton = (findViewById<ViewStub>(R.id.actionOutdent).inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_outdent))
            setOnClickListener { actionCallback?.onOutdentClicked() }
        }
    }

    /**
     * For example, with a list active and the style toolbar hidden, the indent group is shown; in
     * portrait the style group and its divider are also hidden. If the style toolbar is visible,
     * the indent group stays hidden.
     */
    override fun animateToolbar() {
        val listActivated = viewModel.listActivated
        val styleToolbarVisible = styleToolbar?.isVisible == true
        if (listActivated && indentButton == null) {
            inflateIndentOutdentButtons()
        }
        val changeBounds = createContextualToolbarAnimation(listActivated)

        findViewById<ConstraintLayout>(R.id.toolbarIconsContainer).applyConstraints(changeBounds) {
            setVisibility(
                R.id.indentGroup,
                if (listActivated && !styleToolbarVisible) View.VISIBLE else View.GONE
            )
            // In landscape the style buttons are always inline, so only the indent group changes.
            if (!context.isLandscape()) {
                val hideStyles = listActivated && !styleToolbarVisible
                setVisibility(R.id.styleGroup, if (hideStyles) View.GONE else View.VISIBLE)
                setVisibility(R.id.verticalDividerStyle, if (hideStyles) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * If the inflated view is not a TextStyleToolbar, styleToolbar stays null.
     */
    private fun inflateStyleToolbar() {
        findViewById<ViewStub>(R.id.textStyleToolbar)
            ?.setLayoutResource(R.layout.text_style_toolbar_stub)
        findViewById<ViewStub>(R.id.textStyleToolbar)?.inflate()?.also {
            styleToolbar = (it as? TextStyleToolbar)?.apply {
                init(actionCallback, viewModel, { lifecycleOwner })
                // It starts hidden so the visibility check in setTextStyleVisible reveals it with
                // the constraint animation.
                visibility = View.GONE
            }
        }

        // A color that arrived before inflation is applied now.
        textColorData?.also { styleToolbar?.updateTextColorPicker(it.color, it.isDisabled) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This undoes the observeState registration from onAttachedToWindow, so state updates stop
        // while detached.
        viewModel.detach(lifecycleOwner)
    }

    /**
     * Clearing currentToolbar lets the same view be shown again later; the observer hides the
     * container once the flag is false.
     */
    override fun hideCustomToolbar() {
        if (viewModel.customToolbarVisible) {
            viewModel.customToolbarVisible = false
            currentToolbar = null
        }
    }

    /**
     * The color goes to whichever pickers exist, and it is cached only when neither does.
     */
    override fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        styleToolbar?.updateTextColorPicker(color, isDisabled)
        findViewById<TextColorPickerView?>(R.id.toolbarColorPicker)?.color = color

        if (styleToolbar == null && findViewById<TextColorPickerView?>(R.id.toolbarColorPicker) == null) {
            textColorData = TextColorData(color, isDisabled)
        }
    }

    /**
     * Holds a color update until a picker exists to receive it.
     */
    private data class TextColorData(val color: Int, val isDisabled: Boolean)
}
