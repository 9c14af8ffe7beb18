/*
 * Numbers load modes 1 to 7, then 10 and 11; getValue gives the int that the request fields store.
 */
package top.cyvatia.weather.data.wbs.req;

public enum LoadModeEnum {
    NEWEST(1),
    MORE(2),
    PREVIOUS(3),
    COMMENT_NEWEST_REVERSE(4),
    COMMENT_MORE_REVERSE(5),
    COMMENT_NEWEST(6),
    COMMENT_MORE(7),
    FEED_NEWEST(10),
    FEED_MORE(11);

    private final int value;

    LoadModeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
