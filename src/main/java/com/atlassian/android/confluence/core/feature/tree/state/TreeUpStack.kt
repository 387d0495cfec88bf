package com.atlassian.android.confluence.core.feature.tree.state

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.HOMELESS_ERROR
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.PAGE
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.SPACE_LIST
import com.atlassian.android.confluence.core.feature.tree.up.SpinnerImageModel
import java.util.LinkedList

/**
 * This class is to keep track of the up stack of pages.  It is a data class.
 * It is immutable so any changes to its data should be returned as new instances.
 * A helper extension should be used to create the initial upStack so that the client does not create it directly.
 * When any page nav clicks happen they should call these methods to return the new instance of the TreeUpStack.
 */
data class TreeUpStack(
    val position: UpStackPosition,
    val space: TreeSpace?,
    val pages: List<TreePage>,
    private val hideSpacesList: Boolean
) {

    enum class UpStackPosition {
        SPACE_LIST,
        HOMELESS_ERROR,
        PAGE
    }

    /**
     * Return true if there are no pages
     */
    val isOnSpacesList: Boolean
        get() = pages.isEmpty()

    /**
     * Return last item that has been selected
     */
    val currentPage: TreePage?
        get() = pages.lastOrNull()

    /**
     * Count the spaces list, homeless error, and all pages for the selected Space
     */
    val size: Int
        get() = (if (hideSpacesList) 0 else 1) +
            (if (position == HOMELESS_ERROR) 1 else 0) +
            pages.size

    /**
     * Used when selecting a space in the list view and pushing the space and homepage in the upstack
     */
    fun pushSpace(space: TreeSpace): TreeUpStack {
        val homePage = space.homePage
        return when {
            // Both checks throw rather than log, so a space can only be pushed onto a spaces-list
            // stack with no pages.
            position != SPACE_LIST -> throw IllegalStateException("Can only navigate to a space from the spaces list")
            pages.isNotEmpty() -> throw IllegalStateException("Cannot navigate to a space with pages in the stack")
            // A space with no home page leads to HOMELESS_ERROR with no pages; getDisplayData
            // depends on space being set here.
            homePage == null -> TreeUpStack(
                position = HOMELESS_ERROR,
                space = space,
                pages = emptyList(),
                hideSpacesList
            )
            else -> TreeUpStack(
                position = PAGE,
                space = space,
                pages = listOf(homePage),
                hideSpacesList
            )
        }
    }

    /**
     * Add a new page in the upstack
     */
    fun pushPage(page: TreePage): TreeUpStack {
        return when (position) {
            // Returns a new instance, and this stack's own pages are left as they were.
            PAGE -> TreeUpStack(
                position = PAGE,
                space = space,
                pages = pages + page,
                this.hideSpacesList
            )
            else -> throw IllegalStateException("Can only navigate to a page from a page list")
        }
    }

    /**
     * used to navigate up the page/space stack.  Subtracting the top of the stack and then removing
     * any pages after that position.
     */
    fun popToDisplayPosition(displayPosition: Int) =
        if (displayPosition == pages.size + (if (position == HOMELESS_ERROR) 1 else 0)) {
            // displayPosition counts back from the current page, in the same order as
            // getDisplayData. Reaching past all pages, and past the homeless entry, returns to the
            // spaces list, and that resets hideSpacesList to false.
            createUpStackForSpacesList()
        } else {
            // With pages [home, A, B], displayPosition 1 gives [home, A], and 0 keeps all three. A
            // value above pages.size makes subList throw.
            TreeUpStack(
                position = PAGE,
                space = space,
                pages = pages.subList(0, pages.size - displayPosition),
                hideSpacesList
            )
        }

    /**
     * Creates model using the views icons and the list of parent pages and the space name that is
     * currently in the upstack.
     */
    fun getDisplayData(spaceListName: String): List<SpinnerImageModel> {
        // LinkedList makes addFirst cheap, and addFirst is what puts the current page at the
        // front.
        val spinnerData = LinkedList<SpinnerImageModel>()
        if (!hideSpacesList) {
            // The spaces-list entry goes in first, so later addFirst calls push it to the end.
            // Pages [home, A] give [A, home, spaces list].
            spinnerData.add(SpinnerImageModel(R.drawable.ic_spaces_list, spaceListName))
        }
        if (position == HOMELESS_ERROR) {
            // space is non-null here whenever the stack came from pushSpace.
            spinnerData.addFirst(
                SpinnerImageModel(
                    R.drawable.ic_tree_homepage_gray,
                    space!!.name
                )
            )
        }
        pages.forEach { page ->
            val icon = when {
                // The homepage check runs before hasChildren, so a homepage with children still
                // gets the homepage icon.
                page.isSpaceHomepage -> R.drawable.ic_tree_homepage_gray
                page.hasChildren -> R.drawable.ic_multiple_pages_gray
                else -> R.drawable.ic_single_page_gray
            }
            spinnerData.addFirst(SpinnerImageModel(icon, page.title))
        }
        return spinnerData
    }
}
