/*
 * Grades an app update check from already latest up to mandatory, each grade carrying the numeric
 * code the server uses. parse maps a code to its constant, and genUpdateTitle picks the title
 * text.
 */
package top.cyvatia.weather.data.wbs.res;

import kotlin.jvm.internal.DefaultConstructorMarker;

import top.cyvatia.weather.R;
import top.prinetec.base.util.ViewUtil;

public enum UpgradeLevelEnum {
    LATEST(1),
    HAS_UPGRADE(2),
    SUGGEST_UPGRADE(3),
    MUST_UPGRADE(4);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null or a code outside 1 to 4 gives null, so callers must handle a missing level.
         */
        public final UpgradeLevelEnum parse(Integer level) {
            if (level == null) {
                return null;
            }
            int code = level.intValue();
            for (UpgradeLevelEnum value : UpgradeLevelEnum.values()) {
                if (value.getValue() == code) {
                    return value;
                }
            }
            return null;
        }
    }

    UpgradeLevelEnum(int value) {
        this.value = value;
    }

    /**
     * Only LATEST gets the already-latest text; the other three levels, including MUST_UPGRADE,
     * share the has-update text.
     */
    public final String genUpdateTitle() {
        return this == LATEST ? ViewUtil.toResString(R.string.alreay_latest) : ViewUtil.toResString(R.string.has_update);
    }

    public final int getValue() {
        return this.value;
    }
}
