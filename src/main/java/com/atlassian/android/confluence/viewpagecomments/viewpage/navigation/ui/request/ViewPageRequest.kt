package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request

const val PAGE_VIEW_REQUEST_ORIGINATOR = "page-view-request-originator"
