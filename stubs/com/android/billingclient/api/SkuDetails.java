// Stand-in for Play Billing's SkuDetails: one product of the stand-in store's catalogue
// (StandInStore), as the store describes it.
package com.android.billingclient.api;

public final class SkuDetails {
    final String sku;
    final String type;
    private final String title;
    private final String description;
    private final String price;
    private final String introductoryPrice;
    private final int introductoryPriceCycles;

    /**
     * This stub is built from separate fields; Play Billing's SkuDetails is built from the store's
     * JSON string, and each getter reads from it.
     */
    SkuDetails(String sku, String type, String title, String description, String price,
               String introductoryPrice, int introductoryPriceCycles) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.introductoryPrice = introductoryPrice;
        this.introductoryPriceCycles = introductoryPriceCycles;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public int getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }
}
