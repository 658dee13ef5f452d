// Stand-in for the Mobon SDK: its addresses.
package com.mobon.sdk;

public class Url {
    public static String DOMAIN_PROTOCOL = "https://";
}
