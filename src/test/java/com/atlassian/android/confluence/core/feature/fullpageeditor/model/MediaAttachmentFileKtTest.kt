/*
 * Tests the JSON that MediaAttachmentFile.toJson builds for the editor. Both sides are compared as
 * parsed JSON trees, so key order and whitespace do not matter.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaAttachmentFileKtTest {

    @Test
    fun attachmentIsSentToTheEditorWithItsPagesCollection() {
        // With default arguments, contentType is "page", minorEdit is true and renderEditorHTML is
        // false. collectionName is "contentId-" followed by the page id, here 42.
        assertEquals(
            JsonParser.parseString(
                """{"fileStoreId":"fs-1","fileName":"a.png","mimeType":"image/png","size":10,"pageId":42,
                    "contentType":"page","minorEdit":true,"renderEditorHTML":false,"collectionName":"contentId-42"}"""
            ),
            MediaAttachmentFile("fs-1", "a.png", "image/png", 10, 42).toJson()
        )
        // A null contentType leaves the key out rather than writing JSON null. The collection name
        // is still built from page id 7.
        val noType = MediaAttachmentFile("fs-2", "b.pdf", "application/pdf", 5, 7, contentType = null).toJson().asJsonObject
        assertEquals(false, noType.has("contentType"))
        assertEquals("contentId-7", noType["collectionName"].asString)
    }
}
