/*
 * Joins the DevMenu type with a mutable list of DevMenuItem rows.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

interface MutableDevMenu : DevMenu, MutableList<DevMenuItem>
