/*
 * Bundles the inputs for one tracked experience. Every field except the name has a default, and
 * the failure text defaults to the name followed by "failed".
 */
package com.atlassian.android.confluence.core.experience.rx

import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.NestedTriggers
import com.atlassian.android.confluence.core.experience.NoNestedTriggers

data class ExperienceTrackRequest(
  val experienceName: ExperienceName,
  val failureDescription: String = "${experienceName.name} failed",
  val nestedTriggers: NestedTriggers = NoNestedTriggers(),
  val startAttributes: Map<String, Any> = mapOf(),
  val failAttributes: () -> Map<String, Any> = { mapOf() },
  val successAttributes: () -> Map<String, Any> = { mapOf() }
)
