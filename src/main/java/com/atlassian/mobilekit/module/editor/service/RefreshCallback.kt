/*
 * Callback that receives fresh data of type T through refresh.
 */
package com.atlassian.mobilekit.module.editor.service

interface RefreshCallback<T> {
    fun refresh(data: T)
}
