/*
 * Holds what a page footer shows: like state and counts, comment count, author picture, liked
 * users and button and visibility flags, built from a PageCommentState mostly via its
 * pageMetadataState.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState

data class FooterViewItem(
  val isLiked: Boolean?,
  val likeCount: Int?,
  val commentCount: Int?,
  val authorPicUrl: String?,
  val likedUsers: List<User>?,
  val isLikeButtonClickable: Boolean,
  val isCommentButtonClickable: Boolean,
  val isVisible: Boolean = false
) {

  // Number of likes beyond the users listed in likedUsers
  val extraLikes: Int = if (likeCount != null && likedUsers != null) likeCount - likedUsers.size else 0

  companion object {

    fun from(
      model: PageCommentState,
      commentCount: Int?
    ) = with(model.pageMetadataState) {
      // Arguments are positional, so their order must match the constructor; an archived page
      // makes both like and comment buttons unclickable, and shouldShowComments sets isVisible.
      FooterViewItem(
          model.pageIsLiked,
          likeCountIncludingCurrentUser,
          commentCount,
          authorPicAbsoluteUrl,
          likedUsersIncludingCurrentUser,
          !model.isPageArchived,
          !model.isPageArchived,
          shouldShowComments
      )
    }
  }
}
