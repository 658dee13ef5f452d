// Stand-in for the Mobon SDK's image module: where a loaded image came from.
package com.imgmodule.load;

public enum DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }
