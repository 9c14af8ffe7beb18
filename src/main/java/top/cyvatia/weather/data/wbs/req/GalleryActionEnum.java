/*
 * Lists gallery actions; GalleryActionReq stores each constant's name() string as its action.
 */
package top.cyvatia.weather.data.wbs.req;

public enum GalleryActionEnum {
    LIKE,
    DISLIKE,
    UNDO_LIKE,
    COMMENT,
    DEL_COMMENT,
    DELETE,
    LIKE_COMMENT,
    UNDO_LIKE_COMMENT,
    REPORT,
    REPORT_COMMENT,
    FEEDBACK,
    APPROVE;
}
