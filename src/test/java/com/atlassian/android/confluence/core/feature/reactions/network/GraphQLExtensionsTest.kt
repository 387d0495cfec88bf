/*
 * Tests the mapping from ARI resource type strings to the GraphQL reaction content and container
 * enums.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.atlassian.android.confluence.core.type.ContainerType
import com.atlassian.android.confluence.core.type.GraphQLReactionContentType
import org.junit.Assert.assertEquals
import org.junit.Test

class GraphQLExtensionsTest {

    @Test
    fun ariResourceTypesMapToReactionContentTypes() {
        assertEquals(GraphQLReactionContentType.PAGE, "page".toContentType())
        // "BlogPost" maps the same way as "blogpost", so the content mapping ignores case.
        assertEquals(GraphQLReactionContentType.BLOGPOST, "BlogPost".toContentType())
        assertEquals(GraphQLReactionContentType.COMMENT, "comment".toContentType())
        // A space is accepted as a container type.
        assertEquals(ContainerType.SPACE, "space".toContainerType())
        assertEquals(ContainerType.BLOGPOST, "blogpost".toContainerType())
    }

    /**
     * A space is not reactable content, so toContentType throws UnsupportedOperationException for
     * it.
     */
    @Test(expected = UnsupportedOperationException::class)
    fun aSpaceIsNoReactionContent() {
        "space".toContentType()
    }
}
