package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image
