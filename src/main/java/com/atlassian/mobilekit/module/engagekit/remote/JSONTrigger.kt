/*
 * Trigger that keeps the raw key-value map as received, with no parsing.
 */
package com.atlassian.mobilekit.module.engagekit.remote

data class JSONTrigger(val data: Map<String, Any?>): Trigger()
