/*
 * Defines the fixed chain of startup states, each object giving its string value and its
 * successor; InitializationCompleted has no successor and ends the chain.
 */
package com.atlassian.android.confluence.core.app

/**
 * stateValue builds the tracker's metric keys; nextState is the only state the tracker will accept
 * next.
 */
sealed class ConfluenceAppInitState(val stateValue: String, val nextState: ConfluenceAppInitState?) {
  object Started : ConfluenceAppInitState(
    "started",
    PreComponentCreationCompleted
  )

  object PreComponentCreationCompleted :
    ConfluenceAppInitState(
      "pre_component_creation_completed",
      CoreComponentCreated
    )

  object CoreComponentCreated :
    ConfluenceAppInitState(
      "core_component_created",
      AppComponentCreated
    )

  object AppComponentCreated :
    ConfluenceAppInitState(
      "app_component_created",
      ConfluenceComponentCreated
    )

  object ConfluenceComponentCreated : ConfluenceAppInitState(
    "confluence_component_created",
    PostComponentCreationCompleted
  )

  object PostComponentCreationCompleted : ConfluenceAppInitState(
    "post_component_creation_completed",
    InitializationCompleted
  )

  object InitializationCompleted :
    ConfluenceAppInitState(
      "initialized", null
    )
}
