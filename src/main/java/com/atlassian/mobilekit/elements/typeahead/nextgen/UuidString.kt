package com.atlassian.mobilekit.elements.typeahead.nextgen

import java.util.UUID

/**
 * A new random UUID as text; each typeahead session takes one as its id.
 */
internal fun uuidString(): String = UUID.randomUUID().toString()
