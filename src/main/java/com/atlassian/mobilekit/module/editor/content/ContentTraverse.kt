/*
 * Folds a per-node result over a whole Content tree. traverse asks the Type.Visitor about a node,
 * wraps the answer with ofSingle, then merges each child's subtree result in with withExisting.
 * Every node is visited in pre-order with no early exit, so a stateful visitor sees the whole
 * tree. The companion builds an AND fold that checks editability and an OR fold that tests whether
 * a type is present.
 */
package com.atlassian.mobilekit.module.editor.content

class ContentTraverse<R>(
    private val typeVisitor: Type.Visitor<R, Content>,
    private val producer: ResultProducer<R>
) {

    fun traverse(root: Content): R {
        var result: R = producer.ofSingle(getResult(root))
        root.content?.forEach {
            val childEdit = traverse(it)
            result = producer.withExisting(result, childEdit)
        }
        return result
    }

    private fun getResult(content: Content): R {
        return typeVisitor.visit(content.type, content)
    }

    interface ResultProducer<out R> {
        fun ofSingle(single: @UnsafeVariance R): R

        fun withExisting(existing: @UnsafeVariance R, other: @UnsafeVariance R): R
    }

    private class OrPredicate : ResultProducer<Boolean> {
        override fun ofSingle(single: Boolean) = single

        override fun withExisting(existing: Boolean, other: Boolean) = existing || other
    }

    class AndPredicate : ResultProducer<Boolean> {
        override fun ofSingle(single: Boolean) = single

        override fun withExisting(existing: Boolean, other: Boolean) = existing && other
    }

    companion object {
        /**
         * A new visitor is built on each call because its paragraph and media group counters live
         * as long as the visitor.
         */
        fun forEditableContent(): ContentTraverse<Boolean> {
            return ContentTraverse(
                BooleanContentAbstractTypeVisitor(),
                AndPredicate()
            )
        }

        fun forHasType(containedType: Type): ContentTraverse<Boolean> {
            return ContentTraverse(
                object : Type.Visitor<Boolean, Content> {
                    override fun visit(type: Type, param: Content): Boolean = type == containedType
                },
                OrPredicate()
            )
        }
    }

    /**
     * Decides for each node whether it is content the editor can edit.
     */
    private class BooleanContentAbstractTypeVisitor : Type.Visitor<Boolean, Content> {
        private var paragraphs = 0
        private var mediaGroups = 0

        override fun visit(type: Type, param: Content): Boolean {
            return when (type) {
                Type.DOC -> true
                // True only for the first paragraph, and only if no media group came before it in
                // pre-order. For doc → paragraph → paragraph, the second paragraph returns false,
                // so the AND result is false.
                Type.PARAGRAPH -> (paragraphs++ + mediaGroups) == 0
                Type.MENTION -> true
                Type.EMOJI -> true
                Type.TEXT -> onlyAllowedMarks(param.marks)
                Type.MEDIA -> param.isValidMedia()
                Type.MEDIAGROUP -> (mediaGroups++) == 0
                Type.MEDIASINGLE -> true
                Type.HARDBREAK -> true
                // True only when the list has exactly one child; a null content list compares null
                // with 1 and gives false.
                Type.TASKLIST -> param.content?.size == 1
                Type.TASKITEM -> true
                Type.DECISIONLIST -> param.content?.size == 1
                Type.DECISIONITEM -> true
                else -> false
            }
        }

        /**
         * A null or empty mark list passes.
         */
        private fun onlyAllowedMarks(marks: List<Mark>?): Boolean {
            marks?.let { markList ->
                return markList.all { mark ->
                    isMarkAllowed(mark.type)
                }
            }
            return true
        }

        private fun isMarkAllowed(markType: MarkType): Boolean {
            // There is no else branch, so a new MarkType value stops compilation until it is
            // listed here.
            return when (markType) {
                MarkType.STRONG -> true
                MarkType.EM -> true
                MarkType.CODE -> true
                MarkType.LINK -> true
                MarkType.UNDERLINE -> true
                MarkType.STRIKE -> true
                MarkType.ACTION -> true
                MarkType.ANNOTATION -> true
                MarkType.INDENTATION -> true
                MarkType.PLAIN,
                MarkType.TEXTCOLOR,
                MarkType.SUBSUP,
                MarkType.UNKNOWN,
                MarkType.CONFLUENCEINLINECOMMENT,
                MarkType.BREAKOUT,
                MarkType.ALIGNMENT -> false
            }
        }
    }
}
