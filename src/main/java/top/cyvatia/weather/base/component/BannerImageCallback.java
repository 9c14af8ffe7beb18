/*
 * Callback set that BannerImageView drives: single and double taps, gesture start and end,
 * pan/zoom steps, and removal from the window.
 */
package top.cyvatia.weather.base.component;

public interface BannerImageCallback {

    boolean onSingleTap();

    boolean doubleClick();

    void onTouchStart();

    void onViewRemoved();

    void onEvent(float dx, float dy, double scale);
    void onTouchEnd();
}
