/*
 * Holds one bottom dialog entry: an optional icon, a name and an optional tag, all fixed at
 * construction.
 */
package top.cyvatia.weather.data.wbs.req;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The name is null-checked, while icon and tag may be null.
 */
public class BottomDialogItem {
    private final Integer icon;
    private final String name;
    private final Object tag;

    public BottomDialogItem(Integer icon, String name, Object tag) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.icon = icon;
        this.name = name;
        this.tag = tag;
    }

    /**
     * Only bit 4 of mask matters: when set, tag becomes null while icon and name pass through, so
     * mask 4 given a tag still yields a null tag.
     */
    public BottomDialogItem(Integer icon, String name, Object tag, int mask, DefaultConstructorMarker marker) {
        this(icon, name, (mask & 4) != 0 ? null : tag);
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final Object getTag() {
        return this.tag;
    }
}
