/*
 * Shows each resolved browser activity as a grid cell with its icon and label, and passes the
 * tapped cell's package name back to the owning dialog, which launches its stored intent in that
 * browser.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.tokens.R

internal class BrowserChooserAdapter(
    private val browserList: List<ResolveInfo>,
    private val packageManager: PackageManager,
    private val calling: BrowserChooserDialog,
) : RecyclerView.Adapter<BrowserChooserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserChooserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.authtoken_intent_chooser_item_view, parent, false)
        return BrowserChooserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return browserList.size
    }

    override fun onBindViewHolder(holder: BrowserChooserViewHolder, position: Int) {
        val resolveInfo = browserList[position]
        holder.iconView.setImageDrawable(resolveInfo.loadIcon(packageManager))
        holder.labelView.text = resolveInfo.loadLabel(packageManager)
        // The listener is set again on every bind, so a recycled holder always reports the
        // ResolveInfo for its current position, not the one it was first bound to.
        holder.itemView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    calling.notifyBrowserSelection(resolveInfo.activityInfo.packageName)
                }
            }
        )
    }
}
