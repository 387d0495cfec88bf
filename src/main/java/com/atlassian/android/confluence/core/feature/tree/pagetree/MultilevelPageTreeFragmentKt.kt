/*
 * Reads the page tree request from an argument bundle, and throws if the key is missing or holds
 * another type.
 */
@file:JvmName("MultilevelPageTreeFragmentKt")

package com.atlassian.android.confluence.core.feature.tree.pagetree

import android.os.Bundle
import android.os.Parcelable
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest

fun Bundle.getMultilevelPageTreeRequest() = getParcelable<Parcelable>("MULTILEVEL_PAGE_TREE_ARGS")!! as MultilevelPageTreeRequest
