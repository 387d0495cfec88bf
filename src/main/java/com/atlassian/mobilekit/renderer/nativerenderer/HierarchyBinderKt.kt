/*
 * Keeps a running total of measured child heights in a tag on the ViewGroup, so HierarchyBinder
 * can tell when content passes its maximum height.
 */
@file:JvmName("HierarchyBinderKt")

package com.atlassian.mobilekit.renderer.nativerenderer

import android.view.ViewGroup

/**
 * A missing or non-Int tag reads as 0.
 */
internal fun ViewGroup.getChildrenMeasuredHeight() = (
    (
        getTag(R.id.tag_measured_children_height)
            as? Int
        )
        ?: 0
    )

internal fun ViewGroup.addToChildrenMeasuredHeight(addThisHeight: Int) {
    setTag(
        R.id.tag_measured_children_height,
        getChildrenMeasuredHeight() + addThisHeight
    )
}

internal fun ViewGroup.resetChildrenMeasuredHeight() {
    setTag(R.id.tag_measured_children_height, 0)
}
