// Stand-in for the chat plugin's entity base type.
package com.zoyi.channel.plugin.android.model.entity;

public interface Entity {
    String getId();
}
