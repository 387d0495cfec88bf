/*
 * Contract for errors that expose a numeric code and a text description.
 */
package com.atlassian.android.confluence.core.common.error

interface ConfluenceError {
    val errorCode: Int
    val description: String
}
