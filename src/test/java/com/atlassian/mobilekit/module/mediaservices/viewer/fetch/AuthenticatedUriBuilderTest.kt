/*
 * Checks that AuthenticatedUriBuilder.forItem asks a MediaAuthenticator for auth and joins its
 * base URL, the artifact path, its query parameters and the item's collection into one address.
 * builder wraps a fake authenticator that logs each context in asked and returns the given auth,
 * where null makes authentication fail.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch

import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Details
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatedUriBuilderTest {

    /**
     * JUnit makes a fresh test instance for each test, so this list starts empty in each one.
     */
    private val asked = mutableListOf<MediaAuthContext>()

    private fun builder(auth: MediaServicesAuth?) = AuthenticatedUriBuilder(object : MediaAuthenticator {
        override suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth? {
            asked += mediaAuthContext
            return auth
        }
    })

    private val auth = object : MediaServicesAuth {
        override val baseUrl: Uri? = Uri.parse("https://media.example.com/api")
        override val headers: Map<String, String> = emptyMap()
        // The space in "t 1" shows that query values are percent-encoded, coming out as t%201.
        override val queryParams: Map<String, String> = mapOf("token" to "t 1", "client" to "c")
    }

    private fun item(collection: String?) = MediaViewerItem(
        FileLocator("file-1", collection),
        MediaFile("file-1", collection.orEmpty(), Details("a.png", 10, "image/png", MediaType.IMAGE, ProcessingStatus.SUCCEEDED, emptyMap()))
    )

    @Test
    fun buildsTheArtifactAddressWithTheAuthParamsAndCollection() = runBlocking {
        val uri = builder(auth).forItem(item("contentId-7"), "/file/file-1/artifact/image.png/binary")

        // The base path /api stays in front of the artifact path, the auth parameters keep their
        // order, and collection comes after them.
        assertEquals(
            "https://media.example.com/api/file/file-1/artifact/image.png/binary?token=t%201&client=c&collection=contentId-7",
            uri.toString()
        )
        // single() also proves the authenticator was asked exactly once for this address, with the
        // item's id and collection.
        assertEquals("file-1", asked.single().itemId!!.value)
        assertEquals("contentId-7", asked.single().collectionName!!.value)

        // This path has no leading slash yet still joins /api with a single slash, as the path
        // check shows.
        val noCollection = builder(auth).forItem(item(null), "file/file-1/binary")
        assertEquals(null, noCollection.getQueryParameter("collection"))
        assertEquals("/api/file/file-1/binary", noCollection.path)
    }

    @Test
    fun failedAuthenticationGivesNoAddress() = runBlocking {
        try {
            // With no auth returned, forItem must throw instead of building an address.
            builder(null).forItem(item("c"), "file/file-1/binary")
            fail("expected the missing authentication to throw")
        } catch (expected: RuntimeException) {
            assertEquals("Authentication failed", expected.message)
        }
    }
}
