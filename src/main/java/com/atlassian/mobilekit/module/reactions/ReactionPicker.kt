/*
 * Shows a popup with one image button per quick reaction from the provider, plus a "more" button
 * when a MoreClickListener is given. The constructor inflates and fills the layout once, and
 * show() then places it above an anchor view. A tap on a reaction plays a zoom animation through
 * animationGate and reports the reaction to the listener set by setListener. dismiss() hands the
 * closing to animationGate.runOnAnimationsFinished, and the popup's own dismiss callback forwards
 * to the listener set by setDismissListener.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.PopupWindow
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.module.reactions.databinding.QuickReactionBinding
import com.atlassian.mobilekit.module.reactions.databinding.ReactionMoreButtonBinding
import com.atlassian.mobilekit.module.reactions.databinding.ReactionPickerBinding

internal class ReactionPicker(
    context: Context,
    private val quickReactionsProvider: QuickReactionsProvider,
    private val moreButtonClickListener: MoreClickListener?,
) {
    private val popup: PopupWindow = PopupWindow(context, null, 0, R.style.ReactionPickerPopup)
    /**
     * Stays null until setListener is called; taps made before then are dropped by notifyListener.
     */
    private var listener: ((QuickReaction) -> Unit)? = null
    private var pickerDismissedListener: (() -> Unit)? = null
    private val popupLayout: ViewGroup
    /**
     * Shared by every reaction button's click handler and by dismiss(), so closing is coordinated
     * with the zoom animations.
     */
    internal val animationGate = AnimationGate()

    fun interface MoreClickListener {
        fun onMoreClicked(picker: ReactionPicker, popup: PopupWindow)
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        popupLayout = ReactionPickerBinding.inflate(layoutInflater).root
        // The buttons are added before the layout becomes the content view, so the popup measures
        // its full width on the first show.
        populatePopup(layoutInflater, popupLayout)
        popup.contentView = popupLayout
        popup.height = WRAP_CONTENT
        popup.width = WRAP_CONTENT
        popup.isOutsideTouchable = true
        popup.animationStyle = android.R.style.Animation_Dialog
        // The field is read when the dismiss happens, so a listener set after construction still
        // takes effect.
        popup.setOnDismissListener { pickerDismissedListener?.invoke() }
    }

    private fun populatePopup(layoutInflater: LayoutInflater, popupLayout: ViewGroup) {
        // Buttons appear in the provider's list order; an empty list leaves only the optional more
        // button.
        quickReactionsProvider.quickReactions.forEach { reaction ->
            val reactionImageButton = inflateReactionImage(layoutInflater, popupLayout, reaction.resId)
            reactionImageButton.setOnClickListener {
                // A fresh animation is loaded on every tap, so repeated taps each get their own
                // instance.
                val zoomIn: Animation = AnimationUtils.loadAnimation(it.context, R.anim.zoom_in_out)
                animationGate.startAnimation(zoomIn, reactionImageButton)
                // The listener is told right away; it does not wait for the zoom to finish.
                notifyListener(reaction)
            }
            popupLayout.addView(reactionImageButton)
        }
        // With no MoreClickListener, no more button is inflated at all. This inflate is given
        // popupLayout as its parent and no addView follows, so the button ends up after the
        // reactions.
        moreButtonClickListener?.let { onMore ->
            ReactionMoreButtonBinding.inflate(layoutInflater, popupLayout).moreButton
                .setOnClickListener {
                    dismiss()
                    // The callback receives both the picker and its PopupWindow.
                    onMore.onMoreClicked(this, popup)
                }
        }
    }

    private fun inflateReactionImage(
        layoutInflater: LayoutInflater,
        popupLayout: ViewGroup,
        @DrawableRes reactionResId: Int
    ): ImageButton {
        // attachToParent is false, so the button takes popupLayout's layout params but is only
        // added by the addView in populatePopup.
        val reactionImageButton = QuickReactionBinding.inflate(layoutInflater, popupLayout, false).root
        reactionImageButton.setImageResource(reactionResId)
        return reactionImageButton
    }

    private fun notifyListener(reaction: QuickReaction) {
        listener?.invoke(reaction)
    }

    fun show(anchor: View) {
        val openingViewLocation = IntArray(2)
        anchor.getLocationOnScreen(openingViewLocation)
        val popupOffsetY = anchor.context.resources
            .getDimensionPixelOffset(R.dimen.reaction_picker_y_offset)
        // With NO_GRAVITY, x and y are absolute screen coordinates. For example, an anchor at (40,
        // 900) with a 120 px offset puts the popup's top-left corner at (40, 780), above the
        // anchor's top edge.
        popup.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            openingViewLocation[0],
            openingViewLocation[1] - popupOffsetY
        )
        // start the layout animation of the picker
        popupLayout.scheduleLayoutAnimation()
    }

    fun dismiss() {
        // dismiss the popup once any reaction animation has completed
        animationGate.runOnAnimationsFinished(Runnable {
            popup.dismiss()
        })
    }

    fun setListener(listener: ((QuickReaction) -> Unit)?) {
        this.listener = listener
    }

    fun setDismissListener(pickerDismissedListener: (() -> Unit)?) {
        this.pickerDismissedListener = pickerDismissedListener
    }
}
