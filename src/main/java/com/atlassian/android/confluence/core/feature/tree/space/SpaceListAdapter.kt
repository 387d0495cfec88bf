/*
 * Lists tree spaces under two headed sections, favorites and all others. Tapping a space navigates
 * down into it and then reports the tap to analytics. The section ids link each SectionSpec to its
 * analytics event, so trackSpaceSelection must use the same ids as sectionSpecs.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.HeadingAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.SectionSpec
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpaceType
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.space.view.SpaceListItemView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * These ids are shared by sectionSpecs and trackSpaceSelection; renaming one side only would send
 * taps to the logging branch.
 */
private const val FAVORITE_SECTION = "favorites"
private const val OTHER_SECTION = "others"
private const val TAG = "SpaceListAdapter"

class SpaceListAdapter(
    private val treeAnalytics: TreeAnalytics,
    private val treeNavigationController: TreeNavigationController,
    favoriteSpacesTitle: String,
    nonFavoriteSpacesTitle: String
) : HeadingAdapter<TreeSpace, SpaceListItemView>() {
    /**
     * The two predicates are exact complements, so each space matches exactly one section: a
     * FAVORITE space goes to favorites, and any other type goes to others.
     */
    override val sectionSpecs: List<SectionSpec<TreeSpace>> = listOf(
            SectionSpec(FAVORITE_SECTION, { it.treeSpaceType == TreeSpaceType.FAVORITE }, favoriteSpacesTitle),
            SectionSpec(OTHER_SECTION, { it.treeSpaceType != TreeSpaceType.FAVORITE }, nonFavoriteSpacesTitle)
    )

    init {
        setOnItemClickListener(object : OnItemClickListener<TreeSpace> {
            override fun onItemClicked(item: TreeSpace, spec: SectionSpec<in TreeSpace>, positionWithinSection: Int) {
                // Navigation happens before the analytics call, and the position reported is the
                // one within the tapped section.
                treeNavigationController.goDownTo(item)
                trackSpaceSelection(spec, positionWithinSection)
            }
        })
    }

    override fun createView(parent: ViewGroup) = SpaceListItemView(parent.context)

    override fun bindView(view: SpaceListItemView, item: TreeSpace, position: Int) = view.bind(item)

    private fun trackSpaceSelection(spec: SectionSpec<in TreeSpace>, positionWithinSection: Int) {
        // Any id other than the two constants is logged as an unexpected failure and is not
        // tracked.
        when (spec.id) {
            FAVORITE_SECTION -> treeAnalytics.onOpenFavoriteSpace(positionWithinSection)
            OTHER_SECTION -> treeAnalytics.onOpenOtherSpace(positionWithinSection)
            else -> Sawyer.safe.wtf(TAG, Throwable("Unknown section with id [%1s]".format(spec.id)),
                    "unknown section")
        }
    }
}
