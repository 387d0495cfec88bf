/*
 * Shows a selectable list of sites in a RecyclerView, with an optional trailing add-sites row and
 * a placeholder row when there are no sites. Callers feed rows through updateDisplayData or
 * noSitesAvailable, and getItemViewType picks each row's kind from its position and the
 * noSitesAvailable flag. onCreateViewHolder inflates the matching layout and wires clicks, while
 * onBindViewHolder fills in site rows. A site click records the chosen account, URL and cloud id,
 * redraws every row so the check mark moves, and reports SiteSelected to the delegate before
 * telling the calling fragment. The add-sites row reports AddSites, then calls addSitesClicked.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView
import com.atlassian.mobilekit.module.authentication.AuthSiteViewModel
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

/**
 * Individual Site list item selection and all site selection handling code.
 */
class AuthSiteSwitcherAdapter(
        private val callingFragment: SiteSwitcherImpl,
        selectedSiteUrl: String?,
        selectedSiteCloudId: String?,
        selectedAccountId: String,
        private val showAddSites: Boolean,
        private val siteSwitcherDelegate: SiteSwitcherDelegate?
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The current selection, seeded in init and overwritten on each site click; onBindViewHolder
     * compares rows against it.
     */
    private var selectedSiteUrl: String?
    private var selectedSiteCloudId: String?
    private var selectAccId: String
    /**
     * Set true only by noSitesAvailable(); updateDisplayData clears it only for a non-empty list,
     * so passing an empty list leaves the previous value in place.
     */
    private var noSitesAvailable: Boolean
    private var layoutInflater: LayoutInflater
    /**
     * Replaces the whole list and redraws every row; no per-item diffing is done.
     */
    fun updateDisplayData(sitesData: List<AuthSiteViewModel>) {
        if (!sitesData.isEmpty()) {
            noSitesAvailable = false
        }
        authSiteDataList = sitesData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        if (viewType == SiteSelectorItemType.DISPLAY_SITE_DATA.value) {
            val view = layoutInflater.inflate(R.layout.auth_site_selection_item,
                                              parent,
                                              false)

            val siteViewHolder = SiteViewHolder(view)
            viewHolder = siteViewHolder
            view.setOnClickListener(View.OnClickListener {
                // The position is read at click time because holders are reused for different
                // rows; NO_POSITION means the row is no longer bound, so the click is ignored.
                val position = siteViewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                notifySiteSelectionListener(position)
                callingFragment.sitesSelected()
            })
        } else if (viewType == SiteSelectorItemType.NO_SITES_FOUND.value) {
            val view = layoutInflater.inflate(R.layout.auth_no_sites_available,
                                              parent,
                                              false)
            viewHolder = NoSitesFoundViewHolder(view)
        } else if (viewType == SiteSelectorItemType.ADD_SITES_ACTION.value) {
            val view = layoutInflater.inflate(R.layout.auth_add_sites_item,
                                              parent,
                                              false)
            viewHolder = AddSiteViewHolder(view)
            // The delegate, when present, is told before the fragment's addSitesClicked runs.
            view.setOnClickListener(View.OnClickListener {
                if (siteSwitcherDelegate != null) {
                    siteSwitcherDelegate.onSiteSwitcherResult(AddSites())
                }
                callingFragment.addSitesClicked()
            })
        } else {
            // Any unrecognised view type falls back to the no-sites layout.
            val view = layoutInflater.inflate(R.layout.auth_no_sites_available,
                                              parent,
                                              false)
            viewHolder = NoSitesFoundViewHolder(view)
        }
        return viewHolder
    }

    /**
     * With showAddSites and three sites the count is 4, so position 3 is the add-sites row and
     * positions 0 to 2 are site rows. After noSitesAvailable() the list holds one placeholder, so
     * position 0 is NO_SITES_FOUND and position 1 is the add-sites row.
     */
    override fun getItemViewType(position: Int): Int {

        return if (showAddSites && position == getItemCount() - 1) {
            SiteSelectorItemType.ADD_SITES_ACTION.value
        } else if (noSitesAvailable) {
            SiteSelectorItemType.NO_SITES_FOUND.value
        } else {
            SiteSelectorItemType.DISPLAY_SITE_DATA.value
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == SiteSelectorItemType.DISPLAY_SITE_DATA.value) {
            val siteViewHolder = viewHolder as SiteViewHolder
            val siteData = authSiteDataList[position]
            val siteItem = siteData.authSite
            siteViewHolder.siteNameTxtView?.text = siteItem.siteName
            siteViewHolder.siteEmail?.text = siteData.accountEmail
            if (siteData.showEmail) {
                siteViewHolder.siteEmail?.setVisibility(View.VISIBLE)
            } else {
                siteViewHolder.siteEmail?.setVisibility(View.GONE)
            }
            // A check mark needs both a matching account and a matching cloud id or URL; either
            // site key alone is enough.
            if (siteData.accountLocalId == selectAccId) {
                // If the account being rendered at this position is the selected account, then check
                // if the current site can be marked as the selected site.
                if (siteItem.cloudId == selectedSiteCloudId || siteItem.url == selectedSiteUrl) {
                    siteViewHolder.checkIconView?.setVisibility(View.VISIBLE)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned
                    // whether or not they are checked.
                    siteViewHolder.checkIconView?.setVisibility(View.INVISIBLE)
                }
            } else {
                siteViewHolder.checkIconView?.setVisibility(View.INVISIBLE)
            }
            // The badge appears only for a positive count; zero hides it but keeps its space.
            if (siteData.batchData > 0) {
                siteViewHolder.siteBadgeView?.setValue(siteData.batchData)
                siteViewHolder.siteBadgeView?.setVisibility(View.VISIBLE)
            } else {
                siteViewHolder.siteBadgeView?.setVisibility(View.INVISIBLE)
            }
            // Sites without an icon URL use the bundled site drawable.
            if (siteItem.iconUrl != null) {
                siteViewHolder.siteImgView?.setContainerAvatar(siteItem.iconUrl)
            } else {
                siteViewHolder.siteImgView?.setContainerAvatarResource(R.drawable.auth_site_icon)
            }
        } else if (type == SiteSelectorItemType.ADD_SITES_ACTION.value) {
            val addSitesHolder = viewHolder as AddSiteViewHolder
        } else if (type == SiteSelectorItemType.NO_SITES_FOUND.value) {
            val noSitesHolder = viewHolder as NoSitesFoundViewHolder
        }
    }

    /**
     * The selection fields are updated before notifyDataSetChanged, so the redraw already marks
     * the newly chosen row; the delegate is notified afterwards.
     */
    private fun notifySiteSelectionListener(position: Int) {
        val siteData = authSiteDataList[position]
        val selectedSite = siteData.authSite
        selectAccId = siteData.accountLocalId
        selectedSiteUrl = selectedSite.url
        selectedSiteCloudId = selectedSite.cloudId
        val selectionResult = SiteSelected(AuthSiteSelection(selectedSite,
                                                             selectAccId))
        notifyDataSetChanged()
        siteSwitcherDelegate?.onSiteSwitcherResult(selectionResult)
    }

    override fun getItemCount(): Int {
        // One extra slot is added for the add-sites row, which is always last.
        return if (showAddSites) authSiteDataList.size + 1 else authSiteDataList.size
    }

    /**
     * Starts empty, so before any data arrives the count is 0, or 1 when the add-sites row is
     * shown.
     */
    private var authSiteDataList: List<AuthSiteViewModel> = ArrayList()

    /**
     * A single empty placeholder entry gives the list one row to render with the no-sites layout.
     */
    fun noSitesAvailable() {
        noSitesAvailable = true
        val list: MutableList<AuthSiteViewModel> = ArrayList()
        list.add(AuthSiteViewModel.Companion.getEmptyAuthSiteViewModel())
        authSiteDataList = list
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Based on the item type a different view holder is used to display the right data.
         */
        private enum class SiteSelectorItemType(val value: Int) {
            /**
             * These ints are the view types returned by getItemViewType and matched in
             * onCreateViewHolder and onBindViewHolder.
             */
            DISPLAY_SITE_DATA(0), ADD_SITES_ACTION(
                    1), NO_SITES_FOUND(2)
        }
    }

    init {
        this.selectedSiteUrl = selectedSiteUrl
        this.selectedSiteCloudId = selectedSiteCloudId
        selectAccId = selectedAccountId
        noSitesAvailable = false
        // Built once from the calling fragment's context and reused for every row inflation.
        layoutInflater = LayoutInflater.from(
                callingFragment.context
                                            )
    }

    class AddSiteViewHolder(itemView: View) : ViewHolder(
            itemView)

    class NoSitesFoundViewHolder(itemView: View) : ViewHolder(
            itemView)

    /**
     * Views are looked up once per holder; any id missing from the layout leaves a null field,
     * which binding skips through safe calls.
     */
    class SiteViewHolder(itemView: View) : ViewHolder(itemView) {
        val siteNameTxtView: TextView?
        val siteImgView: AvatarView?
        val checkIconView: ImageView?
        val siteBadgeView: BadgeView?
        val siteEmail: TextView?

        init {
            siteImgView = itemView.findViewById(R.id.siteImg)
            siteNameTxtView = itemView.findViewById(R.id.siteDisplayName)
            siteBadgeView = itemView.findViewById(R.id.badgeView)
            checkIconView = itemView.findViewById(R.id.check_image)
            siteEmail = itemView.findViewById(R.id.siteEmail)
        }
    }
}
