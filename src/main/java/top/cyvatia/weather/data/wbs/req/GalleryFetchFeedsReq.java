/*
 * Holds paging and filter fields for a feed fetch. Only loadMode and count have defaults;
 * anchorId, mainUserId, statuses and zoneId stay null until set.
 */
package top.cyvatia.weather.data.wbs.req;

import java.util.List;

public final class GalleryFetchFeedsReq extends WbsRequest {
    private Long anchorId;
    private Long mainUserId;
    /**
     * The list is stored as given, so later changes the caller makes to it show up here.
     */
    private List<Integer> statuses;
    private Long zoneId;
    /**
     * Starts at MORE's int 2; setLoadMode accepts any int, not only LoadModeEnum values.
     */
    private int loadMode = LoadModeEnum.MORE.getValue();
    /**
     * 10, equal to DEFAULT_PAGE_SIZE but written as a literal, so changing the constant leaves
     * this value alone.
     */
    private int count = 10;

    public GalleryFetchFeedsReq() {
        super();
    }

    public final Long getAnchorId() {
        return this.anchorId;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final Long getMainUserId() {
        return this.mainUserId;
    }

    public final List<Integer> getStatuses() {
        return this.statuses;
    }

    public final Long getZoneId() {
        return this.zoneId;
    }

    public final void setAnchorId(Long anchorId) {
        this.anchorId = anchorId;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final void setMainUserId(Long mainUserId) {
        this.mainUserId = mainUserId;
    }

    public final void setStatuses(List<Integer> statuses) {
        this.statuses = statuses;
    }

    public final void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
