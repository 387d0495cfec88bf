package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model

private const val BYTE_SIZE = 8
