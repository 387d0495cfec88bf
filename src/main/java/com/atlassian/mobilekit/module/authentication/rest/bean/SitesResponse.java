/*
 * Immutable holder for a list of sites, each carrying its URL, product names, cloud id, display
 * name and avatar URL. Both classes keep the references they are given, so the lists returned by
 * the getters are the same list objects passed to the constructors.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean;

import java.util.List;

public class SitesResponse {
    private final List<Site> sites;

    public SitesResponse(List<Site> sites) {
        this.sites = sites;
    }

    public List<Site> getSites() {
        return sites;
    }

    /**
     * One site entry whose fields are set once in the constructor and exposed through getters.
     */
    public static class Site {
        private final String url;
        private final List<String> products;
        private final String cloudId;
        private final String avatarUrl;
        private final String displayName;
        /**
         * The parameter order is displayName before avatarUrl, unlike the field order, so callers
         * must pass the display name fourth and the avatar URL fifth.
         */
        public Site(String url, List<String> products, String cloudId, String displayName, String avatarUrl) {
            this.url = url;
            this.products = products;
            this.cloudId = cloudId;
            this.displayName = displayName;
            this.avatarUrl = avatarUrl;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getProducts() {
            return products;
        }

        public String getCloudId() {
            return cloudId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String toString() {
            // Includes url, products and cloudId only, so displayName and avatarUrl do not appear
            // in the text.
            return "Site{" +
                    "url='" + url + '\'' +
                    ", products=" + products +
                    ", cloudId='" + cloudId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SitesResponse{" +
                "sites=" + sites +
                '}';
    }
}
