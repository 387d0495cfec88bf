/*
 * Holds a product's name, sub-product name and version, plus an optional tenant and its
 * identifier. Every field is final, so tenant details are added by building a new instance.
 */
package com.atlassian.mobilekit.module.core.analytics.model;

public class Product {
    private final String name;
    private final String subProductName;
    private final String version;
    private final String tenant;
    private final GASv3TenantIdentifier gasv3TenantIdentifier;

    /**
     * Leaves tenant and gasv3TenantIdentifier null, so callers must handle null from both getters
     * until updateProductWithTenant is used.
     */
    public Product(String name, String subProductName, String version) {
        this.name = name;
        this.subProductName = subProductName;
        this.version = version;
        this.tenant = null;
        this.gasv3TenantIdentifier = null;
    }

    public Product(String name, String subProductName, String version, String tenant, GASv3TenantIdentifier gasv3TenantIdentifier) {
        this.name = name;
        this.subProductName = subProductName;
        this.version = version;
        this.tenant = tenant;
        this.gasv3TenantIdentifier = gasv3TenantIdentifier;
    }

    public String getName() {
        return name;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public String getVersion() {
        return version;
    }

    public String getTenant() {
        return tenant;
    }

    public GASv3TenantIdentifier getGasv3TenantIdentifier() {
        return gasv3TenantIdentifier;
    }

    /**
     * Returns a new Product with the same name, sub-product and version and the given tenant
     * values, leaving this instance unchanged; passing nulls gives the same state as the
     * three-argument constructor.
     */
    public Product updateProductWithTenant(final String tenant, final GASv3TenantIdentifier gasV3TenantIdentifier) {
        return new Product(this.name, this.subProductName, this.version, tenant, gasV3TenantIdentifier);
    }
}
