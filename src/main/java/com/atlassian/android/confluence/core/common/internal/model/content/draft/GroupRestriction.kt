/*
 * Pairs one group with a READ or UPDATE restriction on a draft.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.common.internal.model.Group

data class GroupRestriction(val group: Group, val restrictionType: RestrictionType)
