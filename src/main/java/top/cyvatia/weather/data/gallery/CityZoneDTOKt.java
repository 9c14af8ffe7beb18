package top.cyvatia.weather.data.gallery;

import ha.k_2;

public final class CityZoneDTOKt {
    /**
     * A null DTO gives false. Otherwise the title must be non-null, k_2.i0 must be false for it,
     * and zoneId must be above zero.
     */
    public static final boolean isCityValid(CityZoneDTO cityZoneDTO) {
        if (cityZoneDTO == null) return false;
        String title = cityZoneDTO.getTitle();
        if (title != null && !k_2.i0(title) && cityZoneDTO.getZoneId() > 0) {
            return true;
        }
        return false;
    }
}
