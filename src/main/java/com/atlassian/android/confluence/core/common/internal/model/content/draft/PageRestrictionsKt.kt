package com.atlassian.android.confluence.core.common.internal.model.content.draft

/**
 * Returns true if the receiver's [PageRestrictions]
 * have any user or group restrictions
 */
fun PageRestrictions.hasRestrictions(): Boolean =
    this.userRestrictions.isNotEmpty() || this.groupRestrictions.isNotEmpty()
