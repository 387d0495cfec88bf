/*
 * Converts strings to and from UTF-8; malformed input bytes decode to replacement characters.
 */
package com.atlassian.mobilekit.module.datakit.transformation

class StringMapper : TypedMapperTemplate<String>({ it.toByteArray(Charsets.UTF_8) }, { String(it, Charsets.UTF_8) })
