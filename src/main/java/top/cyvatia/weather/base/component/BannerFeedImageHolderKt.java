/*
 * Declares an empty final class with no fields or methods.
 */
package top.cyvatia.weather.base.component;

public final class BannerFeedImageHolderKt {
}
