/*
 * genLikeIcon passes q_2.b true only for non-null info whose hasLiked holds; isValid needs a
 * non-null display name, k_2.i0 false on it, and zoneId above zero.
 */
package top.cyvatia.weather.data.gallery;

import ha.k_2;

import jb.q_2;

public final class FeedDTOKt {
    public static final int genLikeIcon(InteractInfo interactInfo) {
        return q_2.b(interactInfo != null && interactInfo.getHasLiked());
    }

    public static final boolean isValid(LbsDisplayInfo lbsDisplayInfo) {
        if (lbsDisplayInfo == null) return false;
        String displayName = lbsDisplayInfo.getDisplayName();
        if (displayName != null && !k_2.i0(displayName) && lbsDisplayInfo.getZoneId() > 0) {
            return true;
        }
        return false;
    }
}
