/*
 * Declares how a space key is derived from a space name.
 */
package com.atlassian.android.confluence.core.feature.spacecreate

interface SpaceKeyGenerator {
    fun generateFrom(name: String, desiredKeyLength: Int = 4, maxKeyLength: Int = 255): String
}
