/*
 * Binds one suggested space to a list row: name, description, avatar and a fav-and-watch status
 * icon. The icon and the row's click behaviour are set together from the space's flags. A tap
 * hands the bound space to the optional listener.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

/**
 * When the listener is null, tapping an unfinished row does nothing.
 */
internal class SuggestedSpacesItemViewHolder(
    itemView: View,
    private val favAndWatchStatusClickListener: ((SuggestedSpace) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val spaceNameView: TextView = itemView.findViewById(R.id.space_name_tv)

    private val spaceDescriptionView: TextView = itemView.findViewById(R.id.space_description_tv)

    private val spaceImageView: AvatarView = itemView.findViewById(R.id.icon_iv)

    private val spaceFavAndWatchStatusView: ImageView = itemView.findViewById(R.id.favandwatch_status_ic)

    fun bindItem(space: SuggestedSpace) {
        spaceNameView.text = space.spaceName

        space
            .description
            .getString(itemView.context)
            .let { description ->
                spaceDescriptionView.text = description
                // A blank description, as from NoDescription, removes the view from layout instead
                // of leaving an empty gap.
                spaceDescriptionView.visibility = if (description.isBlank()) View.GONE else View.VISIBLE
            }

        // && binds tighter than ||, so the check icon shows when the space is both fav and
        // watching, or whenever a mutation is in progress, even if either flag is false.
        if (space.fav && space.watching || space.mutationInProgress) {
            spaceFavAndWatchStatusView.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_check_icon))
            // Rows are recycled, so clearing the listener stops a previous binding's click from
            // firing on a completed or busy row.
            itemView.setOnClickListener(null)
        } else {
            spaceFavAndWatchStatusView.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_add_icon))
            // The lambda captures this exact space instance, so the listener gets the state as of
            // this bind.
            itemView.setOnClickListener {
                favAndWatchStatusClickListener?.invoke(space)
            }
        }

        run func@{
            // A null icon sets the placeholder and leaves the labelled block early; otherwise the
            // placeholder is passed along with the icon.
            val icon = space.icon ?: return@func spaceImageView.setUserAvatarResource(R.drawable.ic_space_placeholder)

            spaceImageView.setUserAvatar(icon, R.drawable.ic_space_placeholder)
        }
    }
}
