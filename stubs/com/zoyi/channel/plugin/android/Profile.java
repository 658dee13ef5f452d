// Stand-in for the chat plugin's user profile handed to boot (no fields are read).
package com.zoyi.channel.plugin.android;

public final class Profile {
}
