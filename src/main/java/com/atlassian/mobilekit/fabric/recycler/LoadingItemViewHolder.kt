/*
 * A footer row shown while more items load, built from the loading layout binding and binding no
 * item data.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemLoadingBinding

class LoadingItemViewHolder<T : Any>(parent: ViewGroup) :
    PagedListStateViewHolder<T, RecyclerViewItemLoadingBinding>(
        parent,
        RecyclerViewItemLoadingBinding::inflate
    )
