/*
 * Maps dislike reasons to ints; GalleryActionReq.dislike stores NORMAL's 1.
 */
package top.cyvatia.weather.data.wbs.req;

public enum DislikeReasonEnum {
    NORMAL(1),
    REPORT(10);
    private final int value;

    private DislikeReasonEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
