/*
 * RecyclerView holder for one chooser row. It looks up the icon and label views once when it is
 * created, so binding can reuse them.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.R

internal class BrowserChooserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(R.id.authtoken_chooser_item_icon)
    val labelView: TextView = view.findViewById(R.id.authtoken_chooser_item_label)
}
