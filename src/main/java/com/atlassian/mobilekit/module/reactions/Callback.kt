/*
 * Generic result callback with one success path and one failure path.
 */
package com.atlassian.mobilekit.module.reactions

interface Callback<in T> {
    fun onSuccess(value: T)
    fun onFailure(throwable: Throwable)
}
