package com.atlassian.android.confluence.core.feature.account.devtool

/**
 * Implementation of [MutableDevMenu] as an extension of [MutableList]
 */
class DefaultDevMenu private constructor(private val list: MutableList<DevMenuItem>) : MutableDevMenu, MutableList<DevMenuItem> by list {

    /**
     * Starts empty; items get in only through the MutableList members delegated to the private
     * list.
     */
    constructor() : this(mutableListOf())

    override val size: Int
        get() = list.size
}
