// Stand-in for the Mobon SDK: one mediation adapter (network) of an ad response.
package com.mobon.manager;

public class AdapterObject {
    private final String name;
    private final String unitId;
    private final Object adView;

    public AdapterObject(String name, String unitId, Object adView) {
        this.name = name;
        this.unitId = unitId;
        this.adView = adView;
    }

    public String getName() {
        return name;
    }

    public String getUnitId() {
        return unitId;
    }

    public Object getAdView() {
        return adView;
    }

    public String getAdapterPackageName() {
        return "com.mobon.adapter." + name;
    }
}
