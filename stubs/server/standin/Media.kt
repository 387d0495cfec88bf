// Stand-in code (stubs/server): media (graphql/media.graphqls): the media token of a content's body
// (DownloadMediaSessionQuery), and the media service at the host that the content's media session names
// (api.media.atlassian.com): file details (`items`), a file's image and binary, and its artifacts, from the data's
// `media` (a file's `content`, `collection`, `name`, `mimeType`, `data` in base64). A token is good for the media of
// its own content. Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.util.Base64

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

    private fun bytes(row: Row): ByteArray = Base64.getDecoder().decode(row["data"].toString())

    private fun artifact(row: Row) = if (row["mimeType"] == "image/png") "image.png" else "image.jpg"

    companion object {
        const val HOST = "api.media.atlassian.com"

        /** The media token of a content: the same one as the content's media session (Editing.kt) gives. */
        fun token(cloudId: String, contentId: String) = "media-$cloudId-$contentId"
    }
}
