/*
 * Converts a TreeSpace to a Space, keeping only the home page's id and title.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.model

import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.SpaceHomePage

fun TreeSpace.toSpace() = Space(id, key, name, type, logoUrl,
        homePage?.let { SpaceHomePage(it.id, it.title) }, watched)
