package com.atlassian.android.confluence.core.common.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder around one row's view binding; [bind] shows [T] in it.
 */
abstract class BaseViewBindingViewHolder<T, B : ViewBinding>(
    protected val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(row: T)
}
