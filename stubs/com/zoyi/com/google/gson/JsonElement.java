// Stand-in for the chat plugin's shaded copy of com.google.gson.JsonElement (extends the one of gson).
package com.zoyi.com.google.gson;

public abstract class JsonElement extends com.google.gson.JsonElement {
}
