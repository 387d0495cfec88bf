/*
 * Issues the suspend calls of a chunked upload through an interface built by the given
 * RetrofitCreator: creating uploads for file ids, finding which chunks the server lacks, sending
 * chunk bytes, attaching chunk eTags to an upload, and creating a file from that upload. Every
 * call builds a MediaAuthContext and sends it as headers. Calls tied to files or a collection ask
 * for WRITE access with those ids, while probing and raw chunk upload pass neither. Chunks reach
 * the server only as their eTag strings.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.common.api.OccurrenceKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Collections

class UploadService(
    retrofitCreator: RetrofitCreator
) {
    private val implementation: InternalUploadService = retrofitCreator.create(InternalUploadService::class.java)

    suspend fun createUploads(fileIdsAndKeys: Map<FileId, OccurrenceKey?>, collection: CollectionName?): Map<FileId, String> {

        // Builds one descriptor per map entry, all sharing the same collection; a null occurrence
        // key stays null.
        val files = fileIdsAndKeys.map {
            FileDescriptor(
                id = it.key.toString(),
                collection = collection?.value,
                occurrenceKey = it.value?.toString()
            )
        }
        val fileDescriptors = FileDescriptors(files = files)
        // Asks for WRITE scope over every requested file id and the shared collection.
        val authContext = MediaAuthContext(
            null,
            collection,
            MediaAuthContext.Type.WRITE,
            fileIdsAndKeys.keys.toList()
        )
        // Returns one String per FileId, read from the response through get() and asMap().
        return implementation
            .createUploadsWithFiles(fileDescriptors, authContext.toHeaders())
            .get()
            .asMap()
    }

    // Probes chunks in batches of 100 and returns those the server doesn't have yet
    suspend fun determineNonExistentChunks(chunks: List<Chunk>): List<Chunk> {
        // The list is synchronized because each batch's coroutine adds to it, and those coroutines
        // may run on different threads depending on the caller's dispatcher.
        val chunkResponses = Collections.synchronizedList(mutableListOf<MediaDataResponse<ProbedChunks>>())
        // Suspends until every launched batch finishes, so the list is complete before it is read
        // below; a failing probe cancels the remaining batches and rethrows.
        coroutineScope {
            val authContext = MediaAuthContext(null, null).toHeaders()
            // For example, 250 chunks become batches of 100, 100 and 50, probed concurrently.
            chunks.chunked(100)
                .forEach {
                    launch {
                        chunkResponses.add(
                            implementation.probeChunks(
                                Chunks(chunks = it.map(Chunk::eTag)),
                                authContext
                            )
                        )
                    }
                }
        }
        // Merges the per-batch maps and keeps a chunk unless its eTag maps to true, so eTags
        // absent from every response count as missing. If the input list is empty, no batch runs
        // and reduce on the empty list throws.
        return chunkResponses
            .map { it.get().asBooleanMap() }
            .reduce { result, current -> result + current }
            .let { chunksWithExistence -> chunks.filter { chunk -> chunksWithExistence[chunk.eTag] != true } }
    }

    /**
     * Every chunk body is sent as raw octet-stream bytes.
     */
    private val chunkRequestBodyMediaType = "application/octet-stream".toMediaTypeOrNull()

    /**
     * Uploads chunks one after another in the map's iteration order; each Lazy is forced only when
     * its turn comes.
     */
    suspend fun upload(chunks: Map<Chunk, Lazy<ByteArray>>) {
        val authHeaders = MediaAuthContext(null, null).toHeaders()
        chunks.forEach {
            val chunkId = it.key.eTag
            val body = RequestBody.create(chunkRequestBodyMediaType, it.value.value)
            implementation.uploadChunk(
                chunkETag = chunkId,
                body = body,
                authHeaders = authHeaders
            )
        }
    }

    suspend fun addChunksToUpload(
        fileId: FileId,
        uploadId: String,
        chunks: List<Chunk>
    ) {
        // Scopes WRITE auth to this single file id and keeps the list's chunk order in the eTags
        // sent.
        implementation.addChunksToUpload(
            uploadId = uploadId,
            chunks = Chunks(chunks = chunks.map(Chunk::eTag)),
            authHeaders = MediaAuthContext(fileId, null, MediaAuthContext.Type.WRITE).toHeaders()
        )
    }

    suspend fun createFile(
        fileId: FileId,
        uploadId: String,
        collection: CollectionName?,
        occurrenceKey: OccurrenceKey?,
        name: String
    ) {
        // Null collection and occurrence key pass through as null, and the same collection also
        // goes into the auth context.
        implementation.createFile(
            fileId = fileId.value,
            collection = collection?.value,
            occurrenceKey = occurrenceKey?.value,
            createFile = CreateFile(uploadId = uploadId, name = name),
            authHeaders = MediaAuthContext(fileId, collection, MediaAuthContext.Type.WRITE).toHeaders()
        )
    }
}
