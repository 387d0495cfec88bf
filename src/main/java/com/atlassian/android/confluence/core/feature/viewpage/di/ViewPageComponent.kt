/*
 * Dagger subcomponent interface for one viewed page, marked with ViewPageScope and
 * ViewModelScoped. It extends the comment and reactions components, and its inject methods fill
 * dependencies in the activity, presenter, menu, header, body, web view, hybrid renderer and
 * footer classes. A ViewPageComponentHolder view model creates it, so one instance serves the
 * screen across configuration changes. The nested Builder takes the ViewPageRequest, the view
 * model CoroutineScope and module instances before build; DefaultViewPageComponentFactory sets the
 * request and scope.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererDelegate
import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.comments.di.CommentComponent
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsComponent
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.feature.viewpage.ViewPagePresenter
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyItemWebView
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading.BodyLoadingAdapter
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.PageWebViewClient
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.DefaultViewPageFooterAdapter
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.PageFooterView
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.PageHeaderView
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import kotlinx.coroutines.CoroutineScope

@ViewPageScope
@ViewModelScoped
interface ViewPageComponent :
  CommentComponent,
  ReactionsComponent {

  /**
   * Each inject overload fills the injectable members of the object passed; Dagger chooses the
   * members by the declared parameter type, so callers pass the exact type.
   */
  fun inject(activity: ViewPageActivity)
  fun inject(menuView: ViewPageMenuView)

  fun inject(presenter: ViewPagePresenter)

  fun inject(headerAdapter: ViewPageHeaderAdapter)
  fun inject(headerView: PageHeaderView)
  fun inject(fragment: DeleteDialogFragment)

  fun inject(body: BodyAdapter)
  fun inject(loadingAdapter: BodyLoadingAdapter)
  fun inject(view: BodyItemWebView)
  fun inject(client: PageWebViewClient)
  fun inject(render: RendererDelegate)
  fun inject(interceptor: AuthenticatedWebRequestInterceptor)
  fun inject(logger: UnsupportedWebViewRequestLogger)
  fun inject(view: HybridRendererContainer)

  fun inject(footerAdapter: DefaultViewPageFooterAdapter)
  fun inject(footerView: PageFooterView)

  interface Builder : ComponentBuilder<ViewPageModule, ViewPageComponent> {
    // The request identifies the page this component serves and is bound into the graph for any
    // class that needs it.
    fun request(request: ViewPageRequest): Builder
    // Each setter returns the Builder so calls chain, as DefaultViewPageComponentFactory does with
    // request, viewModelScope and build.
    fun commentsModule(commentsModule: CommentsModule): Builder

    fun inlineCommentModule(inlineCommentModule: InlineCommentModule): Builder
    fun pageCommentsModule(pageCommentsModule: PageCommentsModule): Builder
    fun pageAnalyticsModule(pageAnalyticsModule: PageAnalyticsModule): Builder

    // The ViewModelQualifier marks this scope so it is bound apart from any other CoroutineScope
    // in the graph.
    fun viewModelScope(@ViewModelQualifier scope: CoroutineScope): Builder
  }
}
