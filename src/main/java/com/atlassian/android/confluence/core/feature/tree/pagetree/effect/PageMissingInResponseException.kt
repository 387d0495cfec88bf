/*
 * An IllegalStateException subtype with no message or cause, so only its type identifies it.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

class PageMissingInResponseException : IllegalStateException()
