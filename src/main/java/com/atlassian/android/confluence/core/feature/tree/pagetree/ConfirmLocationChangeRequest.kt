package com.atlassian.android.confluence.core.feature.tree.pagetree

import android.os.Parcelable
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffect
import kotlinx.android.parcel.Parcelize

/**
 * A request to confirm a change of a page's location, coming either from a tap or from a drop event.
 * They are equivalent in terms of operation (change a page's location), but they require different confirmations
 * for various reasons such as different destination depths.
 *
 * [anchorTitle] is the title of the page that the new location is described relative to.
 */
sealed class ConfirmLocationChangeRequest(val anchorTitle: String) : Parcelable {

  /**
   * Parcelize writes only primary-constructor properties. anchorTitle is not stored itself but is
   * rebuilt from newParent.title when the request is restored.
   */
  @Parcelize
  data class ConfirmNewParentOnTap(val newParent: TreePage) : ConfirmLocationChangeRequest(newParent.title)

  /**
   * Only drop requests carry a source page and map to a move effect. A tap request has no
   * toDragEffect.
   */
  sealed class OnDropConfirmRequest(anchorTitle: String) : ConfirmLocationChangeRequest(anchorTitle) {

    /**
     * Each subclass maps to the matching MovePageEffect with the same pages, so confirming repeats
     * exactly the dropped move.
     */
    abstract fun toDragEffect(): DragMoveEffect.MovePageEffect

    @Parcelize
    data class ConfirmMoveBeforeOnDrop(
      val sourceNode: TreePage,
      val beforeNode: TreePage
    ) : OnDropConfirmRequest(beforeNode.title) {

      override fun toDragEffect(): DragMoveEffect.MovePageEffect =
        DragMoveEffect.MovePageEffect.MoveBefore(sourceNode, beforeNode)
    }

    @Parcelize
    data class ConfirmMoveAfterOnDrop(
      val sourceNode: TreePage,
      val afterNode: TreePage
    ) : OnDropConfirmRequest(afterNode.title) {

      override fun toDragEffect(): DragMoveEffect.MovePageEffect =
        DragMoveEffect.MovePageEffect.MoveAfter(sourceNode, afterNode)
    }

    /**
     * The anchor is beforeNode, not afterNode, so the confirmation text is worded relative to the
     * page before the drop slot. afterNode only reaches the effect.
     */
    @Parcelize
    data class ConfirmMoveBetweenOnDrop(
      val sourceNode: TreePage,
      val beforeNode: TreePage,
      val afterNode: TreePage
    ) : OnDropConfirmRequest(beforeNode.title) {

      override fun toDragEffect(): DragMoveEffect.MovePageEffect =
        DragMoveEffect.MovePageEffect.MoveBetween(sourceNode, beforeNode, afterNode)
    }

    @Parcelize
    data class ConfirmNewParentOnDrop(
      val sourceNode: TreePage,
      val newParent: TreePage
    ) : OnDropConfirmRequest(newParent.title) {

      override fun toDragEffect(): DragMoveEffect.MovePageEffect =
        DragMoveEffect.MovePageEffect.MoveToNewParent(sourceNode, newParent)
    }

    @Parcelize
    data class ConfirmMoveUnderHomeOnDrop(
      val sourceNode: TreePage,
      val home: TreePage
    ) : OnDropConfirmRequest(home.title) {

      override fun toDragEffect(): DragMoveEffect.MovePageEffect =
        DragMoveEffect.MovePageEffect.MoveToSpaceHome(sourceNode, home)
    }
  }
}
