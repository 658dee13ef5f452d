// Stand-in for the chat plugin's chat list row.
package com.zoyi.channel.plugin.android.activity.common.userchat.model;

import com.zoyi.channel.plugin.android.model.entity.ProfileEntity;
import com.zoyi.channel.plugin.android.model.rest.Message;
import com.zoyi.channel.plugin.android.model.rest.Session;
import com.zoyi.channel.plugin.android.model.rest.UserChat;

public final class UserChatItem {
    public final UserChat userChat;
    public final Message message;
    public final Session session;
    public final ProfileEntity profile;

    public UserChatItem(UserChat userChat, Message message, Session session, ProfileEntity profile) {
        this.userChat = userChat;
        this.message = message;
        this.session = session;
        this.profile = profile;
    }
}
