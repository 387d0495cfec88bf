/*
 * Binds one profile row by showing its text and drawable icon. The image and text views are looked
 * up once when the holder is created, and setData reuses them each time the holder is bound to
 * another item.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

internal class ProfileItemViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView), LayoutContainer {

    override val containerView: View
        get() = itemView

    private val imageView: AppCompatImageView = containerView.findViewById(R.id.profileItemImage)

    private val textView: TextView = containerView.findViewById(R.id.profileItemText)

    fun setData(item: ProfileItem) {
        textView.text = item.text
        imageView.setImageResource(item.imgResId)
    }
}
