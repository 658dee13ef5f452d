// Stand-in for the chat plugin's user chat.
package com.zoyi.channel.plugin.android.model.rest;

import com.zoyi.channel.plugin.android.model.entity.Entity;

public class UserChat implements Entity {
    private final String id;
    private final String assigneeId;
    private final String state;

    /** state: "opened", "closed" or "removed". */
    public UserChat(String id, String assigneeId, String state) {
        this.id = id;
        this.assigneeId = assigneeId;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public boolean isStateClosed() {
        return "closed".equals(state);
    }

    public boolean isStateRemoved() {
        return "removed".equals(state);
    }
}
