/*
 * Reaches through a starred-pages node to the user fields of its content's known user, and throws
 * when any link in that chain is null.
 */
package com.atlassian.android.confluence.core.feature.starred.provider

import com.atlassian.android.confluence.core.feature.saves.StarredPagesQuery
import com.atlassian.android.confluence.core.fragment.UserFields

internal fun StarredPagesQuery.Node.getKnownUser(): UserFields =
  content
    ?.fragments
    ?.starredPageOverview
    ?.history
    ?.knownUser
    ?.fragments
    ?.userFields!!
