// Stand-in for the chat plugin's message text block.
package com.zoyi.channel.plugin.android.model.rest;

public class Block {
    private final String type;
    private final CharSequence formattedSpanMessage;
    private final java.util.List<Block> blocks;

    public Block(String type, CharSequence formattedSpanMessage, java.util.List<Block> blocks) {
        this.type = type;
        this.formattedSpanMessage = formattedSpanMessage;
        this.blocks = blocks;
    }

    public String getType() {
        return type;
    }

    public CharSequence getFormattedSpanMessage() {
        return formattedSpanMessage;
    }

    public java.util.List<Block> getBlocks() {
        return blocks;
    }
}
