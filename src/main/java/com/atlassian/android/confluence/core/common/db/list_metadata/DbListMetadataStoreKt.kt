/*
 * Selects one list's metadata row; DbListMetadataStore rewrites it per user through
 * DbUtils.asUser.
 */
@file:JvmName("DbListMetadataStoreKt")

package com.atlassian.android.confluence.core.common.db.list_metadata

internal val SELECT_METADATA = "SELECT * FROM ${DbListMetadata.TABLE} WHERE ${DbListMetadata.LIST_ID} = ?"
