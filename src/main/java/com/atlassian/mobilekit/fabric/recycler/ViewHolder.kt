/*
 * A RecyclerView holder base that subclasses fill from an item in bindTo.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Inflates without attaching, since RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup, @LayoutRes layout: Int) :
        this(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    val context: Context
        get() = itemView.context

    abstract fun bindTo(item: T)
}
