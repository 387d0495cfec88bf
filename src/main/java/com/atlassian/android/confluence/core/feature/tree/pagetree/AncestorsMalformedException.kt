/*
 * An unchecked exception type that carries no message or cause.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

class AncestorsMalformedException : RuntimeException()
