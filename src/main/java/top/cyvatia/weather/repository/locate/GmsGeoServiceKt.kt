/*
 * Copies country and province from a geocoder Address into a LocationDO and sets two flags:
 * whether the place is in the China group of regions (mainland, Hong Kong, Macao or Taiwan) and
 * whether it is the mainland.
 */
package top.cyvatia.weather.repository.locate

import android.location.Address
import android.text.TextUtils
import top.cyvatia.weather.data.wbs.res.LocationDO

internal fun Address.fillData(location: LocationDO) {
    location.country = this.countryName

    // The country code takes precedence; only when it is empty are the country names compared, and
    // when both are empty both flags are false.
    if (TextUtils.isEmpty(this.countryCode)) {
        if (TextUtils.isEmpty(this.countryName)) {
            location.china = false
            location.chinaMainland = false
        } else {
            location.china = this.countryName == "中国"
                    || this.countryName == "香港"
                    || this.countryName == "澳门"
                    || this.countryName == "台湾"
                    || this.countryName == "China"
            location.chinaMainland = this.countryName == "中国"
                    || this.countryName == "China"
        }
    } else {
        // Only all-upper or all-lower codes match, for example "hk" gives china true and
        // chinaMainland false, while "Cn" matches neither.
        location.china = (this.countryCode == "CN" || this.countryCode == "cn"
                || this.countryCode == "HK" || this.countryCode == "hk"
                || this.countryCode == "MO" || this.countryCode == "mo"
                || this.countryCode == "TW" || this.countryCode == "tw")
        location.chinaMainland = (this.countryCode == "CN" || this.countryCode == "cn")
    }

    location.province = this.adminArea
}
