/*
 * Builder contract: the caller passes the M module through module(), then build() returns C.
 */
package com.atlassian.android.confluence.core.di

interface ComponentBuilder<in M : Any, out C : Any> {

    fun build(): C

    fun module(module: M): ComponentBuilder<M, C>
}
