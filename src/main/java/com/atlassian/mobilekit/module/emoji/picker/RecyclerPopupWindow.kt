/*
 * Shows a horizontally scrolling list in a popup placed near an anchor view; callers set the
 * adapter, call show, and either route outside touches to a listener or close the popup with
 * dismiss.
 */
package com.atlassian.mobilekit.module.emoji.picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.emoji.R

internal class RecyclerPopupWindow(private val context: Context) {
    private val popup = PopupWindow(context, null, android.R.attr.listPopupWindowStyle, 0)
    private val recyclerView: RecyclerView

    init {
        recyclerView = LayoutInflater.from(context)
                .inflate(R.layout.emoji_variants, null) as RecyclerView
        popup.contentView = recyclerView
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Size is not fixed, so changes to the items can resize the wrap-content list.
        recyclerView.setHasFixedSize(false)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Lets touches outside the popup reach the touch interceptor as ACTION_OUTSIDE events.
        popup.isOutsideTouchable = true
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun show(anchor: View) {
        val locations = IntArray(2)
        anchor.getLocationOnScreen(locations)
        val resources = context.resources
        val y = resources.getDimensionPixelOffset(R.dimen.picker_item_offset_y)
        val x = resources.getDimensionPixelOffset(R.dimen.picker_item_offset_x)
        // With NO_GRAVITY the coordinates are absolute screen positions, moved up and left by the
        // offsets: an anchor at (300, 800) with x 20 and y 60 opens the popup at (280, 740).
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, locations[0] - x, locations[1] - y)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouchOutsideDismissListener(listener: PopupWindow.OnDismissListener) {
        // Touches outside the popup notify the listener instead of reaching the popup
        popup.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                // The interceptor only notifies and does not close the popup itself; returning
                // true consumes the touch.
                listener.onDismiss()
                true
            } else {
                false
            }
        }
    }

    fun dismiss() = popup.dismiss()
}
