package com.atlassian.android.confluence.core.common.ui.base.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

/**
 * A [RecyclerView.ViewHolder] that carries the [CoroutineScope] of the row it currently shows
 */
open class ScopedViewHolder(
    view: View,
    var rowScope: CoroutineScope? = null
) : RecyclerView.ViewHolder(view)
