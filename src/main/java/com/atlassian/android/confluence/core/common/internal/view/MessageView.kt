/*
 * Shows a hero image, heading, body text and an optional action button inflated from a layout,
 * with three bind overloads filling them from resource ids or from ready values. Each bind sets
 * the view's content description from the heading and body text, so those fields must be set
 * before it is computed.
 */
package com.atlassian.android.confluence.core.common.internal.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.atlassian.android.confluence.core.base.R
import kotlinx.android.synthetic.main.message_view.view.*

/**
 * Common view component for displaying messaging views with appropriate accessibility.
 * The hero image resource id is stored as the image view's tag.
 */
open class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaches the inflated layout to this view, giving the synthetic hero_iv, heading_tv,
        // body_tv and action_btn references their views.
        LayoutInflater.from(context).inflate(R.layout.message_view, this, true)
    }

    // Shows the button and wires its click handler; a later call to the three-argument overload
    // hides it again.
    fun bind(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int, @StringRes buttonText: Int, buttonAction: (View) -> Unit) {
        hero_iv.setImageResource(image)
        hero_iv.tag = image
        heading_tv.text = context.getString(heading)
        body_tv.text = context.getString(body)
        action_btn.text = context.getString(buttonText)
        action_btn.isGone = false
        contentDescription = contentDescription()
        action_btn.setOnClickListener(buttonAction)
    }

    fun bind(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int) {
        hero_iv.setImageResource(image)
        hero_iv.tag = image
        heading_tv.text = context.getString(heading)
        body_tv.text = context.getString(body)
        contentDescription = contentDescription()
        // Hiding the button leaves its earlier text and click listener in place.
        action_btn.isGone = true
    }

    fun bind(image: Drawable, heading: String, body: String, buttonText: String, buttonAction: (View) -> Unit) {
        // The tag is cleared here, since a drawable has no resource id.
        hero_iv.setImageDrawable(image)
        hero_iv.tag = null
        heading_tv.text = heading
        body_tv.text = body
        contentDescription = contentDescription()
        action_btn.text = buttonText
        action_btn.isGone = false
        action_btn.setOnClickListener(buttonAction)
    }

    // Joins heading and body with ". ", so "No results" and "Try again" give "No results. Try
    // again".
    private fun contentDescription(): String {
        return StringBuilder()
            .append(heading_tv.text)
            .append(". ")
            .append(body_tv.text)
            .toString()
    }
}
