/*
 * Names the metadata update experience; instances that keep the default name update-metadata are
 * equal.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName

data class UpdateMetadataExperienceName(
    override val name: String = "update-metadata"
) : ExperienceName
