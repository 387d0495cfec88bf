/*
 * Reads a keyed value with a default fallback; save stores one.
 */
package com.atlassian.mobilekit.module.editor.service

interface Memorizer<Key, Value> {
    fun peek(key: Key, defaultValue: Value): Value
    fun save(key: Key, value: Value)
}
