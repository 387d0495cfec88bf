/*
 * Two values naming how a selection was made: CLICK or ENTER.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

enum class SelectionSource {
    CLICK,
    ENTER
}
