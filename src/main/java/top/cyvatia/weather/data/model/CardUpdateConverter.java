/*
 * Returns a j_2 for the current location when the app update info in kc.j_2.a asks for at least a
 * suggested upgrade and the version stored in CacheClient does not rule it out; otherwise returns
 * null. invoke is the single entry, reached through the shared INSTANCE, and it calls
 * compareVersionNames only when both versions are present and pass neither the k_2.i0 nor the
 * i_2.b check.
 */
package top.cyvatia.weather.data.model;

import bc.a_2;

import dc.j_2;
import dc.m_2;

import ha.k_2;
import ha.o_2;

import java.util.List;

import r7.p_2;

import s7.i_2;

import top.cyvatia.weather.data.wbs.res.AppUpdateInfo;
import top.cyvatia.weather.data.wbs.res.UpgradeLevelEnum;
import top.prinetec.base.cache.CacheClient;

public final class CardUpdateConverter implements p_2<LocationWeatherDO, a_2, m_2> {
    public static final CardUpdateConverter INSTANCE = new CardUpdateConverter();

    private CardUpdateConverter() {
    }

    /**
     * Only the current location can yield a result. At or above SUGGEST_UPGRADE's level, a missing
     * stored version shows the card and a null latest version hides it. Otherwise the card shows
     * when the comparison is unknown or the latest is higher, while 0 or -1 hides it.
     */
    @Override
    public j_2 invoke(LocationWeatherDO locationWeatherDO, a_2 mode) {
        i_2.f(locationWeatherDO, "data");
        i_2.f(mode, "mode");
        if (!locationWeatherDO.isCurrent()) return null;
        AppUpdateInfo appUpdateInfo = kc.j_2.a;
        boolean showCard = false;
        if (appUpdateInfo != null && appUpdateInfo.getUpdateLevel() >= UpgradeLevelEnum.SUGGEST_UPGRADE.getValue()) {
            String skippedVersion = CacheClient.Companion_2.getINSTANCE().get("user_no_upgrade_version:1");
            if (skippedVersion == null) {
                showCard = true;
            } else {
                String latestVersion = appUpdateInfo.getLatestVersion();
                if (latestVersion != null) {
                    Integer compare;
                    if (k_2.i0(latestVersion) || k_2.i0(skippedVersion)) {
                        compare = null;
                    } else if (i_2.b(latestVersion, skippedVersion)) {
                        compare = 0;
                    } else {
                        compare = compareVersionNames(latestVersion, skippedVersion);
                    }
                    // an unknown comparison result also shows the card
                    if (compare == null || compare > 0) showCard = true;
                }
            }
        }
        // The card is hidden unless one of the branches above set showCard.
        if (!showCard) return null;
        return new j_2(null, 1);
    }

    /**
     * Walks index by index up to the longer part list, parsing each non-null part with
     * Integer.parseInt; the first unequal pair gives 1 or -1. A null part facing 0 is passed over,
     * so [1, 2] against [1, 2, 0] gives 0 when the missing index reads as null, while a null
     * facing 3 gives -1. A non-numeric or overlong part throws, caught as null.
     */
    private static Integer compareVersionNames(String name1, String name2) {
        try {
            List<String> parts1 = o_2.I0(name1, new String[]{"."}, false, 0, 6);
            List<String> parts2 = o_2.I0(name2, new String[]{"."}, false, 0, 6);
            // An empty list on either side gives null, which invoke treats as an unknown result.
            if (parts1.isEmpty() || parts2.isEmpty()) return null;
            int max = Math.max(parts1.size(), parts2.size());
            for (int i = 0; i < max; i++) {
                String part1 = (String) h7.p_2.N(parts1, i);
                Integer num1 = part1 == null ? null : Integer.parseInt(part1);
                String part2 = (String) h7.p_2.N(parts2, i);
                Integer num2 = part2 == null ? null : Integer.parseInt(part2);
                if (num1 == null && num2 == null) {
                    return null;
                }
                if (num1 != null) {
                    if (num2 == null) {
                        if (num1 != 0) {
                            return 1;
                        }
                    } else if (num1 < num2) {
                        return -1;
                    } else if (num1 > num2) {
                        return 1;
                    }
                } else if (num2 != 0) {
                    return -1;
                }
            }
            return 0;
        } catch (Exception e) {
            return null;
        }
    }
}
