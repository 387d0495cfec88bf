package com.atlassian.mobilekit.elements.share

/**
 * An entity told apart from others of its kind by its id.
 */
interface Identifiable {
    val id: String
}
