package com.atlassian.android.confluence.core.common.config

internal fun String.camelToKebabCase(): String {
    val str = this
    return buildString {
        for (char in str) {
            val code = char.toInt()
            when {
                // Only ASCII capitals change: a dash is added and +0x20 lowers them, so "FooBar"
                // and "fooBar" both give "foo-bar".
                code !in 65..90 -> append(code.toChar())
                else -> {
                    if (this.isNotEmpty()) append('-')
                    append((code + 0x20).toChar())
                }
            }
        }
    }
}
