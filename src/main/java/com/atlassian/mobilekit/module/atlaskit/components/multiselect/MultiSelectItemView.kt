/*
 * Renders one multi-select suggestion as a fixed-height RecyclerView row with a title, an optional
 * subtitle and an optional leading view. bindItemToView fills in the text and swaps the leading
 * view. It then rewires the title and subtitle constraints so they sit after that view or against
 * the parent, and sets clickability from the item. Clicks are forwarded to selectionListener,
 * which should be set before binding. The listener is read when a click happens, so a later change
 * still takes effect.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R

internal class MultiSelectItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val subtitleView: TextView
    /**
     * Start padding given to the title and subtitle when a leading view is present, spacing them
     * from it.
     */
    private val startViewEndMargin: Int
    var selectionListener: MultiSelectSuggestionSelectionListener? = null

    init {
        // attachToRoot is true, so the layout's children are added straight into this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.ak_multiselect_suggestion_item, this, true)
        titleView = findViewById(R.id.ak_multiselect_suggestion_item_title)
        subtitleView = findViewById(R.id.ak_multiselect_suggestion_item_subtitle)
        startViewEndMargin = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_start_view_end_margin)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_item_horizontal_padding)
        setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
        val height = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_item_height)
        // RecyclerView.LayoutParams are set here so the row already has its fixed height when
        // handed to a RecyclerView.
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, height)
        background = context.getDrawable(R.drawable.ak_selectable_item_background)
        isClickable = true
    }

    fun bindItemToView(item: MultiSelectItem) {
        titleView.text = item.title
        if (item.subtitle == null) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.text = item.subtitle
            subtitleView.visibility = View.VISIBLE
        }

        // The factory runs on every bind, so each bind creates a new leading view.
        val startView = item.makeStartView?.invoke()
        if (startView != null) {
            // Any leading view from an earlier bind is removed first, so a recycled row never
            // holds two.
            removeView(findViewById(R.id.ak_multiselect_start_view))
            startView.id = R.id.ak_multiselect_start_view
            val startViewParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            startViewParams.startToStart = LayoutParams.PARENT_ID
            startViewParams.topToTop = LayoutParams.PARENT_ID
            startViewParams.bottomToBottom = LayoutParams.PARENT_ID
            // The leading view's end is chained to the title's start, while the title's start is
            // chained to the leading view's end.
            startViewParams.endToStart = R.id.ak_multiselect_suggestion_item_title
            alignToStartView(titleView)
            alignToStartView(subtitleView)
            addView(startView, startViewParams)
        } else {
            // Without a start view, any previous start view is removed and the text is aligned to the parent.
            removeView(findViewById(R.id.ak_multiselect_start_view))
            alignToParent(titleView)
            alignToParent(subtitleView)
        }

        if (selectionListener == null) {
            Sawyer.safe.w("MultiSelectItemView", "You are binding a MultiSelectItem to a MultiSelectItemView without setting a selection listener - you probably don't want to do this.")
        }

        // Non-selectable items are disabled, so taps on them do not reach the click listener.
        isClickable = item.selectable
        isEnabled = item.selectable
        setOnClickListener { view -> selectionListener?.onSuggestionSelected(item) }
    }

    private fun alignToStartView(view: View) {
        val params = view.layoutParams as LayoutParams
        params.startToStart = LayoutParams.UNSET
        params.startToEnd = R.id.ak_multiselect_start_view

        view.setPaddingRelative(startViewEndMargin, 0, 0, 0)
    }

    /**
     * Moves the view's start constraint back to the parent and clears its start padding.
     */
    private fun alignToParent(view: View) {
        val params = view.layoutParams as LayoutParams
        params.startToEnd = LayoutParams.UNSET
        params.startToStart = LayoutParams.PARENT_ID

        view.setPaddingRelative(0, 0, 0, 0)
    }
}
