/*
 * A fixed ConfluenceError that the dispatcher passes to the tracker when a nested trigger fails an
 * experience.
 */
package com.atlassian.android.confluence.core.experience.internal

import com.atlassian.android.confluence.core.common.error.ConfluenceError

object UnexpectedNestedTriggerError : ConfluenceError {
    override val description: String get() = "Error caused by nested trigger."
    override val errorCode: Int get() = 0x1
}
