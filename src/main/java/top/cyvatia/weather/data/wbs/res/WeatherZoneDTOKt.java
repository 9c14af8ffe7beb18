/*
 * Decides whether the city entrance is shown. It returns true only when the DTO exists, its
 * showCityEntrance flag is on, its entrance title is not blank, and CityZoneDTOKt.isCityValid
 * accepts its city zone.
 */
package top.cyvatia.weather.data.wbs.res;

import kotlin.text.StringsKt;

import top.cyvatia.weather.data.gallery.CityZoneDTOKt;

public final class WeatherZoneDTOKt {
    public static final boolean shouldShowEntrance(WeatherZoneDTO dto) {
        if (dto == null) {
            return false;
        }
        if (!dto.getShowCityEntrance()) {
            return false;
        }
        String cityEntranceTitle = dto.getCityEntranceTitle();
        return !(cityEntranceTitle == null || StringsKt.isBlank(cityEntranceTitle)) && CityZoneDTOKt.isCityValid(dto.getCityZone());
    }
}
