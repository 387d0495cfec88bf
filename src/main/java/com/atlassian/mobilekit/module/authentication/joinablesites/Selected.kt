/*
 * Chosen list state, pairing the item with its position in the list.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

data class Selected(val position: Int, val item: JoinableSiteSelection) : JoinableSiteListSelection()
