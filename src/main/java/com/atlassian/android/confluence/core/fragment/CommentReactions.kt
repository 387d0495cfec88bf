/*
 * Maps one GraphQL fragment response about a comment's emoji reactions to and from Kotlin data
 * classes with Apollo's reader and writer interfaces. Reading starts at a Mapper(), whose invoke
 * reads the top-level fields and then descends into ReactionsSummary and its list of
 * ReactionsSummaryForEmoji entries. Writing goes the other way: each marshaller writes its own
 * fields and hands nested objects to their marshallers. In each class, the companion
 * RESPONSE_FIELDS array is shared by reading and writing, which look fields up by position.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CommentReactions(
    val __typename: String = "Comment",
    val reactionsSummary: ReactionsSummary?
) {
    /**
     * The nested summary is written through its own marshaller, and a null is written for the
     * object when reactionsSummary is null.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CommentReactions.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@CommentReactions.reactionsSummary?.marshaller())
        }
    }

    /**
     * One entry per emoji: its id, how many reactions it has, and whether the current user is
     * among them.
     */
    data class ReactionsSummaryForEmoji(
        val __typename: String = "ReactionsSummaryForEmoji",
        val emojiId: String,
        val count: Int,
        val reacted: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ReactionsSummaryForEmoji.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ReactionsSummaryForEmoji.emojiId)
                writer.writeInt(RESPONSE_FIELDS[2], this@ReactionsSummaryForEmoji.count)
                writer.writeBoolean(RESPONSE_FIELDS[3], this@ReactionsSummaryForEmoji.reacted)
            }
        }

        companion object {
            /**
             * Reading and writing both address these fields by index, so reordering this array
             * changes which field each index refers to in both directions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("emojiId", "emojiId", null, false, null),
                ResponseField.forInt("count", "count", null, false, null),
                ResponseField.forBoolean("reacted", "reacted", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ReactionsSummaryForEmoji> {
                return ResponseFieldMapper { responseReader ->
                    ReactionsSummaryForEmoji.invoke(responseReader)
                }
            }

            /**
             * Every field here is non-null, so a missing or null value makes the !! throw
             * NullPointerException instead of producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): ReactionsSummaryForEmoji {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val emojiId: String = reader.readString(RESPONSE_FIELDS[1])!!
                val count: Int = reader.readInt(RESPONSE_FIELDS[2])!!
                val reacted: Boolean = reader.readBoolean(RESPONSE_FIELDS[3])!!
                return ReactionsSummaryForEmoji(__typename, emojiId, count, reacted)
            }
        }
    }

    data class ReactionsSummary(
        val __typename: String = "ReactionsSummaryResponse",
        val containerAri: String,
        val reactionsSummaryForEmoji: List<ReactionsSummaryForEmoji>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ReactionsSummary.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ReactionsSummary.containerAri)
                // Each element goes through its own marshaller; if the list reaching the lambda is
                // null, nothing is written for the items.
                writer.writeList(RESPONSE_FIELDS[2], this@ReactionsSummary.reactionsSummaryForEmoji) { list, item ->
                    if (list != null) {
                        for (emoji in list) {
                            item.writeObject(emoji?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("containerAri", "containerAri", null, false, null),
                ResponseField.forList("reactionsSummaryForEmoji", "reactionsSummaryForEmoji", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ReactionsSummary> {
                return ResponseFieldMapper { responseReader ->
                    ReactionsSummary.invoke(responseReader)
                }
            }

            operator fun invoke(reader: ResponseReader): ReactionsSummary {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val containerAri: String = reader.readString(RESPONSE_FIELDS[1])!!
                // The !! rejects a null list, and map { it!! } rejects any null element. For
                // example, a list of three entries where one is null throws rather than returning
                // two.
                val reactionsSummaryForEmoji: List<ReactionsSummaryForEmoji> = reader.readList<ReactionsSummaryForEmoji>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { responseReader ->
                        ReactionsSummaryForEmoji.invoke(responseReader)
                    }
                }!!.map { it!! }
                return ReactionsSummary(__typename, containerAri, reactionsSummaryForEmoji)
            }
        }
    }

    companion object {
        /**
         * The \$ escapes keep the literal $contentId and $contentType variable references in the
         * query text instead of Kotlin string templates. The selection set here mirrors the
         * RESPONSE_FIELDS arrays.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment commentReactions on Comment {\n  __typename\n  reactionsSummary(childType: COMMENT, pageId: \$contentId, contentType: \$contentType) {\n    __typename\n    containerAri\n    reactionsSummaryForEmoji {\n      __typename\n      emojiId\n      count\n      reacted\n    }\n  }\n}"

        /**
         * reactionsSummary is the only field flagged true in this file, matching its nullable
         * property. Its childType argument is the literal COMMENT. Its pageId and contentType
         * arguments are maps of kind Variable, which refer to the operation variables contentId
         * and contentType.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject(
                "reactionsSummary",
                "reactionsSummary",
                mapOf(
                    "childType" to "COMMENT",
                    "pageId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "contentId"
                    ),
                    "contentType" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "contentType"
                    )
                ),
                true,
                null
            )
        )

        fun Mapper(): ResponseFieldMapper<CommentReactions> {
            return ResponseFieldMapper { responseReader ->
                CommentReactions.invoke(responseReader)
            }
        }

        operator fun invoke(reader: ResponseReader): CommentReactions {
            val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
            // There is no !! here: an absent summary yields null rather than an exception, while a
            // present one is read with the same strict rules as its nested fields.
            val reactionsSummary: ReactionsSummary? = reader.readObject<ReactionsSummary>(RESPONSE_FIELDS[1]) { responseReader ->
                ReactionsSummary.invoke(responseReader)
            }
            return CommentReactions(__typename, reactionsSummary)
        }
    }
}
