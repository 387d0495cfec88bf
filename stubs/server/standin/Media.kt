// Stand-in code (stubs/server): media (graphql/media.graphqls): the media token of a content's body
// (DownloadMediaSessionQuery), and the media service at the host that the content's media session names
// (api.media.atlassian.com): file details (`items`), a file's image and binary, and its artifacts, from the data's
// `media` (a file's `content`, `collection`, `name`, `mimeType`, `data` in base64). A token is good for the media of
// its own content. Uploads (the editor's media): an upload is made for the file ids that the app names, its chunks
// (kept in memory by their `sha1-length` tag) are probed, sent and appended, and the file made from the upload is a
// new row of `media` in the upload's collection. Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID

class Media(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("ContentBody") { type ->
            type.dataFetcher("mediaToken") { env ->
                // the content whose body this is: the id argument of the content query above it
                var step = env.executionStepInfo
                while (step != null && step.getArgument<Any?>("id") == null) step = step.parent
                val id = step?.getArgument<Any?>("id") ?: return@dataFetcher null
                mapOf("token" to token(env.ctx.cloudId, id.toString()),
                    "expiryDateTime" to Instant.now().plusSeconds(3600).toString())
            }
        }
    }

    override fun routes(router: Router) {
        router.on(HOST, "POST", "/items") { call ->
            @Suppress("UNCHECKED_CAST")
            val descriptors = call.json["descriptors"] as? List<Map<String, Any?>> ?: emptyList()
            val files = descriptors.mapNotNull { file(call, it["id"]?.toString()) }
            if (descriptors.isNotEmpty() && files.isEmpty()) return@on call.send(403)
            call.json(mapOf("data" to mapOf("items" to files.map { row ->
                val id = row["id"]
                mapOf("id" to id, "collection" to row["collection"], "details" to mapOf(
                    "name" to row["name"], "size" to bytes(row).size, "mimeType" to row["mimeType"],
                    "mediaType" to row["mimeType"].toString().substringBefore('/'), "processingStatus" to "succeeded",
                    "artifacts" to mapOf(artifact(row) to mapOf("url" to "/file/$id/artifact/${artifact(row)}/binary",
                        "processingStatus" to "succeeded"))))
            })))
        }
        router.on(HOST, "POST", "/upload/createWithFiles") { call ->
            @Suppress("UNCHECKED_CAST")
            val files = call.json["files"] as? List<Map<String, Any?>> ?: emptyList()
            // a token writes to the collection of its own content only
            if (files.isEmpty() || files.any { writer(call, it["collection"]?.toString()) == null }) return@on call.send(403)
            call.json(mapOf("data" to mapOf("created" to files.map { file ->
                val upload = UUID.randomUUID().toString()
                uploads[upload] = mutableListOf()
                mapOf("fileId" to file["id"], "uploadId" to upload)
            })))
        }
        router.on(HOST, "POST", "/chunk/probe") { call ->
            @Suppress("UNCHECKED_CAST")
            val tags = call.json["chunks"] as? List<String> ?: emptyList()
            call.json(mapOf("data" to mapOf("results" to tags.associateWith { mapOf("exists" to chunks.containsKey(it)) })))
        }
        router.on(HOST, "PUT", "/chunk/{tag}") { call ->
            val bytes = call.exchange.requestBody.readBytes()
            val sha1 = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
            // the tag names the chunk's content: its SHA-1 and length
            if (call.param("tag") != "$sha1-${bytes.size}") return@on call.send(400)
            chunks[call.param("tag")] = bytes
            call.send(201)
        }
        router.on(HOST, "PUT", "/upload/{id}/chunks") { call ->
            val upload = uploads[call.param("id")] ?: return@on call.send(404)
            @Suppress("UNCHECKED_CAST")
            val tags = call.json["chunks"] as? List<String> ?: emptyList()
            if (tags.any { !chunks.containsKey(it) }) return@on call.send(400)
            upload += tags
            call.send(204)
        }
        router.on(HOST, "POST", "/file/{id}/upload") { call ->
            val collection = call.query["collection"]
            val site = writer(call, collection) ?: return@on call.send(403)
            val upload = uploads.remove(call.json["uploadId"]?.toString()) ?: return@on call.send(404)
            val name = call.json["name"]?.toString().orEmpty()
            val bytes = upload.map { chunks.getValue(it) }.fold(ByteArray(0)) { all, chunk -> all + chunk }
            data.add("media", mutableMapOf("site" to site, "id" to call.param("id"),
                "content" to collection!!.removePrefix("contentId-"), "collection" to collection, "name" to name,
                "mimeType" to (java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"),
                "size" to bytes.size, "data" to Base64.getEncoder().encodeToString(bytes)))
            call.json(mapOf("data" to mapOf("id" to call.param("id"))), 201)
        }
        for (path in listOf("/file/{id}/binary", "/file/{id}/image", "/file/{id}/artifact/{name}/binary")) {
            router.on(HOST, "GET", path) { call ->
                val row = file(call, call.param("id")) ?: return@on call.send(403)
                val download = call.query["dl"] == "true"
                call.send(200, bytes(row), row["mimeType"].toString(),
                    if (download) mapOf("Content-Disposition" to "attachment; filename=\"${row["name"]}\"") else emptyMap())
            }
        }
    }

    /** The file, if the call's media token (header or `token` parameter) is good for its content. */
    private fun file(call: Call, id: String?): Row? {
        val token = call.token ?: call.query["token"] ?: return null
        return data.rows("media", "id" to id).firstOrNull { token == token(it["site"].toString(), it["content"].toString()) }
    }

    /** Chunks sent, by their tag, and each upload's chunk tags in order. */
    private val chunks = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val uploads = java.util.concurrent.ConcurrentHashMap<String, MutableList<String>>()

    /** The site whose media token the call holds, if the token is good for the content of [collection]. */
    private fun writer(call: Call, collection: String?): String? {
        val content = collection?.removePrefix("contentId-")?.takeIf { it != collection } ?: return null
        return data.rows("sites").map { it["cloudId"].toString() }.firstOrNull { call.token == token(it, content) }
    }

    private fun bytes(row: Row): ByteArray = Base64.getDecoder().decode(row["data"].toString())

    private fun artifact(row: Row) = if (row["mimeType"] == "image/png") "image.png" else "image.jpg"

    companion object {
        const val HOST = "api.media.atlassian.com"

        /** The media token of a content: the same one as the content's media session (Editing.kt) gives. */
        fun token(cloudId: String, contentId: String) = "media-$cloudId-$contentId"
    }
}
