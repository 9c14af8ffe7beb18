/*
 * Pairs a picture's uuid with an optional url, on top of the EXIF fields inherited from ExifInfo.
 */
package top.cyvatia.weather.data.wbs.req;

import kotlin.jvm.internal.Intrinsics;

import top.prinetec.base.util.ExifInfo;

public final class SinglePicReq extends ExifInfo {

    private String uuid;

    private String url;

    public SinglePicReq(String uuid, String url) {
        super();
        // uuid must not be null: this Kotlin check, like the one in setUuid, throws on null, while
        // url may stay null.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUuid(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }
}
