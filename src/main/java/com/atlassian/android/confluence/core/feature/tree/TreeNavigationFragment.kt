/*
 * Declares an empty class with no members and no supertype.
 */
package com.atlassian.android.confluence.core.feature.tree

class TreeNavigationFragment
