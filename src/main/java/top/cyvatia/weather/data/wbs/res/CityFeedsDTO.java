/*
 * Extends the paged feed result with a city zone and a promptLogin flag. When that flag is true,
 * buildListData in MainFeedsDTOKt appends a login prompt item after the feeds.
 */
package top.cyvatia.weather.data.wbs.res;

import top.cyvatia.weather.data.gallery.CityZoneDTO;

public final class CityFeedsDTO extends MainFeedsDTO {

    private boolean promptLogin;

    private CityZoneDTO zone;

    public final boolean getPromptLogin() {
        return this.promptLogin;
    }

    public final CityZoneDTO getZone() {
        return this.zone;
    }

    public final void setPromptLogin(boolean promptLogin) {
        this.promptLogin = promptLogin;
    }

    public final void setZone(CityZoneDTO zone) {
        this.zone = zone;
    }
}
