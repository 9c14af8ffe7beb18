/*
 * Holds the page size 10, also written literally in both fetch requests.
 */
package top.cyvatia.weather.data.wbs.req;

public final class GalleryFetchFeedsReqKt {
    public static final int DEFAULT_PAGE_SIZE = 10;
}
