/*
 * A sealed PageCommentEffect branch for view effects, with no subtypes declared here.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

sealed class PageCommentViewEffect : PageCommentEffect()
