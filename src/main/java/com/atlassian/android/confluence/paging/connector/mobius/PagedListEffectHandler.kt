/*
 * Callback that carries out each PagedListEffect the paged list emits.
 */
package com.atlassian.android.confluence.paging.connector.mobius

interface PagedListEffectHandler {
    fun handle(effect: PagedListEffect)
}
