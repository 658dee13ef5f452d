// Stand-in for the rewards SDK: the signed-in user as the rewards service knows them.
package com.zenvitec.buzzad.benefit.core.models;

public class UserProfile {
    private final String userId;
    private final String adId;
    private final String userDeviceId;

    public UserProfile(String userId, String adId, String userDeviceId) {
        this.userId = userId;
        this.adId = adId;
        this.userDeviceId = userDeviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAdId() {
        return adId;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }
}
