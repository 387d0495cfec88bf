package com.atlassian.android.confluence.core.feature.comments

/**
 * The tag is a readable label, and the sealed hierarchy keeps when-checks over restrictions
 * exhaustive.
 */
sealed class Restriction(val tag: String) {
  object EditNotAllowed : Restriction("edit permission")

  object InlineComment : Restriction("inline comment")

  object FeatureFlagDisabled : Restriction("feature flag")

  object ArchivedPage : Restriction("archived page")

  object UnEditableComment : Restriction("unEditable Comment")
}
