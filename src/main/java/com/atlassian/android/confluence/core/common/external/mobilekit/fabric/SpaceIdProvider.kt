/*
 * Supplies a space id as a Long through a suspending call.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

interface SpaceIdProvider {
  suspend fun spaceId(): Long
}
