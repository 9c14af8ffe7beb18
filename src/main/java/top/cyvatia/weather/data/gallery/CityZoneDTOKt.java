package top.cyvatia.weather.data.gallery;

import kotlin.text.StringsKt;

public final class CityZoneDTOKt {
    /**
     * A null DTO gives false. Otherwise the title must be non-null, it must not be blank,
     * and zoneId must be above zero.
     */
    public static final boolean isCityValid(CityZoneDTO cityZoneDTO) {
        if (cityZoneDTO == null) return false;
        String title = cityZoneDTO.getTitle();
        if (title != null && !StringsKt.isBlank(title) && cityZoneDTO.getZoneId() > 0) {
            return true;
        }
        return false;
    }
}
