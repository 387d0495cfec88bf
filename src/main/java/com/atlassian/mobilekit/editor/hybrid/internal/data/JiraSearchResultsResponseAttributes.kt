/*
 * Per-issue attributes behind a Jira search result: type name, container, optional update time,
 * avatar icon, and a type read from JSON key "@type".
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
internal data class JiraSearchResultsResponseAttributes(
  val issueTypeName: String,
  val container: JiraSearchResultsResponseResultsItemContainer,
  val updated: Date?,
  val avatar: JiraSearchResultsResponseResultsItemIcon,
  @SerializedName("@type") val type: String,
)
