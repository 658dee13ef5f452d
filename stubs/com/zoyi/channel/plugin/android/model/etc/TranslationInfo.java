// Stand-in for the chat plugin's message translation info (a type only: no member is read).
package com.zoyi.channel.plugin.android.model.etc;

public final class TranslationInfo {
}
