// Stand-in code (stubs/server): the gateway's answers for onboarding (graphql/onboarding.graphqls): the site's
// global spaces that the user neither stars nor watches, the most pages first, as suggestions; the user's personal
// space made for onboarding (with its homepage), refused with status 400 once the user has one. Test class path only.
package standin

import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherResult
import graphql.schema.idl.RuntimeWiring

class Onboarding(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("suggestedSpaces") { env ->
                val ctx = env.ctx
                val suggested = ctx.rows("spaces", "type" to "global")
                    .filter { ctx.row("favourites", "user" to ctx.accountId, "space" to it["key"]) == null }
                    .filter { ctx.row("watches", "user" to ctx.accountId, "space" to it["key"]) == null }
                    .sortedByDescending { space -> ctx.rows("pages", "space" to space["key"]).size }
                    .take(env.getArgument<Int>("limit") ?: 5)
                mapOf("nodes" to suggested.map { ctx.space(it["key"]) })
            }
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("createOnboardingSpace") { env ->
                val ctx = env.ctx
                val key = "~" + ctx.accountId.substringAfter(':')
                if (env.getArgument<String>("spaceType") != "personal" || ctx.row("spaces", "key" to key) != null) {
                    return@dataFetcher DataFetcherResult.newResult<String>().error(GraphqlErrorBuilder.newError(env)
                        .message("The user has a personal space already or the space type is not personal")
                        .extensions(mapOf("statusCode" to 400)).build()).build()
                }
                val homepage = data.add("pages", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "type" to "page",
                    "space" to key, "parent" to null, "position" to 0, "title" to "${ctx.user["name"]}'s home",
                    "author" to ctx.accountId, "created" to Data.now(), "modified" to Data.now(), "version" to 1, "html" to ""))
                data.add("spaces", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "key" to key,
                    "name" to ctx.user["name"], "type" to "personal", "owner" to ctx.accountId, "homepage" to homepage["id"]))
                key
            }
        }
    }
}
