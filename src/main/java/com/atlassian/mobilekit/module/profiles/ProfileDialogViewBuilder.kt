/*
 * Builds the profile dialog view: a header with avatar, full name and position, up to two buttons
 * that appear only when given a string resource, and a vertical list of presence, nickname,
 * last-active and location rows. The rows are computed once at construction. Button setters must
 * run before build, and setOrientation only after it, since build assigns the list view.
 */
package com.atlassian.mobilekit.module.profiles

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.icon
import com.atlassian.mobilekit.module.profiles.model.isValid
import com.atlassian.mobilekit.module.profiles.model.label

internal class ProfileDialogViewBuilder (
        private var profile: Profile?,
        private val inflater: LayoutInflater,
        private val container: ViewGroup?) {

    /**
     * A string resource id; 0 means no positive button, and updatePosAction then hides it.
     */
    private var posBtnResId = 0

    private var posClickListener: View.OnClickListener? = null

    private var negBtnResId = 0

    private var negClickListener: View.OnClickListener? = null

    /**
     * Built at construction from the profile and context given then; later changes to profile,
     * including destroy, leave it unchanged.
     */
    private val profileItemList = buildItemList()

    // Assigned in build(), so it is only available once the view exists
    private lateinit var recyclerView: RecyclerView

    /**
     * Returns this for chaining; only calls made before build take effect.
     */
    fun positiveButton(posBtnResId: Int, onClickListener: View.OnClickListener): ProfileDialogViewBuilder {
        this.posBtnResId = posBtnResId
        posClickListener = onClickListener
        return this
    }

    fun negativeButton(negBtnResId: Int, onClickListener: View.OnClickListener): ProfileDialogViewBuilder {
        this.negBtnResId = negBtnResId
        this.negClickListener = onClickListener
        return this
    }

    /**
     * Clears the profile and listeners; a later build shows an empty header and buttons without
     * listeners, while the row list is kept.
     */
    internal fun destroy() {
        profile = null
        posClickListener = null
        negClickListener = null
    }

    /**
     * With attachToContainer true, LayoutInflater returns the container rather than the inflated
     * layout, so the lookups below search from the container and still reach its new children.
     */
    fun build(attachToContainer: Boolean): View {
        val view = inflater.inflate(R.layout.mk_profile_dialog_container, container, attachToContainer)

        inflater.inflate(R.layout.profile_dialog_content, view.findViewById<FrameLayout>(R.id.dialogContainer))

        updateHeader(view)
        updatePosAction(view)
        updateNegAction(view)

        setupRecyclerView(view)

        return view
    }

    private fun updateHeader(view: View) {
        view.findViewById<AvatarView>(R.id.profileImage).setUserAvatar(profile?.avatarUrl)
        view.findViewById<TextView>(R.id.profileTitle).text = profile?.fullName
        view.findViewById<TextView>(R.id.profile_subtitle).text = profile?.position
    }

    private fun updatePosAction(view: View) {
        val primaryAction = view.findViewById<AppCompatButton>(R.id.primaryAction)
        // Zero means no button, so the button is removed from layout rather than shown with empty
        // text.
        if (posBtnResId == 0) {
            primaryAction.visibility = View.GONE
        } else {
            primaryAction.visibility = View.VISIBLE
            primaryAction.setText(posBtnResId)
            primaryAction.setOnClickListener(posClickListener)
        }
    }

    private fun updateNegAction(view: View) {
        val secondaryAction = view.findViewById<AppCompatButton>(R.id.secondaryAction)
        if (negBtnResId == 0) {
            secondaryAction.visibility = View.GONE
        } else {
            secondaryAction.visibility = View.VISIBLE
            secondaryAction.setText(negBtnResId)
            secondaryAction.setOnClickListener(negClickListener)
        }
    }

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.profileDialogRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = ProfileItemListAdapter(inflater, profileItemList)
    }

    /**
     * Rows appear in a fixed order: presence, nickname, last-active text, location; each is
     * skipped when missing.
     */
    private fun buildItemList(): List<ProfileItem> {
        val itemList = mutableListOf<ProfileItem>()

        addPresenceIfVisible(itemList)
        addIfNotEmpty(itemList, profile?.nickname, R.drawable.ic_mk_profile_nickname)
        addIfNotEmpty(itemList, profile?.lastActiveString, R.drawable.ic_mk_profile_timezone)
        addIfNotEmpty(itemList, profile?.location, R.drawable.ic_mk_profile_location)

        return itemList
    }

    private fun addPresenceIfVisible(list: MutableList<ProfileItem>) {
        // A null profile or null presence falls back to Presence.UNKNOWN, and only values passing
        // isValid add a row.
        val presence = profile?.presenceStatus ?: Presence.UNKNOWN
        if (presence.isValid()) {
            // A non-empty custom message replaces the presence label; a null or empty message
            // shows the label read through the context.
            val presenceMessage = profile?.message.takeUnless { it.isNullOrEmpty() } ?: presence.label(inflater.context)
            list.add(ProfileItem(presence.icon(), presenceMessage))
        }
    }

    private fun addIfNotEmpty(list: MutableList<ProfileItem>, content: String?, imageResId: Int) {
        if (!content.isNullOrEmpty()) {
            list.add(ProfileItem(imageResId, content))
        }
    }

    fun setOrientation(screenOrientation: Int) {
        // Just remove height restrictions for portrait, enough space in screen
        // Restrict height for landscape, some times we could get small screens like mobile devices.
        recyclerView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
        // The reset above means a portrait call undoes any cap left from an earlier landscape
        // call.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            val height = inflater.context.resources.displayMetrics.heightPixels
            val maxHeight = getDimen(R.dimen.mk_profile_item_list_height_landscape)
            // Example: with the cap at 200 px, a 500 px tall screen and three rows, 500 <= 600, so
            // the list is capped at 200 px; with two rows it keeps wrapping.
            if (shouldReduceHeight(height, maxHeight, profileItemList.size)) {
                recyclerView.layoutParams.height = maxHeight
            }
        }
        recyclerView.invalidate()
    }

    private fun getDimen(dimen: Int): Int = inflater.context.resources.getDimension(dimen).toInt()

    private fun shouldReduceHeight(contentHeight: Int, maxHeight: Int, profileItemCount: Int) =
            profileItemCount > 2 && contentHeight <= maxHeight * 3

}
