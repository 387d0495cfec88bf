/*
 * Builds an HTML fragment title for a platform notification by substituting user placeholders in
 * its template. For a single notification it also appends the HTML-encoded page title in a medium
 * font.
 */
@file:JvmName("NotificationKt")

package com.atlassian.android.confluence.core.feature.notifications.data.model

import android.text.TextUtils

/**
 * parses the needed data and replaces the user and title placeholder with their value to create
 * "partial" html we can pass to the UI
 */
fun Notification.PlatformNotification.getCloudTitleInHtml(isGroupNotification: Boolean): String {
  val userTags = listOf("user", "user1", "user2", "otherUsersCount")
  var title = template

  for (userKey in userTags) {
    // Wrapping comes before substitution so that the font tag ends up around the encoded value.
    // For example, {user} first becomes <font face='sans-serif-medium'>{user}</font> and then has
    // its placeholder replaced.
    if (title.contains("{$userKey}")) {
      if (!isGroupNotification) {
        title = formatUserTag(title, userKey)
      }
      // getValue throws if the template holds a placeholder whose key is missing from users.
      val user = users.getValue(userKey)
      title = replaceUserTag(title, userKey, user)
    }
  }
  title = getTitle(title, page.title, isGroupNotification)
  return title
}

private fun formatUserTag(template: String, userTag: String): String =
    template.replace("{$userTag}", "<font face='sans-serif-medium'>{$userTag}</font>")


private fun replaceUserTag(template: String, userTag: String, value: String): String =
    template.replace("{$userTag}", TextUtils.htmlEncode(value))

private fun getTitle(template: String, title: String, isGroup: Boolean): String =
    if (!isGroup) {
      "$template <font face='sans-serif-medium'>${TextUtils.htmlEncode(title)}</font>"
    } else {
      template
    }
