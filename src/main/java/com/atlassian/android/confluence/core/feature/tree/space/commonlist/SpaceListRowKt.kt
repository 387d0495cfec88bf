@file:JvmName("SpaceListRowKt")

package com.atlassian.android.confluence.core.feature.tree.space.commonlist

/** A header is empty when its section has no items. */
internal fun SpaceListRow.Header.isEmpty() = /* ktlint-disable */ sectionSize == 0
