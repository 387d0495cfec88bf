/*
 * Holds root-level tree pages together with the space's page-creation permission.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.model

data class SpaceRootLevelPagesResult(val pages: List<TreePage>, val createPageAllowed: Boolean)
