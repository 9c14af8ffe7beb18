/*
 * Result of checking a single picture: its uuid, the matched city zone, candidate locations to
 * show, and flags for whether the picture is local and whether local weather is suggested.
 * isManualChoose is client-side state only.
 */
package top.cyvatia.weather.data.wbs.res;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import top.cyvatia.weather.data.gallery.CityZoneDTO;

public final class SinglePicCheckDTO {

    private CityZoneDTO city;

    private boolean local;

    private List<ShowLocationInfo> locations;

    private boolean suggestLocalWeather;

    private String uuid;

    /**
     * Excluded from fastjson in both directions, so the server never sets it and it is never sent
     * back. It stays false until setManualChoose is called and is lost on any JSON round trip.
     */
    @JSONField(deserialize = false, serialize = false)
    private boolean isManualChoose;

    public final CityZoneDTO getCity() {
        return this.city;
    }

    public final boolean getLocal() {
        return this.local;
    }

    public final List<ShowLocationInfo> getLocations() {
        return this.locations;
    }

    public final boolean getSuggestLocalWeather() {
        return this.suggestLocalWeather;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean isManualChoose() {
        return this.isManualChoose;
    }

    public final void setCity(CityZoneDTO city) {
        this.city = city;
    }

    public final void setLocal(boolean local) {
        this.local = local;
    }

    public final void setLocations(List<ShowLocationInfo> locations) {
        this.locations = locations;
    }

    public final void setManualChoose(boolean isManualChoose) {
        this.isManualChoose = isManualChoose;
    }

    public final void setSuggestLocalWeather(boolean suggestLocalWeather) {
        this.suggestLocalWeather = suggestLocalWeather;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
