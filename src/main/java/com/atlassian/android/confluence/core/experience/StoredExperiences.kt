/*
 * Models a purge result: either nothing stored, or incomplete experience names as strings with an
 * optional error.
 */
package com.atlassian.android.confluence.core.experience

import com.atlassian.android.confluence.core.common.error.ConfluenceError

sealed class StoredExperiences {
    data class IncompleteExperiences(
        val experienceNames: List<String>,
        val error: ConfluenceError? = null
    ) : StoredExperiences()

    object Empty : StoredExperiences()
}
