/*
 * Contract for building a header view whose updates follow a lifecycle owner.
 */
package com.atlassian.android.confluence.core.feature.tree.up

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner

interface TreeSpinnerViewFactory {

    fun buildFor(context: Context, lifecycleOwner: LifecycleOwner): View
}
