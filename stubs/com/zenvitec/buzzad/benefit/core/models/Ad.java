// Stand-in for the rewards SDK: one ad of a native ad load.
package com.zenvitec.buzzad.benefit.core.models;

public class Ad {
    private final Creative creative;

    public Ad(Creative creative) {
        this.creative = creative;
    }

    public Creative getCreative() {
        return creative;
    }

    // the campaign id the ad server gives the ad
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // what the cash SDK's native banner shows (title, text, icon, button label, reward)
    private String title = "";
    private String description = "";
    private String iconUrl = "";
    private String callToAction = "";
    private int reward;

    public Ad(Creative creative, String title, String description, String iconUrl, String callToAction, int reward) {
        this(creative);
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.callToAction = callToAction;
        this.reward = reward;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public int getReward() {
        return reward;
    }
}
