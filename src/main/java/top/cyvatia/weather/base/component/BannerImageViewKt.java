/*
 * Holds two private constants that match BannerImageView's tap message code and log tag.
 */
package top.cyvatia.weather.base.component;

public final class BannerImageViewKt {

    private static final int TAP = 3;
    private static final String TAG = "BannerImageView";
}
