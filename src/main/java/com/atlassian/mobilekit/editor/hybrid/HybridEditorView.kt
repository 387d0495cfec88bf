package com.atlassian.mobilekit.editor.hybrid

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Constrain this view to the top, left and right of the [constraintLayout]
 *
 * @param view the view that you wish to constrain to the top
 * @param constraintLayout the layout to which you wish to constrain the view to
 */
internal fun ConstraintSet.constrainToTop(view: View, constraintLayout: ConstraintLayout) {
    // Copies the layout's current constraints into this set, replacing anything the set held, so
    // only these three connections change.
    clone(constraintLayout)
    connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    // LEFT and RIGHT are absolute, so they are not mirrored in right-to-left layouts.
    connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
    connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
    applyTo(constraintLayout)
}
