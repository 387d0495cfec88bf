package com.atlassian.media.model;

/**
 * The body of a grant update answer from the media API.
 */
public class GrantModel {
}
