package com.atlassian.mobilekit.module.actions

/**
 * Where an action or decision item sits: the list it belongs to and its place in that list.
 */
data class ActionDecisionListContext(
    val listLocalId: String,
    val position: Int = 0,
    val listSize: Int = 1,
)
