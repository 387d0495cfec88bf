/*
 * RecyclerView adapter that shows each Library as a single TextView row holding its name; tapping
 * a row passes that Library to doOnClick.
 */
package com.atlassian.android.confluence.core.feature.account.about

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.account.R

class AttributionsAdapter(private val doOnClick: (Library) -> Unit) :
    RecyclerView.Adapter<AttributionsAdapter.ItemViewHolder>() {

    /**
     * Assigning a new list replaces it and redraws every row through notifyDataSetChanged, with no
     * diffing.
     */
    var libraries: List<Library> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast requires the root of view_about_attribution to be a TextView; otherwise it
        // throws ClassCastException.
        val view = inflater.inflate(R.layout.view_about_attribution, parent, false) as TextView
        return ItemViewHolder(view, doOnClick)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(libraries[position])
    }

    override fun getItemCount(): Int = libraries.size

    class ItemViewHolder(val view: TextView, private val doOnClick: (Library) -> Unit) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: Library) {
            view.apply {
                text = item.libraryName

                // The listener is set again on each bind, so a recycled holder reports the item it
                // currently shows.
                setOnClickListener {
                    doOnClick(item)
                }
            }
        }
    }

}
