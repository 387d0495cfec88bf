/*
 * Renders Content trees and JSON text in a readable form that keeps structure and a few
 * whitelisted fields but masks every other value. safeJsonPrint recurses through printJsonObject
 * and printItem, and each scalar passes through safeValue. safeToString first copies the Content
 * graph into a ContentNode tree, stopping at repeated objects, then prints that tree with an
 * explicit stack. Attributes and marks go through safeAttrsToString, which applies the same
 * masking.
 */
package com.atlassian.mobilekit.module.editor.content

import java.util.Stack
import org.json.JSONArray
import org.json.JSONObject

/**
 * This class allows to get a readable String representation of Content and JSON strings.
 *
 * It avoids loop iteration on circular structures.
 * It obfuscates information.
 */
object ContentPrinter {
    /**
     * Only values under these keys are printed as they are; every other scalar is replaced by its
     * class name and length.
     */
    private val allowedFields = setOf("type", "version", "annotationType", "appearance", "theme", "language")

    /**
     * With debug false, every space and newline character is dropped from the result; with debug
     * true, the indentation built below is kept. A string that is not a JSON object makes the
     * JSONObject constructor throw.
     */
    fun safeJsonPrint(json: String, debug: Boolean): String {
        val obj = JSONObject(json)
        val builder = StringBuilder()

        builder.append("{\n")
        printJsonObject(1, builder, obj)
        val string = builder.append("}").toString()

        return if (debug.not()) {
            string.filterNot { it == ' ' || it == '\n' }
        } else {
            string
        }
    }

    private fun printJsonObject(paddingSpaces: Int, builder: java.lang.StringBuilder, obj: JSONObject) {
        obj.keys().withIndex().forEach {
            // The index is compared with the key count so that the last entry gets no trailing
            // comma.
            val isLast = it.index == (obj.length() - 1)
            printItem(paddingSpaces + 1, it.value, isLast, builder, obj[it.value])
        }
    }

    /**
     * Array elements pass a null key, so their scalars reach safeValue with no key and are always
     * masked. Nested objects and arrays recurse one more space deeper.
     */
    private fun printItem(paddingSpaces: Int, key: String?, isLast: Boolean, builder: StringBuilder, value: Any) {
        if (key != null) {
            builder.append(" ".padStart(paddingSpaces))
            builder.append("\"$key\": ")
        } else {
            builder.append(" ".padStart(paddingSpaces))
        }
        when (value) {
            is JSONObject -> {
                builder.append("{\n")
                printJsonObject(paddingSpaces, builder, value)
                builder.append(" ".padStart(paddingSpaces))
                builder.append("}")
            }
            is JSONArray -> {
                builder.append("[\n")
                for (i in 0 until value.length()) {
                    printItem(paddingSpaces + 1, null, i == (value.length() - 1), builder, value[i])
                }
                builder.append(" ".padStart(paddingSpaces))
                builder.append("]")
            }
            else -> builder.append(safeValue(key, value))
        }
        if (isLast) {
            builder.append("\n")
        } else {
            builder.append(",\n")
        }
    }

    /**
     * For an allowed key, the real value is printed, with strings quoted. Booleans print as they
     * are. Anything else becomes a quoted class name and string length: Integer 42 prints as
     * "Integer{2}" and the String "hello" as "String{5}".
     */
    private fun safeValue(key: String?, value: Any?): String {
        return when {
            allowedFields.contains(key) -> if (value is String) {
                "\"$value\""
            } else {
                value.toString()
            }
            value == null -> "null"
            value is Boolean -> value.toString()
            else -> "\"${value.javaClass.simpleName + "{" + value.toString().length}}\""
        }
    }

    /**
     * In debug mode each line is indented by the node's depth in spaces; otherwise it starts with
     * the depth number, such as "2: " for a child of the root.
     */
    fun safeToString(content: Content, debug: Boolean): String {
        val rootNode = contentToTree(content)

        val builder = StringBuilder()
        val stack = Stack<ContentNode>()
        stack.push(rootNode)

        while (stack.isNotEmpty()) {
            val node = stack.pop()

            if (debug) {
                builder.append(" ".padStart(node.depth))
            } else {
                builder.append("${node.depth}: ")
            }
            builder.append(node.content.type)
            // A repeated node was never expanded, so it prints only its marker. The ancestor it
            // repeats carries the same id and is printed in full.
            if (node.circularId != null && node.children.isEmpty()) {
                builder.append("(circ ${node.circularId})")
            } else {
                when {
                    node.circularId != null -> builder.append("(circ ${node.circularId})")
                }
                node.content.text?.let { builder.append("[text{${it.length}}]") }
                node.content.marks?.let {
                    builder.append("[marks(")
                    it.withIndex().forEach { markIt ->
                        if (markIt.index != 0) {
                            builder.append(",")
                        }
                        builder.append(markIt.value.type)
                        printAttributes(markIt.value.attrs, builder)
                    }
                    builder.append(")]")
                }
                printAttributes(node.content.attrs, builder)
                // contentToTree stored children in reverse order, so pushing them in list order
                // pops the first original child first and keeps document order.
                node.children.forEach { stack.push(it) }
            }
            builder.append("\n")
        }
        return builder.toString()
    }

    private fun printAttributes(attrs: Map<String, Any>?, builder: StringBuilder) {
        attrs?.let {
            if (it.isNotEmpty()) {
                builder.append("[attrs(")
                safeAttrsToString(builder, it)
                builder.append(")]")
            }
        }
    }

    /**
     * Builds the tree with an explicit stack instead of call recursion. The root is at depth 1.
     */
    private fun contentToTree(content: Content): ContentNode {
        val depth = 1
        var circularId = 1
        val stack = Stack<ContentNode>()

        val rootNode = ContentNode(content, null, depth)
        stack.push(rootNode)
        while (stack.isNotEmpty()) {
            val node = stack.pop()
            // Nodes marked as repeats get no children, which keeps a cyclic graph from looping
            // forever.
            if (node.circularId == null) {
                // Children are handled in reverse so the first child is popped next, which numbers
                // circular ids in document order.
                node.content.content?.reversed()?.forEach { childContent ->
                    val childNode = ContentNode(childContent, node, node.depth + 1)
                    val circularNode = childNode.findCircularNode()
                    if (circularNode != null) {
                        // An ancestor keeps the first id it receives, so every repeat of it shares
                        // that number.
                        if (circularNode.circularId == null) {
                            circularNode.circularId = circularId
                            circularId++
                        }
                        childNode.circularId = circularNode.circularId
                    }
                    stack.push(childNode)
                    node.children.add(childNode)
                }
            }
        }

        return rootNode
    }

    private fun safeAttrsToString(builder: StringBuilder, attrs: Map<String, Any>) {
        attrs.entries.withIndex().forEach { entry ->
            if (entry.index != 0) {
                builder.append(",")
            }
            val value = entry.value.value
            // Nested maps recurse as [key(...)], while Content values print only as key{Content}
            // and their contents are left out.
            if (value is Map<*, *>) {
                builder.append("[${entry.value.key}(")
                safeAttrsToString(builder, value as Map<String, Any>)
                builder.append(")]")
            } else if (value is Content) {
                builder.append(entry.value.key).append("{Content}")
            } else {
                builder.append(entry.value.key).append("=")
                builder.append(safeValue(entry.value.key, value))
            }
        }
    }

    /**
     * Equality and hash follow the identity of the wrapped Content, not the node itself.
     */
    private class ContentNode(
        val content: Content,
        val parent: ContentNode?,
        val depth: Int,
        var circularId: Int? = null
    ) {
        val children: MutableList<ContentNode> = mutableListOf()

        /**
         * Returns the ancestor that wraps this very Content object, or null if none does.
         */
        fun findCircularNode(): ContentNode? {
            var parent = this.parent
            while (parent != null) {
                if (parent == this) {
                    return parent
                } else {
                    parent = parent.parent
                }
            }
            return null
        }

        override fun hashCode(): Int {
            return System.identityHashCode(this.content)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ContentNode) {
                return false
            }

            return this.content === other.content
        }
    }
}
