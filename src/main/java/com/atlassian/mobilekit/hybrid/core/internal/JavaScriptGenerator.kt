/*
 * Builds a JavaScript call string: the name, then parser-encoded JSON arguments joined by commas
 * in parentheses.
 */
package com.atlassian.mobilekit.hybrid.core.internal

internal class JavaScriptGenerator(private val jsonParser: Parser) {

    fun generateFunctionCall(functionName: String, vararg arguments: Any?): String =
        arguments.joinToString(",", "$functionName(", ")") {
            jsonParser.toJson(it)
        }
}
