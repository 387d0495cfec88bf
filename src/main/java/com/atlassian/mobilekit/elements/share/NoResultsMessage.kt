/*
 * Three choices of message for a search that returns nothing.
 */
package com.atlassian.mobilekit.elements.share

enum class NoResultsMessage {
    NONE,
    NO_RESULTS,
    NO_RESULTS_ENTER_EMAIL
}
