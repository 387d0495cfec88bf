/*
 * Error row for a paged list that inflates the error layout and runs the given retry callback each
 * time its retry button is clicked.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.View
import android.view.ViewGroup

import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemErrorBinding

import kotlinx.android.extensions.LayoutContainer

class ErrorItemViewHolder<T : Any>(parent: ViewGroup, retryCallback: () -> Unit) :
    PagedListStateViewHolder<T, RecyclerViewItemErrorBinding>(parent, RecyclerViewItemErrorBinding::inflate),
    LayoutContainer {
    /**
     * The item view serves as the LayoutContainer root.
     */
    override val containerView: View = itemView

    init {
        binding.pagedListRetryButton.setOnClickListener {
            retryCallback()
        }
    }
}
