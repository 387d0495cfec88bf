/*
 * Backs the home screen's toolbar contract by setting a Toolbar's navigation icon, accessibility
 * text and click handler.
 */
package com.atlassian.android.confluence.core.feature.home

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

internal class HomeToolbarView(
    private val activity: AppCompatActivity,
    private val toolbar: Toolbar
) : HomeContract.IHomeView.IHomeToolbarView {

    override fun addNavigationIcon(
        iconDrawable: Drawable,
        accessibilityDesc: String,
        onIconClicked: (AppCompatActivity) -> Unit
    ) {
        toolbar.navigationIcon = iconDrawable
        toolbar.navigationContentDescription = accessibilityDesc
        // Each click hands the callback the stored activity, so callers need not keep their own
        // reference to it.
        toolbar.setNavigationOnClickListener { onIconClicked.invoke(activity) }
    }

    /**
     * Changes only the drawable, leaving the description and listener set earlier in place.
     */
    override fun updateNavigationIcon(iconDrawable: Drawable) {
        toolbar.navigationIcon = iconDrawable
    }
}
