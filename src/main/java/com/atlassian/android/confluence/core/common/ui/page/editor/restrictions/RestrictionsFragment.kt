package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

/**
 * Being private, this stays file-scoped and does not clash with RestrictionsActivity's TAG.
 */
private const val TAG = "RestrictionsFragment"
