/*
 * Builds the full-page editor toolbar: it inflates its layout at construction, sends button clicks
 * to the ToolbarCallback, and redraws from viewModel state while it is attached to a window. The
 * state observer sets the button check states and submit enablement. It also decides whether the
 * text style toolbar or a custom toolbar replaces the row of icons. The text style toolbar is
 * inflated from a ViewStub on first use: inside a PopupWindow on wide screens with FullPage
 * appearance, or inline with slide animations otherwise. The submit button, indent/outdent
 * buttons, adaptive toolbar and emoji picker are created only when config or state asks for them.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.atlassian.mobilekit.editor.hybrid.EditorAppearance
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.AdaptiveToolbarEmojiPickerBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenFullPageEditorToolbarLayoutBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.ToolbarTextstylePopupBinding
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbar
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.servicelocator.ContextSearch

@SuppressLint("ViewConstructor")
open class NextgenFullPageToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0,
    internal val dependencyContext: HybridEditorComponent =
        ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java),
    private val config: EditorConfig = dependencyContext.createHybridEditorConfig(),
) : HybridEditorToolbar(context, attrs, defStyleAttr, defStyle) {

    /**
     * The setter forwards each new callback to the adaptive toolbar, if it exists. Click listeners
     * read this property when clicked, so a callback assigned after construction still reaches
     * them.
     */
    override var actionCallback: ToolbarCallback? = null
        set(value) {
            field = value
            adaptiveToolbar?.toolbarCallback = value
        }

    /**
     * Stay null until animateToolbar first sees a list activated, which inflates both buttons from
     * their stubs.
     */
    var actionIndent: CheckableImageView? = null
    var actionOutdent: CheckableImageView? = null
    /**
     * The custom toolbar last shown. It lets a repeated show of the same view return early, and
     * hideCustomToolbar clears it.
     */
    private var currentToolbar: View? = null
    private var adaptiveToolbar: AdaptiveToolbar? = null
    private var actionSubmit: View? = null
    internal var styleToolbar: NextgenTextStyleToolbar? = null
    /**
     * Set only by tablet-layout inflation, and never reset. Whether it is non-null is what
     * setToolbarVisibility uses to choose popup or slide behaviour.
     */
    private var textStylePopupWindow: PopupWindow? = null
    /**
     * Evaluated once at construction. For example, smallestScreenWidthDp 720 with FullPage
     * appearance gives true, while 720 with another appearance or 599 with FullPage gives false.
     */
    private val useTabletLayout = useTabletLayout(resources.configuration) &&
        config.editorAppearance is EditorAppearance.FullPage
    /**
     * Keeps the latest color update that arrives before the style toolbar exists, so
     * inflateTextStyleToolbar can apply it.
     */
    private var textColorData: TextColorData? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this toolbar. It
     * is declared before the init block, which needs it.
     */
    val binding = NextgenFullPageEditorToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the custom toolbars; the toolbar's own container unless the host layout supplies one.
     */
    var customToolbarContainer: ViewGroup = binding.customToolbarContainer
    /**
     * Lazy, so the picker layout is inflated only when emojiPicker is first read.
     */
    private val emojiPickerBinding by lazy { AdaptiveToolbarEmojiPickerBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Built on first access only. The emoji provider LiveData is observed only if lifecycleOwner
     * is non-null at that moment, and because the value is cached that step is not retried.
     */
    val emojiPicker: View by lazy {
        val picker = emojiPickerBinding.root
        lifecycleOwner?.let {
            // The cast throws ClassCastException if the component returns an emoji source of
            // another type.
            val emojiSource = (dependencyContext.createEmojiSource() as EmojiViewModel)
            emojiSource.liveData.observe(it) { provider ->
                emojiPickerBinding.picker.setEmojiProvider(provider)
            }
        }
        dependencyContext.analyticsContextProvider()?.run {
            emojiPickerBinding.picker.setAnalyticsContextProvider(this)
        }
        emojiPickerBinding.picker.showHideEmojiKeyboardButton(false)
        emojiPickerBinding.picker.showBackspaceButton(false)
        picker.layoutParams = RelativeLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        picker
    }

    /**
     * Adds the view to the container if needed, hides every child, then shows only this one. The
     * container itself becomes visible through the state observer, which reads
     * customToolbarVisible.
     */
    override fun showCustomToolbar(view: View) {
        if (view == currentToolbar) {
            return
        }
        // Android's addView throws if the view still has a different parent.
        if (view.parent != customToolbarContainer) {
            customToolbarContainer.addView(view)
        }
        // This loop also hides the target view, which is why it is made visible only afterwards.
        for (idx in 0 until customToolbarContainer.childCount) {
            customToolbarContainer.getChildAt(idx).visibility = GONE
        }
        view.visibility = VISIBLE
        viewModel.customToolbarVisible = true
        currentToolbar = view
    }

    /**
     * Builds a new InsertPopupData from config on every call.
     */
    override fun getInsertMenuItems(): List<PopupItem> {
        return InsertPopupData(config).insertItems
    }

    /**
     * Each call replaces the click listener, so emoji clicks always use the key from the latest
     * call. A null title leaves the sheet title empty.
     */
    private fun configureEmojiPicker(key: String, title: String?) {
        emojiPickerBinding.picker.setOnEmojiClickListener { emoji ->
            actionCallback?.performBridgeServiceEditAction(key, emoji.shortName)
        }
        emojiPickerBinding.bottomSheetTitle.text = title
    }

    private fun showEmojiPicker() {
        showBottomSheet(emojiPicker)
    }

    /**
     * Called once from init. It sets button visibility from config and attaches click listeners.
     * The camera, gallery and file actions all report "toolbar" as their source.
     */
    private fun onViewCreated() {
        binding.btns.actionAction.visibility = if (config.isActionEnabled) VISIBLE else GONE
        binding.btns.actionEmoji.visibility = if (config.isEmojiEnabled) VISIBLE else GONE
        binding.btns.actionLink.visibility = if (config.linkOptions.enableAdd) VISIBLE else GONE

        binding.actionTextStyles.setOnClickListener { viewModel.onTextStyleIconClicked() }
        binding.btns.actionMention.setOnClickListener { actionCallback?.onMentionClicked() }
        binding.btns.actionPhoto.setOnClickListener { actionCallback?.onInsertFromCameraClicked("toolbar") }
        binding.btns.actionEmoji.setOnClickListener { actionCallback?.onEmojiClicked() }
        binding.btns.actionGallery.setOnClickListener { actionCallback?.onInsertAttachClicked("toolbar") }
        binding.btns.actionInsertFile.setOnClickListener { actionCallback?.onInsertFileClicked("toolbar") }

        binding.actionInsert.setOnClickListener {
            showInsertMenu()
        }
        binding.btns.actionBold.setOnClickListener { actionCallback?.onBoldClicked() }
        binding.btns.actionItalic.setOnClickListener { actionCallback?.onItalicClicked() }
        binding.btns.actionBulletList.setOnClickListener { actionCallback?.onBulletListClicked() }
        binding.btns.actionOrderList.setOnClickListener { actionCallback?.onOrderedListClicked() }
        binding.btns.actionAction.setOnClickListener { actionCallback?.onInsertActionBlockClicked(EditorAnalyticsTracker.InputMethodForActionNodes.TOOLBAR) }
        binding.btns.actionLink.setOnClickListener { actionCallback?.onInsertLinkClicked(EditorAnalyticsTracker.TriggerForLinkDialogCreation.TOOLBAR) }
        if (config.editorAppearance.showSubmitButton) {
            inflateSubmitButton()
        }
        // Inserted at index 0, so the adaptive toolbar sits before the fixed buttons in
        // actionsContainer.
        if (config.isAdaptiveToolbarEnabled) {
            adaptiveToolbar = AdaptiveToolbar(context, ::showBottomSheet, ::dismissMenus, ::configureEmojiPicker, ::showEmojiPicker, ::showCustomToolbar, ::hideCustomToolbar).also {
                binding.btns.actionsContainer.addView(it, 0)
            }
        }
        // Registered even without an adaptive toolbar, in which case it does nothing.
        addBottomSheetOnDismissListener {
            adaptiveToolbar?.bottomSheetDialogHidden()
        }
    }

    /**
     * A ViewStub can be inflated only once. This is reached only from onViewCreated. The button
     * starts disabled until state.submitEnabled enables it.
     */
    private fun inflateSubmitButton() {
        val action =
            binding.actionSubmitStub.inflate()
        action.setOnClickListener { actionCallback?.onSubmitClicked() }
        action.isEnabled = false
        actionSubmit = action
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers on every attach and is paired with viewModel.detach on detach.
        // setToolbarVisibility runs before the custom container's visibility is set from the same
        // state.
        viewModel.observeState(lifecycleOwner) { state ->
            styleToolbar?.updateTextStylePicker(state.selectedTextStyle)
            setToolbarVisibility(
                state.textStyleVisible,
                state.customToolbarVisible
            )
            customToolbarContainer.isVisible = state.customToolbarVisible
            binding.btns.actionBold.updateState(state.bold)
            binding.btns.actionItalic.updateState(state.italic)
            binding.btns.actionBulletList.updateState(state.bulletList)
            binding.btns.actionOrderList.updateState(state.orderedList)
            actionIndent?.updateState(state.indentList)
            actionOutdent?.updateState(state.outdentList)
            actionSubmit?.isEnabled = state.submitEnabled
            // The whole container follows state.expanded, whatever the individual buttons are set
            // to.
            binding.container.isVisible = state.expanded
        }
    }

    /**
     * @param visible indicates if text style toolbar should be visible or not.
     * @param customToolbarVisible indicates whether the custom toolbar is visible or not.
     */
    private fun setToolbarVisibility(visible: Boolean, customToolbarVisible: Boolean) {
        // The style toolbar is inflated the first time state asks for it to be visible.
        if (visible && styleToolbar == null) {
            inflateTextStyleToolbar()
        }
        val toolbar = styleToolbar
        // Acts only when the requested visibility differs from the toolbar's current visibility.
        // Otherwise the else branch just recomputes whether the icon row shows.
        if (toolbar != null && ((toolbar.visibility == VISIBLE) != visible)) {
            if (textStylePopupWindow != null) { // WHEN POPUP STYLES TOOLBAR IN USE (TABLET)
                if (visible) {
                    toolbar.visibility = VISIBLE
                    textStylePopupWindow?.showAsDropDown(this)
                } else {
                    textStylePopupWindow?.dismiss()
                    toolbar.hideChildren()
                    toolbar.visibility = GONE
                }
            } else { // WHEN SLIDE STYLES TOOLBAR IN USE (NON TABLET)
                if (visible) {
                    // Slide-in waits 150 ms. Until the posted block runs the toolbar stays GONE,
                    // so the check above still sees the old visibility.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            val iconsContainer = binding.toolbarIconsContainer
                            animateStyleToolbar(toolbar, iconsContainer)
                            toolbar.visibility = VISIBLE
                            binding.toolbarIconsContainer.visibility =
                                GONE
                        },
                        150L
                    )
                } else {
                    // The transition begins before the visibility changes, so the changes below
                    // are animated. hideChildren runs only when the transition ends.
                    val iconsContainer = binding.toolbarIconsContainer
                    animateStyleToolbar(
                        toolbar,
                        iconsContainer,
                        animateOut = true
                    ) {
                        toolbar.hideChildren()
                    }
                    iconsContainer.visibility = VISIBLE
                    toolbar.visibility = GONE
                }
            }
        } else {
            // && binds tighter than ||. In the inline layout, a visible style toolbar gives
            // !(false || true) = false, so the icons hide. With the popup it gives !(false ||
            // false) = true, so the icons stay. A visible custom toolbar always hides them.
            binding.toolbarIconsContainer.isVisible =
                !(customToolbarVisible || textStylePopupWindow == null && visible)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.detach(lifecycleOwner)
    }

    /**
     * Only clears the flag and the remembered view. The container is hidden by the state observer,
     * not here.
     */
    override fun hideCustomToolbar() {
        if (viewModel.customToolbarVisible) {
            viewModel.customToolbarVisible = false
            currentToolbar = null
        }
    }

    /**
     * The indent/outdent buttons are inflated on the first list activation. The delayed transition
     * on the icon container animates the visibility change that follows.
     */
    override fun animateToolbar() {
        val isUlList = viewModel.listActivated
        if (isUlList && actionIndent == null) {
            inflateIndentOutdentButtons()
        }
        val transition = createContextualToolbarAnimation(isUlList)
        TransitionManager.beginDelayedTransition(binding.toolbarIconsContainer, transition)

        actionIndent?.isVisible = isUlList
        actionOutdent?.isVisible = isUlList
    }

    /**
     * Animates the Text style toolbar when it is slides in and out.
     *
     * @param textStyleToolbar text style toolbar.
     * @param actionBold main editor toolbar layout containing the text style toggle button.
     * @param animateOut indicates the direction of the animation.
     * @param onAnimateComplete called after animation ends.
     */
    private fun animateStyleToolbar(
        textStyleToolbar: View,
        actionBold: View,
        animateOut: Boolean = false,
        onAnimateComplete: () -> Unit = {}
    ) {
        // The style toolbar slides from the bottom over 300 ms. The actionBold parameter receives
        // the icon container from setToolbarVisibility.
        val slide: Transition =
            Slide(Gravity.BOTTOM).apply {
                duration = 300L
                addTarget(textStyleToolbar)
            }
        // When animating out, the icons slide in for 150 ms after a 300 ms delay, so they appear
        // once the style toolbar has left. When animating in, they fade over the same 300 ms as
        // the slide.
        val fade = if (animateOut) {
            Slide(Gravity.BOTTOM).apply {
                duration = 150L
                startDelay = 300L
                addTarget(actionBold)
            }
        } else {
            Fade().apply {
                duration = 300L
                addTarget(actionBold)
            }
        }
        // Animates this toolbar's bounds as its height changes. With clipChildren false, the
        // sliding views are not clipped during the change.
        val changeBounds: Transition =
            ChangeBounds().apply {
                duration = 300L
                clipChildren = false
                addTarget(this@NextgenFullPageToolbar)
            }
        val transitionSet = TransitionSet().apply {
            // All three transitions start together, and only startDelay staggers them.
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(slide)
            addTransition(changeBounds)
            addTransition(fade)
        }
        transitionSet.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onAnimateComplete()
            }
        })
        // Uses this view as the scene root, so every change made in this frame inside it is
        // animated.
        TransitionManager.beginDelayedTransition(this, transitionSet)
    }

    /**
     * A popup that stays open until the style toolbar state hides it.
     */
    private fun createPopUpWindow(contentView: View, width: Int, height: Int): PopupWindow =
        PopupWindow(contentView, width, height)

    /**
     * On tablet, the popup layout is inflated, the popup is created with a dimension-resource
     * width and wrap-content height, and its inner stub is used. Otherwise the inline stub is
     * used. The toolbar receives the current actionCallback and a lambda that reads lifecycleOwner
     * when called.
     */
    private fun inflateTextStyleToolbar() {
        val viewStub: ViewStub
        if (useTabletLayout) {
            val styleToolbarBinding = ToolbarTextstylePopupBinding.inflate(LayoutInflater.from(context))
            val width = resources.getDimension(R.dimen.toolbar_textstyle_popup_width).toInt()
            textStylePopupWindow = createPopUpWindow(styleToolbarBinding.root, width, ViewGroup.LayoutParams.WRAP_CONTENT)
            viewStub = styleToolbarBinding.textStyleToolbar
        } else {
            viewStub = binding.textStyleToolbar
        }
        // The cast assumes the stub's layout root is a NextgenTextStyleToolbar.
        val toolbar = viewStub.inflate() as NextgenTextStyleToolbar
        toolbar.init(actionCallback, viewModel) { lifecycleOwner }
        // Applies a color update that arrived before inflation.
        textColorData?.let {
            toolbar.updateTextColorPicker(it.color, it.isDisabled)
        }
        styleToolbar = toolbar
    }

    /**
     * Both stubs inflate once. animateToolbar calls this only while actionIndent is null.
     */
    private fun inflateIndentOutdentButtons() {
        actionIndent = (binding.btns.actionIndentStub.inflate() as CheckableImageView).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_action_indent
                )
            )
            setOnClickListener {
                actionCallback?.onIndentClicked()
            }
        }

        actionOutdent = (binding.btns.actionOutdentStub.inflate() as CheckableImageView).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_action_outdent
                )
            )
            setOnClickListener {
                actionCallback?.onOutdentClicked()
            }
        }
    }

    /**
     * If the style toolbar exists, the color is applied directly. Otherwise only the latest color
     * and disabled flag are kept for inflation.
     */
    override fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        styleToolbar?.updateTextColorPicker(color, isDisabled)
        if (styleToolbar == null) {
            textColorData = TextColorData(color, isDisabled)
        }
    }

    /**
     * Handles node selection events by forwarding them to the adaptive toolbar.
     *
     * @param nodeType The type of the selected node.
     * @param items The list of adaptive toolbar items for the selected node.
     */
    override fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {
        // Update adaptive toolbar items based on the selected node type
        adaptiveToolbar?.onNodeSelected(nodeType, items)
    }

    /**
     * Handles node deselection by resetting the adaptive toolbar.
     */
    override fun onNodeDeselected() {
        // Reset adaptive toolbar to default state
        adaptiveToolbar?.onNodeDeselected()
    }

    override fun updateSubmitButton() {
    }

    companion object {
        /**
         * 600 dp or more counts as tablet, so 600 gives true and 599 gives false.
         */
        fun useTabletLayout(configuration: Configuration): Boolean {
            return configuration.smallestScreenWidthDp >= 600
        }
    }

    /**
     * Holds the pending arguments of updateTextColorPicker.
     */
    private data class TextColorData(
        val color: Int,
        val isDisabled: Boolean
    )

    /**
     * Kotlin runs initializers in declaration order. Placing this block last means binding,
     * customToolbarContainer and the nulled fields are all set before onViewCreated uses them.
     */
    init {
        onViewCreated()
    }
}
