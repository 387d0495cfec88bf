/*
 * Implements a text formatting toolbar. Taps on the bold, italic, underline, strike, code, list
 * and indent buttons go to a ToolbarCallback, and taps on the close buttons go to EditorToolbarVM.
 * init must run before any close tap, because it assigns the lateinit viewModel that those
 * listeners read. init also wires the colour and text style sub-toolbars. When a LifecycleOwner is
 * available, it observes view model state to refresh each button. The root button row and the two
 * sub-toolbars trade visibility, animated by animateToolbar, and hideChildren and
 * updateTextColorPicker reset that visibility from outside.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenStyleToolbarBinding
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.ToolbarCallback

class NextgenTextStyleToolbar
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        // This is declared before the init block, so it is inflated by the time the block below
        // attaches listeners to its views.
        val binding = NextgenStyleToolbarBinding.inflate(LayoutInflater.from(context), this)
        private lateinit var viewModel: EditorToolbarVM

        init {

            // The listener reads callback at tap time, so it follows whatever init or a later
            // assignment sets. Taps before then do nothing.
            binding.styleToolbarBold.setOnClickListener { callback?.onBoldClicked() }
            binding.styleToolbarItalics.setOnClickListener { callback?.onItalicClicked() }
            binding.styleToolbarUnderline.setOnClickListener { callback?.onUnderlineClicked() }
            binding.styleToolbarStrikethrough.setOnClickListener { callback?.onStrikeClicked() }

            binding.styleToolbarCode.setOnClickListener { callback?.onCodeClicked() }

            binding.styleToolbarActionBulletList.setOnClickListener { callback?.onBulletListClicked() }
            binding.styleToolbarActionOrderList.setOnClickListener { callback?.onOrderedListClicked() }
            binding.styleToolbarActionIndent.setOnClickListener { callback?.onIndentClicked() }
            binding.styleToolbarActionOutdent.setOnClickListener { callback?.onOutdentClicked() }
            // Reads the lateinit viewModel, so a tap before init() throws
            // UninitializedPropertyAccessException.
            binding.closeStyleBtn.setOnClickListener { viewModel.onTextStyleCloseIconClicked() }
        }

        // Reassigning this affects only the per-button listeners. The colour and style sub-toolbar
        // lambdas keep the actionCallback passed to init.
        var callback: ToolbarCallback? = null

        fun init(
            actionCallback: ToolbarCallback?,
            viewModel: EditorToolbarVM,
            lifecycleOwnerProvider: () -> LifecycleOwner?,
        ) {
            this.viewModel = viewModel
            this.callback = actionCallback
            initViewComponents(viewModel, actionCallback)
            // If the provider returns null, no state is observed and the buttons keep their
            // inflated state.
            lifecycleOwnerProvider()?.let { lifecycleOwner ->
                viewModel.observeState(lifecycleOwner) { state ->
                    binding.styleToolbarActionBulletList.updateState(state.bulletList)
                    binding.styleToolbarActionOrderList.updateState(state.orderedList)
                    binding.styleToolbarActionIndent.updateState(state.indentList)
                    binding.styleToolbarActionOutdent.updateState(state.outdentList)
                    binding.styleToolbarBold.updateState(state.bold)
                    binding.styleToolbarItalics.updateState(state.italic)
                    binding.styleToolbarUnderline.updateState(state.underline)
                    binding.styleToolbarStrikethrough.updateState(state.strike)
                    binding.styleToolbarCode.updateState(state.code)
                    // The picker is disabled while the selection is in an action, decision, code
                    // block or quote, per textStylePickerActive below.
                    binding.textStylePickerBtn.isEnabled = state.textStylePickerActive()
                }
            }
        }

        private fun initViewComponents(
            viewModel: EditorToolbarVM,
            actionCallback: ToolbarCallback?,
        ) {
            val root = binding.rootToolbarButtons
            val colorToolbar = binding.colorToolbar
            val stylePickerToolbar = binding.stylePickerToolbar

            // The transition starts before the visibility changes, so hiding the colour toolbar
            // slides it out. The root row reappears immediately rather than after the slide.
            colorToolbar.onBackClicked = {
                animateToolbar(colorToolbar)
                colorToolbar.visibility = View.GONE
                root.visibility = View.VISIBLE
            }
            colorToolbar.onCloseClicked = { viewModel.onTextStyleCloseIconClicked() }

            colorToolbar.onColorPicked = { color, newColorString ->
                actionCallback?.onTextColorPickerClicked(color, newColorString)
            }

            stylePickerToolbar.init(
                {
                    animateToolbar(stylePickerToolbar)
                    stylePickerToolbar.visibility = View.GONE
                    root.visibility = View.VISIBLE
                },
                { viewModel.onTextStyleCloseIconClicked() },
                { style -> actionCallback?.onTextStyleSelected(style) },
            )
            // Seeds both the picker button and the picker toolbar with the current style before
            // any later update arrives.
            updateTextStylePicker(viewModel.selectedTextStyle)
            binding.textColorPickerBtn.setOnClickListener {
                // The root row is made INVISIBLE only when the slide ends, so it stays visible
                // beneath the incoming toolbar. INVISIBLE rather than GONE keeps its layout space.
                animateToolbar(colorToolbar) { root.visibility = View.INVISIBLE }
                colorToolbar.visibility = View.VISIBLE
            }
            binding.textStylePickerBtn.setOnClickListener {
                // The view model is told about the heading menu before the picker slides in.
                viewModel.onHeadingMenuTapped()
                animateToolbar(stylePickerToolbar) { root.visibility = View.INVISIBLE }
                stylePickerToolbar.visibility = View.VISIBLE
            }
        }

        // beginDelayedTransition animates the changes made to this layout before the next frame.
        // Callers must therefore change target's visibility right after calling, as every caller
        // here does. Only target slides, from the END edge, over 400 ms. onComplete runs from
        // onTransitionEnd.
        fun animateToolbar(
            target: View,
            onComplete: (() -> Unit)? = null,
        ) {
            val transition =
                Slide(Gravity.END).apply {
                    duration = 400
                    addTarget(target)
                    addListener(
                        object : TransitionListenerAdapter() {
                            override fun onTransitionEnd(transition: Transition) {
                                onComplete?.invoke()
                            }
                        },
                    )
                }
            TransitionManager.beginDelayedTransition(this, transition)
        }

        // Restores the root row at once with no animation, whichever sub-toolbar was open.
        fun hideChildren() {
            binding.stylePickerToolbar.visibility = View.GONE
            binding.colorToolbar.visibility = View.GONE
            binding.rootToolbarButtons.visibility = View.VISIBLE
        }

        fun updateTextStylePicker(style: BlockType) {
            binding.textStylePickerBtn.updateTextStyle(style)
            binding.stylePickerToolbar.updateSelectedTextStyle(style)
        }

        fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
            if (isDisabled) {
                // If the colour toolbar was open, the root row may be INVISIBLE from the opening
                // animation. It is shown again so the toolbar is not left empty.
                if (binding.colorToolbar.visibility == View.VISIBLE) {
                    binding.rootToolbarButtons.visibility = View.VISIBLE
                }
                binding.colorToolbar.visibility = View.GONE
                binding.textColorPickerBtn.visibility = View.GONE
            } else {
                binding.textColorPickerBtn.visibility = View.VISIBLE
            }
            // The colour is pushed to both views even when disabled, so they are current if the
            // picker is enabled again.
            binding.textColorPickerBtn.updateTextColorPicker(color)
            binding.colorToolbar.updateTextColorPicker(color)
        }
    }

// The text style picker is only usable outside actions, decisions, code blocks and quotes.
fun EditorToolbarVM.EditorToolbarState.textStylePickerActive(): Boolean =
    !action.active && !decision.active && !codeBlock.active && !blockQuote.active
