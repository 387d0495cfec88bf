/*
 * Names the body representations, and ATLAS_DOC_FORMAT lowercased supplies the default
 * representation string.
 */
package com.atlassian.mobile.confluence.rest.model.content

enum class RestContentRepresentation {
    STORAGE,
    EDITOR2,
    EDITOR,
    ATLAS_DOC_FORMAT,
    VIEW
}
