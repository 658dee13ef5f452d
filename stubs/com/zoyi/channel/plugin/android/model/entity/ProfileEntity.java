// Stand-in for the chat plugin's entity that carries a profile (user, manager, bot).
package com.zoyi.channel.plugin.android.model.entity;

public interface ProfileEntity extends Entity {
}
