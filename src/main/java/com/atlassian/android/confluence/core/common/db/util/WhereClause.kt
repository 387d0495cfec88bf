/*
 * Holds a where-clause string together with its list of string arguments.
 */
package com.atlassian.android.confluence.core.common.db.util

data class WhereClause(val clause: String, val args: List<String>)
