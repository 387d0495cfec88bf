package com.atlassian.android.confluence.core.feature.tree.nav

import androidx.navigation.NavOptions

import com.atlassian.android.confluence.core.feature.treeviewer.R

/**
 * Forward navigation slides screens left; popping back slides them in from the right.
 */
internal fun defaultNavOptions(): NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.fullslide_in_left)
    .setExitAnim(R.anim.fullslide_out_left)
    .setPopEnterAnim(R.anim.fullslide_in_right)
    .setPopExitAnim(R.anim.fullslide_out_right)
    .build()
