/*
 * Wraps the result of a suggestion query as one of two sealed variants, flat Items or Groups,
 * behind a private constructor; the companion's items factory builds the flat form.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * resultType is internal so the view can switch on the variant without exposing it to callers.
 */
class MultiSelectQueryResult private constructor(internal val resultType: ResultType) {
    sealed class ResultType {
        class Items(val items: List<MultiSelectItem>) : ResultType()
        class Groups : ResultType {
            lateinit var groups: List<MultiSelectGroup>
                private set

            protected constructor()
        }
    }

    companion object {
        fun items(items: List<MultiSelectItem>): MultiSelectQueryResult {
            return MultiSelectQueryResult(
                ResultType.Items(
                    items
                )
            )
        }
    }
}
