/*
 * Declares TreeFragmentScope, an annotation with no parameters or members.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

annotation class TreeFragmentScope
