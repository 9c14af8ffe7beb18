/*
 * Holds only a private log tag with the same text as FirstCharColumnView's.
 */
package top.cyvatia.weather.base.component;

public final class FirstCharColumnViewKt {
    private static final String TAG = "FirstCharColumnView";
}
