/*
 * Counts the nodes of a Content tree in total and per type label, with labels kept in the order
 * they are first seen.
 */
package com.atlassian.mobilekit.module.editor.content

data class ContentStatistics internal constructor(val totalNodesCount: Int, val nodes: Map<String, Int>) {
    companion object {
        fun from(content: Content): ContentStatistics {
            val types = linkedMapOf<String, Int>()
            val count = getNodesStatistics(content, types)
            return ContentStatistics(count, types)
        }

        private fun getNodesStatistics(
            node: Content,
            nodes: MutableMap<String, Int>
        ): Int {
            var content = node
            var count = 0
            // Single-child chains are followed in a loop, and recursion happens only at nodes with
            // zero or several children. For a chain A→B→C where C has two D children, the count is
            // 5, with one recursive call per D.
            do {
                count++
                increment(nodes, content.type.label)
                content = if (content.content?.size == 1) {
                    content.content!!.first()
                } else {
                    break
                }
            } while (true)

            content.content?.forEach {
                count += getNodesStatistics(it, nodes)
            }
            return count
        }

        private fun increment(nodes: MutableMap<String, Int>, type: String) {
            val currentCount = nodes[type] ?: 0
            nodes[type] = currentCount + 1
        }
    }
}
