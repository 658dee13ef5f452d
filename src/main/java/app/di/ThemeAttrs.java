/*
 * Holds a single static array of two fixed int values under the name themeAttrs.
 */
package app.di;

public final class ThemeAttrs {
    public static final int[] themeAttrs = {2130903248, 2130903249};
}
//~ ThemeAttrs.java
