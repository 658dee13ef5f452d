// Stand-in for the chat plugin's package-version answer of boot (the lowest plugin version the service still accepts).
package com.zoyi.channel.plugin.android.model.wrapper;

public final class PackageWrapper {
    private final int minimumVersion;

    public PackageWrapper(int minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public int getMinimumVersion() {
        return minimumVersion;
    }
}
