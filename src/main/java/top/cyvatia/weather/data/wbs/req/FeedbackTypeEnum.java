/*
 * Feedback kinds as ints: GalleryActionReq.feedback stores 1, feedbackCity stores 2.
 */
package top.cyvatia.weather.data.wbs.req;

public enum FeedbackTypeEnum {
    FEEDBACK_COMMON(1),
    FEEDBACK_CITY(2);
    private final int type;

    private FeedbackTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
