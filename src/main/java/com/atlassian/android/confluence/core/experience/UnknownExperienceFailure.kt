/*
 * Provides the fallback error, code 1 with a fixed description, for incomplete experiences stored
 * without an error.
 */
package com.atlassian.android.confluence.core.experience

import com.atlassian.android.confluence.core.common.error.ConfluenceError

object UnknownExperienceFailure : ConfluenceError {
    override val errorCode: Int = 1

    override val description: String = "Unknown failure, the application crashed or the processed was killed."
}
