/*
 * Root builder for a DOC node whose methods return child builders bound to this document; each
 * child is finished with appendToDocument, which adds its built node here. Decision and action
 * items are wrapped at build time in their own single-item list nodes, so every call yields a
 * separate list.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.DecisionState
import com.atlassian.mobilekit.module.editor.content.Type

class DocumentBuilder : Builder<DocumentBuilder>(Type.DOC) {

    fun paragraph() = ParagraphBuilder(this)

    fun richText(): TextBuilder<DocumentBuilder> {
        return TextBuilder(this)
    }

    /**
     * The item gets state DECIDED and localId; listLocalId goes only on the wrapping DECISIONLIST.
     */
    fun decision(listLocalId: String, localId: String) = object : ParagraphBuilder<DocumentBuilder>(Type.DECISIONITEM, this) {
            override fun build(): Content {
                val result = SimpleBuilder(Type.DECISIONLIST)
                result.content(super.build())
                return result.attr("localId", listLocalId).build()
            }
        }
        .attr("state", DecisionState.DECIDED.label)
        .attr("localId", localId)

    fun action(state: ActionState?, listLocalId: String?, localId: String?) =
        object : ParagraphBuilder<DocumentBuilder>(Type.TASKITEM, this) {
            override fun build(): Content {
                val result = SimpleBuilder(Type.TASKLIST)
                result.content(super.build())
                return result.attr("localId", listLocalId).build()
            }
        }.apply {
            // Only non-null state and localId are set on the TASKITEM; listLocalId always goes on
            // the TASKLIST.
            if (state != null) {
                attr("state", state.label)
            }
            if (localId != null) {
                attr("localId", localId)
            }
        }

    fun mediaGroup(): MediaBuilder<DocumentBuilder> {
        return MediaBuilder(this)
    }

    internal class SimpleBuilder(type: Type) : Builder<SimpleBuilder>(type)

}
