/*
 * Classifies notifications by the event they report. The from function maps a hyphenated key to a
 * constant and needs an exact match, so any other key, including a differently cased one such as
 * "Share", yields UNKNOWN. The predicates group the constants for callers that branch on comments,
 * page or blog mentions, shares or direct notifications.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

enum class NotificationCategory {
  SHARE,
  SHARE_GROUP,
  CREATE_PAGE,
  CREATE_BLOGPOST,
  EDIT_PAGE,
  EDIT_BLOGPOST,
  MENTION_COMMENT,
  MENTION_PAGE,
  MENTION_BLOGPOST,
  COMMENT,
  COMMENT_REPLY,
  COMMENT_CONTENT_CREATOR,
  TASK_ASSIGN,
  LIKE_COMMENT,
  LIKE_PAGE,
  LIKE_BLOGPOST,
  UNKNOWN;

  fun isComment() =
      this == COMMENT ||
      this == COMMENT_REPLY ||
      this == COMMENT_CONTENT_CREATOR

  fun isMentionInPageOrBlog() =
      this == MENTION_PAGE || this == MENTION_BLOGPOST

  fun isShare() = this == SHARE || this == SHARE_GROUP

  /**
   * The direct categories are the two shares, the three mentions and task assignment. Likes,
   * creates, edits and comments are not direct.
   */
  fun isDirect() =
      listOf(SHARE, SHARE_GROUP, MENTION_COMMENT, MENTION_PAGE, MENTION_BLOGPOST, TASK_ASSIGN)
          .contains(this)

  companion object {
    fun from(rest: String): NotificationCategory =
        when (rest) {
          "like-page" -> LIKE_PAGE
          "like-comment" -> LIKE_COMMENT
          "like-blogpost" -> LIKE_BLOGPOST
          "share" -> SHARE
          "share-group" -> SHARE_GROUP
          "create-page" -> CREATE_PAGE
          "create-blogpost" -> CREATE_BLOGPOST
          "edit-page" -> EDIT_PAGE
          "edit-blogpost" -> EDIT_BLOGPOST
          "mention-comment" -> MENTION_COMMENT
          "mention-page" -> MENTION_PAGE
          "mention-blogpost" -> MENTION_BLOGPOST
          "comment" -> COMMENT
          "comment-reply" -> COMMENT_REPLY
          "comment-contentcreator" -> COMMENT_CONTENT_CREATOR
          "task-assign" -> TASK_ASSIGN
          else -> UNKNOWN
        }
  }
}
