/*
 * Ties a RecyclerView holder to a ViewBinding and uses the binding's root as the item view. The
 * second constructor inflates the binding against the parent without attaching it.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T, out B : ViewBinding>(
    val binding: B
) : ViewHolder<T>(binding.root) {

    constructor(
        parent: ViewGroup,
        inflateFun: (LayoutInflater, ViewGroup, Boolean) -> B
    ) : this(inflateFun(LayoutInflater.from(parent.context), parent, false))
}
