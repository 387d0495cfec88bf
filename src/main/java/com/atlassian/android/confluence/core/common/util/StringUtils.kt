/*
 * Caps tag strings at 23 characters by keeping the leading ones. A 30-character name becomes its
 * first 23; shorter names come back unchanged.
 */
package com.atlassian.android.confluence.core.common.util

object StringUtils {
    //No tags should be greater than 23 chars
    private const val MAX_TAG_LENGTH = 23

    @JvmStatic
    fun trimTag(fullName: String): String {
        var name = fullName
        if (name.length > MAX_TAG_LENGTH) {
            name = name.substring(0, MAX_TAG_LENGTH)
        }
        return name
    }
}
