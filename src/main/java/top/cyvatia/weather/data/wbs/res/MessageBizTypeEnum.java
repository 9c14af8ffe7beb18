/*
 * Numbers each kind of message event (comments, replies, likes, report outcomes and admin notices
 * of reports) with the code the server sends as bizType. Companion.parse resolves that code, and
 * MessageResKt turns a null result into an unsupported-type line.
 */
package top.cyvatia.weather.data.wbs.res;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MessageBizTypeEnum {
    /**
     * The codes are not contiguous: there is no 4, so parse(4) returns null.
     */
    CHILL_COMMENT(1),
    CHILL_COMMENT_REPLY(2),
    CHILL_LIKE_POST(3),
    CHILL_REPORT_POST_SUCCEED(5),
    CHILL_REPORT_COMMENT_SUCCEED(6),
    CHILL_POST_REPORT_DEL(7),
    CHILL_COMMENT_REPORT_DEL(8),
    CHILL_REPORT_FEED_ADMIN_NOTIFY(9),
    CHILL_REPORT_COMMENT_ADMIN_NOTIFY(10);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null input and an unknown code both give null, so callers handle the two cases the
         * same way.
         */
        public final MessageBizTypeEnum parse(Integer bizType) {
            if (bizType == null) {
                return null;
            }
            int code = bizType.intValue();
            for (MessageBizTypeEnum value : MessageBizTypeEnum.values()) {
                if (value.getValue() == code) {
                    return value;
                }
            }
            return null;
        }
    }

    MessageBizTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
