/*
 * Holds the body of a new gallery post: text, zone, pictures, shown location, a weather summary
 * and whether the content needs supervising. Fields come from the full constructor or the setters.
 * The no-argument constructor goes through the masked one, so a bare instance starts with every
 * reference null and needSuperviseContent true.
 */
package top.cyvatia.weather.data.wbs.req;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import top.cyvatia.weather.data.wbs.res.ShowLocationInfo;

public final class GalleryPostReq extends WbsRequest {
    private String content;
    private ShowLocationInfo locationInfo;
    private boolean needSuperviseContent;
    private List<SinglePicReq> pics;
    private SimpleWeatherInfo weather;
    private Long zoneId;

    public GalleryPostReq() {
        // Mask 63 is 1+2+4+8+16+32, all six bits, so every argument is replaced by its default and
        // the false passed here becomes true.
        this(null, null, false, null, null, null, 63, null);
    }

    public GalleryPostReq(String content, Long zoneId, boolean needSuperviseContent, List<SinglePicReq> pics, ShowLocationInfo locationInfo, SimpleWeatherInfo weather) {
        super();
        this.content = content;
        this.zoneId = zoneId;
        this.needSuperviseContent = needSuperviseContent;
        this.pics = pics;
        this.locationInfo = locationInfo;
        this.weather = weather;
    }

    /**
     * Each set bit swaps one argument, in order, for its default: bits 1, 2, 8, 16 and 32 give
     * null, and bit 4 gives true. Mask 5 sets content to null and supervision to true, and keeps
     * the call's zoneId, pics, locationInfo and weather.
     */
    public GalleryPostReq(String content, Long zoneId, boolean needSuperviseContent, List pics, ShowLocationInfo locationInfo, SimpleWeatherInfo weather, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : content, (mask & 2) != 0 ? null : zoneId, (mask & 4) != 0 ? true : needSuperviseContent, (mask & 8) != 0 ? null : pics, (mask & 16) != 0 ? null : locationInfo, (mask & 32) != 0 ? null : weather);
    }

    public final String getContent() {
        return this.content;
    }

    public final ShowLocationInfo getLocationInfo() {
        return this.locationInfo;
    }

    public final boolean getNeedSuperviseContent() {
        return this.needSuperviseContent;
    }

    public final List<SinglePicReq> getPics() {
        return this.pics;
    }

    public final SimpleWeatherInfo getWeather() {
        return this.weather;
    }

    public final Long getZoneId() {
        return this.zoneId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setLocationInfo(ShowLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public final void setNeedSuperviseContent(boolean needSuperviseContent) {
        this.needSuperviseContent = needSuperviseContent;
    }

    public final void setPics(List<SinglePicReq> pics) {
        this.pics = pics;
    }

    public final void setWeather(SimpleWeatherInfo weather) {
        this.weather = weather;
    }

    public final void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
