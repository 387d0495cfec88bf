/*
 * Inflates a style toolbar with bullet list, ordered list, indent and outdent buttons plus a text
 * colour picker, and forwards every tap to a ToolbarCallback. The button listeners are attached in
 * the constructor but read `callback` only when tapped, so taps before init do nothing. init then
 * sets the callback, wires the colour picker and subscribes to view model state so each button's
 * state tracks the matching state field.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.StyleToolbarBinding
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView
import com.atlassian.mobilekit.module.editor.ToolbarCallback

class TextStyleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout;
     * it is public, so callers can reach the inner views directly.
     */
    val binding = StyleToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Found by id under the binding root rather than through a binding property.
     */
    private val textColorPickerRecyclerView: TextColorPickerRecyclerView =
        binding.root.findViewById(R.id.textColorPickerRecyclerView)

    init {
        binding.styleToolbarActionBulletList.setOnClickListener {
            callback?.onBulletListClicked()
        }
        binding.styleToolbarActionOrderList.setOnClickListener {
            callback?.onOrderedListClicked()
        }
        binding.styleToolbarActionIndent.setOnClickListener {
            callback?.onIndentClicked()
        }
        binding.styleToolbarActionOutdent.setOnClickListener {
            callback?.onOutdentClicked()
        }
    }

    /**
     * Every listener and the colour picker lambda look this up at tap time, so assigning a new
     * value redirects all of them without re-registering.
     */
    var callback: ToolbarCallback? = null

    /**
     * Hands the buttons and colour picker to the callback and keeps the list buttons in step with
     * the view model while the lifecycle owner is active.
     */
    fun init(actionCallback: ToolbarCallback?, viewModel: EditorToolbarVM, lifecycleOwner: () -> LifecycleOwner?) {
        callback = actionCallback
        // The lambda reads the `callback` property, not `actionCallback`, so a later reassignment
        // of `callback` also changes where colour picks go.
        textColorPickerRecyclerView.init(
            onTextColorPickerClicked = { callback?.onTextColorPickerClicked(it.color, it.analyticsDescription) }
        )
        // The lifecycle owner function is called once, here, and its possibly null result is
        // passed straight to observeState.
        viewModel.observeState(lifecycleOwner()) { state ->
            binding.styleToolbarActionBulletList.updateState(state.bulletList)
            binding.styleToolbarActionOrderList.updateState(state.orderedList)
            binding.styleToolbarActionIndent.updateState(state.indentList)
            binding.styleToolbarActionOutdent.updateState(state.outdentList)
        }
    }

    /**
     * A disabled colour hides the picker.
     */
    fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        // `isDisabled` = true passes false as the picker's second argument, and false passes true.
        textColorPickerRecyclerView.update(color, !isDisabled)
    }
}
