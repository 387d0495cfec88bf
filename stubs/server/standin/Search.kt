// Stand-in code (stubs/server): searching (graphql/search.graphqls): confluenceContentSearch finds the site's pages
// and blog posts whose title or body text holds the query, narrowed by the app's scopes and filters, newest first.
// Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring

class Search(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("confluenceContentSearch") { env ->
                val ctx = env.ctx
                val query = env.getArgument<String>("query")!!.trim().lowercase()
                val types = env.getArgument<List<String>>("scopes")!!.map { it.lowercase() }
                val filters = env.getArgument<Map<String, Any?>?>("filters").orEmpty()
                val spaces = (filters["spaces"] as? Map<*, *>)?.get("spaceKeys") as? List<*>
                val contributors = (filters["contributors"] as? Map<*, *>)?.get("accountIds") as? List<*>
                val modified = filters["lastModified"] as? Map<*, *>
                val titleOnly = (filters["titleMatchOnly"] as? Map<*, *>)?.get("titleMatchOnly") == true
                val found = ctx.rows("pages").filter { page ->
                    (page["type"] ?: "page") in types && (page["status"] ?: "current") == "current" &&
                        (page["title"].toString().lowercase().contains(query) || !titleOnly && text(page).lowercase().contains(query)) &&
                        (spaces == null || page["space"] in spaces) &&
                        (contributors == null || page["author"] in contributors || page["editor"] in contributors) &&
                        (modified == null || changed(page) in modified["from"].toString()..modified["to"].toString())
                }.sortedByDescending { changed(it) }.take(env.getArgument<Int>("first") ?: 25)
                mapOf("nodes" to found.map { page ->
                    mapOf("__typename" to "ConfluenceContentSearchResult", "id" to page["id"], "title" to page["title"],
                        "excerpt" to excerpt(text(page), query), "containerTitle" to ctx.space(page["space"])?.get("name"),
                        "lastModified" to mapOf("value" to changed(page)), "node" to ctx.content(page))
                })
            }
        }
    }

    private fun changed(page: Row) = (page["modified"] ?: page["created"]).toString()

    /** The body's text, without its markup. */
    private fun text(page: Row) = page["html"]?.toString().orEmpty().replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()

    /** Some words of the body around the first match (the body's start where the title matched). */
    private fun excerpt(text: String, query: String): String {
        val at = text.lowercase().indexOf(query).coerceAtLeast(0)
        return text.substring((at - 40).coerceAtLeast(0), (at + query.length + 80).coerceAtMost(text.length))
    }
}
