/*
 * Backs a RecyclerView list of joinable sites, with an optional create-site row after the last
 * site. Rows are built in onCreateViewHolder, and a tap on a site row toggles a single selection
 * held in selectedJoinableSite. Each tap redraws the affected rows and tells the fragment whether
 * the join button should be enabled. onBindViewHolder reads the same selection state to show or
 * hide each row's check icon. The fragment can swap in new site data, read the current selection,
 * or restore a selection, which is matched to a row by site display name.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteListSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.NotSelected
import com.atlassian.mobilekit.module.authentication.joinablesites.Selected

class JoinableSitesAdapter(private val fragment: JoinableSitesFragment,
                           private val joinableSites: ArrayList<JoinableSiteParcelable>,
                           private val canCreateNewSite: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflatar = LayoutInflater.from(fragment.context)
    /**
     * Single source of truth for the check icons: Selected carries the row position plus the site
     * details, and NotSelected means no row is chosen.
     */
    private var selectedJoinableSite: JoinableSiteListSelection = NotSelected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.DISPLAY_JOINABLE_SITES.value) {
            val view = layoutInflatar.inflate(R.layout.auth_joinablesite_item, parent, false)
            val joinableSitesViewHolder = JoinableSitesViewHolder(view)
            view.setOnClickListener {
                // The position is read when the click happens rather than captured at creation,
                // because recycled holders move between positions; NO_POSITION means the row is
                // being removed or laid out, so the tap is ignored.
                val clickedPosition = joinableSitesViewHolder.adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                notifySiteSelectionListener(clickedPosition)
                // Runs on every accepted tap, including one that un-selects, and only after the
                // selection state has been updated.
                fragment.siteSelected()
            }
            return joinableSitesViewHolder
        } else if (viewType == ItemType.CREATE_SITE_ACTION.value) {
            val view = layoutInflatar.inflate(R.layout.auth_create_site_item, parent, false)
            val createSiteItemViewHolder = CreateSiteViewHolder(view)
            view.setOnClickListener {
                // The create row carries no per-position data, so it needs no position check.
                fragment.transitionToCreateSiteScreen()
            }
            return createSiteItemViewHolder
        } else {
            val view = layoutInflatar.inflate(R.layout.auth_no_sites_available, parent, false)
            return NoSitesFoundViewHolder(view)
        }
    }

    /**
     * Toggles selection at the tapped position. Example: with row 2 selected, tapping 2 clears the
     * selection and disables the join button; tapping 4 instead redraws row 2, selects 4, redraws
     * 4 and enables the button.
     */
    private fun notifySiteSelectionListener(positionOfSelectedJoinableSite: Int) {
        // Only site rows have this click handler, so the position is always below
        // joinableSites.size here.
        val joinableSite = joinableSites[positionOfSelectedJoinableSite]
        val joinableSiteSelection = JoinableSiteSelection(joinableSite.url,
            joinableSite.cloudId,
            joinableSite.displayName,
            joinableSite.avatarUrl,
            joinableSite.products)

        // Manage srtae for selection or un-selection
        selectedJoinableSite.let {
            if (it is Selected) {
                val alreadySelectedItemPosition = it.position
                if (alreadySelectedItemPosition == positionOfSelectedJoinableSite) {
                    // Unselect the item if it is already selected
                    selectedJoinableSite = NotSelected
                    notifyItemChanged(positionOfSelectedJoinableSite)
                    fragment.updateJoinSiteButton(false)
                } else {
                    //  Unselect the already selected item and select new one one.
                    notifyItemChanged(alreadySelectedItemPosition)
                    this.selectedJoinableSite = Selected(positionOfSelectedJoinableSite, joinableSiteSelection)
                    notifyItemChanged(positionOfSelectedJoinableSite)
                    fragment.updateJoinSiteButton(true)
                }
            } else {
                // There is no item selected. Select the first user taped item.
                this.selectedJoinableSite = Selected(positionOfSelectedJoinableSite, joinableSiteSelection)
                notifyItemChanged(positionOfSelectedJoinableSite)
                fragment.updateJoinSiteButton(true)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 3 sites with canCreateNewSite true gives 4 rows, and the create row sits at
        // position 3.
        return if (canCreateNewSite) joinableSites.size + 1 else joinableSites.size
    }

    /**
     * Returns the index of the first site whose displayName equals siteName, or -1 if none
     * matches; duplicate names resolve to the earliest row.
     */
    private fun getPositionForSiteName(siteSelection: JoinableSiteSelection) =
        joinableSites.indexOfFirst { it.displayName == siteSelection.siteName }

    override fun getItemViewType(position: Int): Int {
        // Only the final position becomes the create row, and only when the flag is set; every
        // other position is a site row.
        return if (canCreateNewSite && position == itemCount - 1) {
            ItemType.CREATE_SITE_ACTION.value
        } else {
            ItemType.DISPLAY_JOINABLE_SITES.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewTypeForPosition = getItemViewType(position)
        if (viewTypeForPosition == ItemType.DISPLAY_JOINABLE_SITES.value) {
            val joinableSitesViewHolder = holder as JoinableSitesViewHolder
            joinableSites[position].run {
                joinableSitesViewHolder.apply {
                    siteNameTxtView.text = this@run.displayName
                    siteImgView.setContainerAvatarUrl(this@run.avatarUrl)
                }
            }

            // Both visibilities must be set because holders are recycled and may still show an old
            // check; INVISIBLE keeps the icon's space so row layout stays steady.
            selectedJoinableSite.let {
                if (it is Selected) {
                    val selectedPositionInJoinableSite = it.position
                    if (position == selectedPositionInJoinableSite) {
                        joinableSitesViewHolder.checkIconView.visibility = View.VISIBLE
                    } else {
                        joinableSitesViewHolder.checkIconView.visibility = View.INVISIBLE
                    }
                } else {
                    joinableSitesViewHolder.checkIconView.visibility = View.INVISIBLE
                }
            }
        } else if (viewTypeForPosition == ItemType.CREATE_SITE_ACTION.value) {
            val createSiteViewHolder = holder as CreateSiteViewHolder
        }
    }

    /**
     * Replaces the contents of the same list given to the constructor, in place;
     * selectedJoinableSite is left unchanged.
     */
    internal fun updateJoinableSitesData(sitesData: List<JoinableSiteParcelable>) {
        this.joinableSites.run {
            clear()
            addAll(sitesData)
            notifyDataSetChanged()
        }
    }

    internal val selectedItem: JoinableSiteListSelection
        get() = selectedJoinableSite

    /**
     * Restores a selection by matching the site name to a row; only that row is redrawn, and the
     * join button is not touched.
     */
    internal fun updateSelectedItem(itemSelected: JoinableSiteSelection) {
        getPositionForSiteName(itemSelected).also {
            if (it != -1) {
                selectedJoinableSite = Selected(it, itemSelected)
                notifyItemChanged(it)
            } else {
                // With no match, the state is cleared without redrawing any row.
                selectedJoinableSite = NotSelected
            }
        }
    }

    /**
     * Looks up the subviews once per holder so binding does not repeat findViewById.
     */
    class JoinableSitesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val siteImgView: AvatarView = itemView.findViewById(R.id.siteImg)
        val siteNameTxtView: TextView = itemView.findViewById(R.id.joinable_site_name)
        val checkIconView: ImageView = itemView.findViewById(R.id.check_image)
    }

    class CreateSiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NoSitesFoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * These values are returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        private enum class ItemType(val value: Int) {
            DISPLAY_JOINABLE_SITES(0),
            CREATE_SITE_ACTION(1)
        }
    }
}
