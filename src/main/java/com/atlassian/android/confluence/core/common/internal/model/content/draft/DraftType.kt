/*
 * Draft kinds, chosen in toDraftPageEntity: EDIT for published pages, otherwise CREATE.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

enum class DraftType {
    CREATE,
    EDIT
}
