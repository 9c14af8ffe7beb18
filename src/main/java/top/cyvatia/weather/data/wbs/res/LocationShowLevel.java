/*
 * Ranks how precisely a location is shown, each constant carrying a numeric level and an optional
 * string resource. The constants that have a resource (NONE, COARSE and FINEST) are the choosable
 * ones, as isPotsChooseLevel reports, and genShowTitle turns that resource into display text.
 * Companion.parse maps a stored level number back to its constant.
 */
package top.cyvatia.weather.data.wbs.res;

import kotlin.jvm.internal.DefaultConstructorMarker;

import top.cyvatia.weather.R;
import top.prinetec.base.util.ViewUtil;

public enum LocationShowLevel {
    NONE(0, R.string.use_no_location),
    COARSE(1, R.string.use_coarse_location),
    /**
     * These go through the default-argument constructor with mask 2, so their stringRes is null
     * and they are not choosable.
     */
    COUNTRY(3, null, 2, null),
    PROVINCE(5, null, 2, null),
    CITY(7, null, 2, null),
    DISTRICT(9, null, 2, null),
    FINEST(15, R.string.use_precise_location);

    public static final Companion Companion = new Companion(null);
    private final int level;

    private final Integer stringRes;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Linear search over values for an exact level match; a number with no constant, such as 2
         * or 4, returns null.
         */
        public final LocationShowLevel parse(int level) {
            for (LocationShowLevel value : LocationShowLevel.values()) {
                if (level == value.getLevel()) {
                    return value;
                }
            }
            return null;
        }
    }

    LocationShowLevel(int level, Integer stringRes) {
        this.level = level;
        this.stringRes = stringRes;
    }

    // Default-argument constructor: bit 2 of the mask means stringRes was omitted
    LocationShowLevel(int level, Integer stringRes, int mask, DefaultConstructorMarker marker) {
        this(level, (mask & 2) != 0 ? null : stringRes);
    }

    /**
     * Returns "" when there is no resource or when the lookup gives null, so callers never receive
     * null; CITY, for example, yields "".
     */
    public final String genShowTitle() {
        Integer num = this.stringRes;
        String result = "";
        if (num != null) {
            String resString = ViewUtil.toResString(num);
            if (resString != null) {
                result = resString;
            }
        }
        return result;
    }

    public final int getLevel() {
        return this.level;
    }

    public final Integer getStringRes() {
        return this.stringRes;
    }

    public final boolean isPotsChooseLevel() {
        return this.stringRes != null;
    }
}
