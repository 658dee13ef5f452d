// Stand-in for the chat plugin's user (alert count, marketing unsubscription, profile values).
package com.zoyi.channel.plugin.android.model.rest;

import com.zoyi.channel.plugin.android.model.entity.ProfileEntity;

import java.util.Map;

public class User implements ProfileEntity {
    private final String id;
    private final int alert;
    private final Boolean unsubscribed;
    private final Map<String, Object> profile;

    public User(String id, int alert, Boolean unsubscribed, Map<String, Object> profile) {
        this.id = id;
        this.alert = alert;
        this.unsubscribed = unsubscribed;
        this.profile = profile;
    }

    public String getId() {
        return id;
    }

    public int getAlert() {
        return alert;
    }

    public Boolean getUnsubscribed() {
        return unsubscribed;
    }

    public Object getProfileValue(String key) {
        return profile != null ? profile.get(key) : null;
    }
}
