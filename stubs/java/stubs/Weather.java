/*
 * Stand-in for the app's server (WBS), for local runs and tests: weather and air computed from the place
 * and the time. A city's climate (cities.csv) plus smooth deterministic noise over time gives temperature,
 * rain, cloud, wind and pollution; the sun's position gives day and night. Field names are those of the
 * app's DTOs (data/wbs/res: WeatherDTO and its parts, AirConditionDTO, AirConditionItem).
 */
package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.Places.City;

final class Weather {
    static final long MIN = 60_000L, H = 3_600_000L, D = 86_400_000L;
    static final String[] DIRS_ZH = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    static final String[] DIRS_EN = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    static final String SOURCE = "WBS stand-in";

    /** Kind (skycon without day/night) -> Chinese, English. The skycons are the app's WeatherEnum names. */
    private static final String[][] KINDS = {
            {"CLEAR", "晴", "Clear"}, {"PARTLY_CLOUDY", "多云", "Partly cloudy"}, {"CLOUDY", "阴", "Cloudy"},
            {"RAIN_LIGHT", "小雨", "Light rain"}, {"RAIN_MEDIUM", "中雨", "Moderate rain"},
            {"RAIN_HEAVY", "大雨", "Heavy rain"}, {"RAIN_STORM", "暴雨", "Rainstorm"},
            {"SNOW_LIGHT", "小雪", "Light snow"}, {"SNOW_MEDIUM", "中雪", "Moderate snow"},
            {"SNOW_HEAVY", "大雪", "Heavy snow"}, {"SNOW_STORM", "暴雪", "Snowstorm"}, {"WIND", "大风", "Windy"},
            {"HAZE", "雾霾", "Haze"}, {"LIGHT_HAZE", "轻度雾霾", "Light haze"}, {"MODERATE_HAZE", "中度雾霾", "Moderate haze"},
            {"HEAVY_HAZE", "重度雾霾", "Heavy haze"}, {"FOG", "雾", "Fog"}, {"DUST", "浮尘", "Dust"}, {"SAND", "沙尘", "Sand"}};
    static final List<String> SKYCONS = new ArrayList<>();
    private static final Map<String, String[]> DESC = new HashMap<>();

    static {
        for (String[] k : KINDS) {
            DESC.put(k[0], k);
            for (String dn : new String[]{"DAY", "NIGHT"}) {
                SKYCONS.add(k[0].matches("(RAIN|SNOW)_.*") ? k[0].replace("_", "_" + dn + "_") : k[0] + "_" + dn);
            }
        }
        SKYCONS.add("UNKNOWN");
        DESC.put("UNKNOWN", new String[]{"UNKNOWN", "未知", "Unknown"});
    }

    static String kind(String skycon) { return skycon.replace("_DAY", "").replace("_NIGHT", ""); }

    static String family(String skycon) {
        String k = kind(skycon);
        return k.startsWith("RAIN") ? "RAIN" : k.startsWith("SNOW") ? "SNOW" : k.endsWith("HAZE") || k.equals("DUST")
                || k.equals("SAND") ? "HAZE" : k;
    }

    static String desc(String skycon, boolean zh) { return DESC.get(kind(skycon))[zh ? 1 : 2]; }

    /** Family -> gradient start/end by day, then by night (WeatherColorBean). */
    private static final Map<String, String[]> GRADIENTS = Map.of(
            "CLEAR", new String[]{"#3A8FD9", "#7EC3F0", "#0E1F3D", "#2A4476"},
            "PARTLY_CLOUDY", new String[]{"#4D8DC4", "#9CC2DE", "#1B2A45", "#3D5270"},
            "CLOUDY", new String[]{"#6F8699", "#A9BACA", "#2B3440", "#4D5A68"},
            "RAIN", new String[]{"#4A5E73", "#7D8FA0", "#1F2933", "#3B4A59"},
            "SNOW", new String[]{"#8FA8C0", "#D5E1EC", "#3A4A5C", "#6A7E92"},
            "WIND", new String[]{"#5B86A3", "#A0C0D4", "#233447", "#44607A"},
            "HAZE", new String[]{"#8F8A72", "#C4BE9E", "#3D3A2E", "#6A6550"},
            "FOG", new String[]{"#8C98A4", "#C9D1D8", "#373E45", "#5E666E"},
            "UNKNOWN", new String[]{"#6F8699", "#A9BACA", "#2B3440", "#4D5A68"});

    // ---- the model ----

    /** One moment of the computed weather at a place. */
    static final class Sample {
        long time;
        double temp, rh, wind, windDir, rain, cloud, pres, sunElev, pm25, pm10, o3, no2, so2, co;
        int aqi;
        String skycon, primary;
    }

    private static double hash01(long seed, long k, int salt) {
        long z = seed * 0x9E3779B97F4A7C15L + k * 0xBF58476D1CE4E5B9L + salt * 0x94D049BB133111EBL;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return ((z ^ (z >>> 31)) >>> 11) * 0x1.0p-53;
    }

    /** Smooth value noise in [0, 1): one random value per whole x, cosine-blended between them. */
    private static double noise(long seed, double x, int salt) {
        long k = (long) Math.floor(x);
        double w = (1 - Math.cos(Math.PI * (x - k))) / 2;
        return hash01(seed, k, salt) * (1 - w) + hash01(seed, k + 1, salt) * w;
    }

    private static double wetness(long seed, double hours) {
        return 0.7 * noise(seed, hours / 14, 1) + 0.3 * noise(seed, hours / 3, 2);
    }

    /** Sorted values of wetness(), to find the level exceeded a given share of the time. */
    private static final double[] WET = new double[20000];

    static {
        for (int i = 0; i < WET.length; i++) WET[i] = wetness(i % 97, i * 1.37);
        Arrays.sort(WET);
    }

    static double clamp(double v, double lo, double hi) { return Math.max(lo, Math.min(hi, v)); }

    /** {declination (rad), equation of time (minutes)} of the sun at time t. */
    private static double[] sun(long t) {
        double n = t / (double) D - 10957.5;
        double l = Math.toRadians((280.460 + 0.9856474 * n) % 360), g = Math.toRadians((357.528 + 0.9856003 * n) % 360);
        double lambda = l + Math.toRadians(1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double eps = Math.toRadians(23.439 - 4e-7 * n);
        double ra = Math.atan2(Math.cos(eps) * Math.sin(lambda), Math.cos(lambda));
        double eot = ((Math.toDegrees(l - ra) % 360) + 540) % 360 - 180;
        return new double[]{Math.asin(Math.sin(eps) * Math.sin(lambda)), eot * 4};
    }

    static double sunElevation(double lat, double lon, long t) {
        double[] s = sun(t);
        double solarHours = ((t % D) / (double) H + lon / 15 + s[1] / 60 + 48) % 24;
        double ha = Math.toRadians(15 * (solarHours - 12)), phi = Math.toRadians(lat);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(s[0]) + Math.cos(phi) * Math.cos(s[0]) * Math.cos(ha)));
    }

    /** Sunrise and sunset of the calendar day that starts at utcMidnight, or null while the sun stays up or down. */
    static long[] sunTimes(double lat, double lon, long utcMidnight) {
        double[] s = sun(utcMidnight + 12 * H);
        double phi = Math.toRadians(lat), noon = 12 - lon / 15 - s[1] / 60;
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(s[0])) / (Math.cos(phi) * Math.cos(s[0]));
        if (Math.abs(cosW) > 1) return null;
        double w = Math.toDegrees(Math.acos(cosW)) / 15;
        return new long[]{utcMidnight + (long) ((noon - w) * H), utcMidnight + (long) ((noon + w) * H)};
    }

    static Sample sample(City c, double lat, double lon, long t) {
        Sample x = new Sample();
        x.time = t;
        long s = c.id;
        double h = t / (double) H, year = 365.2422, doy = ((t / (double) D) % year + year) % year;
        double wet = wetness(s, h), thr = WET[(int) (WET.length * (1 - c.rainDays / 365.0 * 0.3))];
        x.cloud = clamp(0.5 * noise(s, h / 9, 3) + 1.5 * (wet - thr) + 0.35, 0, 1);
        x.sunElev = sunElevation(lat, lon, t);
        double season = Math.cos(2 * Math.PI * (doy - 20) / year); // 1 around 20 January
        double solarHours = ((t % D) / (double) H + lon / 15 + 24) % 24;
        double diurnal = (3 + 7 * (1 - x.cloud)) / 2 * Math.cos(2 * Math.PI * (solarHours - 15) / 24);
        x.temp = (c.jan + c.jul) / 2 - (c.jul - c.jan) / 2 * season + diurnal + 7 * (noise(s, h / 40, 4) - 0.5);
        // Colder air holds less water, so its rain or snow is lighter.
        double moisture = clamp(0.3 + 0.7 * Math.exp(0.06 * (x.temp - 20)), 0.3, 1.2);
        x.rain = wet > thr ? 0.035 + 0.6 * moisture * Math.pow((wet - thr) / (1 - thr), 1.3) : 0;
        if (x.rain > 0) x.cloud = Math.max(x.cloud, 0.85);
        x.temp -= 2 * Math.min(1, x.rain * 4);
        x.rh = clamp(30 + 0.22 * c.rainDays + 40 * (wet - 0.5) + (x.rain > 0 ? 20 : 0) - 2 * diurnal, 8, 100);
        x.wind = 0.5 + 19 * Math.pow(0.7 * noise(s, h / 10, 5) + 0.3 * noise(s, h / 2.5, 6), 4.5);
        x.windDir = 360 * noise(s, h / 16, 7);
        x.pres = (1013 + 14 * (noise(s, h / 30, 11) - 0.5) - 10 * (wet - 0.5)) * Math.pow(1 - 2.25577e-5 * c.elev, 5.25588);
        double winter = season * Math.signum(c.lat);
        x.pm25 = c.pm25 * (1 + 0.35 * winter) * (0.25 + 1.9 * Math.pow(noise(s, h / 20, 8), 1.6))
                * (x.rain > 0 ? 0.55 : 1) * 3 / (2 + x.wind / 3);
        x.pm10 = x.pm25 * (1.35 + 0.6 * noise(s, h / 12, 9)) + (c.rainDays < 30 ? 35 : 0);
        x.no2 = 8 + 0.55 * x.pm25 * (0.6 + 0.8 * noise(s, h / 7, 10));
        x.so2 = 2 + 0.12 * x.pm25;
        x.co = 0.25 + 0.011 * x.pm25;
        x.o3 = 25 + 1.7 * Math.max(0, x.sunElev) * (0.6 + 0.02 * Math.max(0, x.temp)) * (1 - 0.5 * x.cloud);
        double best = -1;
        for (int i = 0; i < POLLUTANTS.length; i++) {
            double v = iaqi(i, concentration(x, i));
            if (v > best) { best = v; x.primary = (String) POLLUTANTS[i][0]; }
        }
        x.aqi = (int) Math.ceil(best);
        String dn = x.sunElev > -0.833 ? "DAY" : "NIGHT";
        if (x.rain > 0) {
            String[] level = {"LIGHT", "MEDIUM", "HEAVY", "STORM"};
            x.skycon = (x.temp <= 1 ? "SNOW_" : "RAIN_") + dn + "_" + level[x.rain < 0.25 ? 0 : x.rain < 0.35 ? 1 : x.rain < 0.48 ? 2 : 3];
        } else if (x.wind >= 10.8) {
            x.skycon = "WIND_" + dn;
        } else if (x.pm25 >= 75 && x.rh < 90) {
            x.skycon = (x.pm25 >= 150 ? "HEAVY" : x.pm25 >= 115 ? "MODERATE" : "LIGHT") + "_HAZE_" + dn;
        } else if (x.rh >= 95 && x.wind < 2) {
            x.skycon = "FOG_" + dn;
        } else if (c.rainDays < 30 && x.wind >= 8) {
            x.skycon = "DUST_" + dn;
        } else {
            x.skycon = (x.cloud < 0.25 ? "CLEAR_" : x.cloud < 0.7 ? "PARTLY_CLOUDY_" : "CLOUDY_") + dn;
        }
        return x;
    }

    static double mmPerHour(double rain) { return 60 * rain * rain; }

    static int beaufort(double ms) {
        double[] limits = {0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7};
        int level = 0;
        while (level < limits.length && ms >= limits[level]) level++;
        return level;
    }

    static int apparent(Sample x) {
        double e = x.rh / 100 * 6.105 * Math.exp(17.27 * x.temp / (237.7 + x.temp));
        return (int) Math.round(x.temp + 0.33 * e - 0.70 * x.wind - 4.0);
    }

    // ---- air quality (China's AQI, HJ 633-2012) ----

    /** Name, unit, breakpoints for the index values 0, 50, 100, 150, 200, 300, 400, 500. */
    private static final Object[][] POLLUTANTS = {
            {"PM2.5", "μg/m³", new double[]{0, 35, 75, 115, 150, 250, 350, 500}},
            {"PM10", "μg/m³", new double[]{0, 50, 150, 250, 350, 420, 500, 600}},
            {"O3", "μg/m³", new double[]{0, 160, 200, 300, 400, 800, 1000, 1200}},
            {"NO2", "μg/m³", new double[]{0, 40, 80, 180, 280, 565, 750, 940}},
            {"SO2", "μg/m³", new double[]{0, 50, 150, 475, 800, 1600, 2100, 2620}},
            {"CO", "mg/m³", new double[]{0, 2, 4, 14, 24, 36, 48, 60}}};
    private static final double[] INDEX = {0, 50, 100, 150, 200, 300, 400, 500};
    static final String[][] AQI_LEVELS = {
            {"优", "Excellent", "#00E400", "空气很好，可以正常户外活动", "Air quality is good; enjoy outdoor activities"},
            {"良", "Good", "#FFFF00", "极少数敏感人群应减少户外活动", "Unusually sensitive people should limit outdoor exertion"},
            {"轻度污染", "Lightly polluted", "#FF7E00", "敏感人群应减少长时间、高强度的户外活动", "Sensitive groups should reduce prolonged outdoor exertion"},
            {"中度污染", "Moderately polluted", "#FF0000", "减少户外活动，外出佩戴口罩", "Reduce outdoor activities and wear a mask outside"},
            {"重度污染", "Heavily polluted", "#99004C", "避免户外活动，关闭门窗", "Avoid outdoor activities and keep windows closed"},
            {"严重污染", "Severely polluted", "#7E0023", "停止户外活动，开启空气净化器", "Stay indoors and run an air purifier"}};

    private static double concentration(Sample x, int i) {
        return new double[]{x.pm25, x.pm10, x.o3, x.no2, x.so2, x.co}[i];
    }

    private static double iaqi(int i, double c) {
        double[] bp = (double[]) POLLUTANTS[i][2];
        for (int k = 1; k < bp.length; k++) {
            if (c <= bp[k]) return INDEX[k - 1] + (INDEX[k] - INDEX[k - 1]) * (c - bp[k - 1]) / (bp[k] - bp[k - 1]);
        }
        return 500;
    }

    /** 1 (excellent) .. 6 (severely polluted). */
    static int aqiLevel(double aqi) {
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
    }

    /** An AirConditionItem. */
    private static JSONObject item(String name, String value, String unit, double index, int max, boolean zh) {
        String[] level = AQI_LEVELS[aqiLevel(index) - 1];
        return obj("showName", name, "showValue", value + unit, "unit", unit, "color", level[2], "max", max,
                "value", value, "levelDesc", level[zh ? 0 : 1], "level", aqiLevel(index));
    }

    static JSONObject aqiItem(int aqi, boolean zh) { return item("AQI", String.valueOf(aqi), "", aqi, 500, zh); }

    static JSONObject pollutantItem(Sample x, int i, boolean zh) {
        double v = concentration(x, i);
        double[] bp = (double[]) POLLUTANTS[i][2];
        String value = i == 5 ? String.format(Locale.ROOT, "%.1f", v) : String.valueOf(Math.round(v));
        return item((String) POLLUTANTS[i][0], value, (String) POLLUTANTS[i][1], iaqi(i, v), (int) bp[bp.length - 1], zh);
    }

    /** AirConditionDTO; forceAqi (the index the app shows) wins over the computed one when given. */
    static JSONObject air(City c, double lat, double lon, long now, Integer forceAqi, boolean zh) {
        Sample x = sample(c, lat, lon, now);
        int aqi = forceAqi != null && forceAqi > 0 ? forceAqi : x.aqi;
        String[] level = AQI_LEVELS[aqiLevel(aqi) - 1];
        JSONArray items = new JSONArray();
        for (int i = 0; i < POLLUTANTS.length; i++) items.add(pollutantItem(x, i, zh));
        return obj("aqi", aqi, "aqiLevel", String.valueOf(aqiLevel(aqi)), "aqiLevelDesc", level[zh ? 0 : 1],
                "aqiColor", level[2], "tip", level[zh ? 3 : 4], "primary", aqi > 50 ? x.primary : "",
                "updateTime", now - now % H, "station", zh ? c.nameZh + "监测站" : c.nameEn + " station",
                "source", SOURCE, "items", items);
    }

    // ---- the forecast (WeatherDTO) ----

    /** Icon links: numbers resolved through WeatherDTO.res when the request asks for the resource map, else URLs. */
    static final class Res {
        final String base;
        final boolean useMap;
        final JSONObject map = new JSONObject(true);

        Res(String base, boolean useMap) { this.base = base; this.useMap = useMap; }

        String icon(String skycon, boolean color) {
            String url = base + "res/icon/" + (color ? "color/" : "simple/") + skycon + ".png";
            if (!useMap) return url;
            String id = String.valueOf((color ? 100 : 200) + SKYCONS.indexOf(skycon));
            map.put(id, url);
            return id;
        }

        JSONObject weatherIcon(String skycon) { return obj("simpleIcon", icon(skycon, false), "colorIcon", icon(skycon, true)); }
    }

    static JSONObject colors(String skycon) {
        String[] g = GRADIENTS.get(family(skycon));
        int o = skycon.contains("NIGHT") ? 2 : 0;
        return obj("gradientColorStart", g[o], "gradientColorEnd", g[o + 1]);
    }

    private static String two(long v) { return v < 10 ? "0" + v : String.valueOf(v); }

    static ZonedDateTime local(long t, int off) { return Instant.ofEpochMilli(t).atZone(ZoneOffset.ofTotalSeconds(off)); }

    static String hhmm(long t, int off) { ZonedDateTime z = local(t, off); return two(z.getHour()) + ":" + two(z.getMinute()); }

    /** The start of the local period (hour, day) that holds t, for a UTC offset in seconds. */
    static long floorLocal(long t, long period, int off) { long l = t + off * 1000L; return l - Math.floorMod(l, period) - off * 1000L; }

    static int round(double v) { return (int) Math.round(v); }

    private static int inHours(Sample x, long now) { return Math.max(1, round((x.time - now) / (double) H)); }

    /**
     * WeatherDTO for a place: now, 2 h of minutes, 48 hours, 15 days, alerts, other info; times in the
     * request's UTC offset (off, seconds).
     */
    static JSONObject forecast(City c, double lat, double lon, long now, int off, String lang, boolean zh, Res res) {
        Sample cur = sample(c, lat, lon, now);
        boolean snow = cur.temp <= 1;

        JSONArray precipitation = new JSONArray();
        int start = -1, stop = -1;
        for (int i = 0; i < 120; i++) {
            double r = sample(c, lat, lon, now + i * MIN).rain;
            precipitation.add((float) (Math.round(r * 1000) / 1000.0));
            if (r > 0 && start < 0) start = i;
            if (r == 0 && start >= 0 && stop < 0) stop = i;
        }
        String p = zh ? (snow ? "雪" : "雨") : (snow ? "Snow" : "Rain");
        String minutelyInfo = start < 0 ? (zh ? "未来两小时不会有降水" : "No precipitation in the next 2 hours")
                : start > 0 ? (zh ? start + "分钟后开始下" + p : p + " starting in " + start + " min")
                : stop > 0 ? (zh ? p + "将在" + stop + "分钟后停止" : p + " stopping in " + stop + " min")
                : (zh ? "未来两小时" + p + "不会停" : p + " continuing for the next 2 hours");

        List<Sample> hourly = new ArrayList<>();
        long hour0 = floorLocal(now, H, off);
        for (int i = 0; i < 48; i++) hourly.add(sample(c, lat, lon, hour0 + i * H));
        JSONArray hours = new JSONArray();
        int firstWet = -1, firstDry = -1, lo = Integer.MAX_VALUE, hi = Integer.MIN_VALUE;
        for (int i = 0; i < hourly.size(); i++) {
            Sample x = hourly.get(i);
            if (x.rain > 0 && firstWet < 0) firstWet = i;
            if (x.rain == 0 && firstDry < 0) firstDry = i;
            lo = Math.min(lo, round(x.temp));
            hi = Math.max(hi, round(x.temp));
            hours.add(obj("skycon", x.skycon, "skyconDesc", desc(x.skycon, zh), "iconUrl", res.icon(x.skycon, false),
                    "temperature", String.valueOf(round(x.temp)), "aqiItem", aqiItem(x.aqi, zh),
                    "pm25Item", pollutantItem(x, 0, zh), "timeMillis", x.time, "time", hhmm(x.time, off),
                    "colors", colors(x.skycon), "weatherIcon", res.weatherIcon(x.skycon)));
        }
        String hourlyInfo = firstWet == 0 && firstDry > 0
                ? (zh ? desc(hourly.get(0).skycon, true) + "将持续到" + hhmm(hourly.get(firstDry).time, off)
                : desc(hourly.get(0).skycon, false) + " until " + hhmm(hourly.get(firstDry).time, off))
                : firstWet == 0 ? (zh ? "未来48小时持续降水" : "Precipitation for the next 48 hours")
                : firstWet > 0 ? (zh ? inHours(hourly.get(firstWet), now) + "小时后有" + desc(hourly.get(firstWet).skycon, true)
                : desc(hourly.get(firstWet).skycon, false) + " expected in " + inHours(hourly.get(firstWet), now) + " h")
                : (zh ? "未来48小时无降水，气温" + lo + "~" + hi + "°" : "No precipitation in the next 48 hours, " + lo + "~" + hi + "°");

        JSONArray days = new JSONArray();
        long day0 = floorLocal(now, D, off);
        int wetDays = 0;
        JSONObject today = null;
        for (int d = 0; d < 15; d++) {
            long dayStart = day0 + d * D;
            double tMin = 99, tMax = -99, rhSum = 0, windMax = -1, windDir = 0;
            int aqiMin = 999, aqiMax = 0, wetHours = 0;
            String wettest = null;
            double rainMax = 0;
            Map<String, Integer> count = new HashMap<>();
            for (int k = 0; k < 24; k++) {
                Sample x = sample(c, lat, lon, dayStart + k * H);
                tMin = Math.min(tMin, x.temp);
                tMax = Math.max(tMax, x.temp);
                rhSum += x.rh;
                aqiMin = Math.min(aqiMin, x.aqi);
                aqiMax = Math.max(aqiMax, x.aqi);
                if (x.wind > windMax) { windMax = x.wind; windDir = x.windDir; }
                if (k >= 8 && k <= 20) {
                    String sk = x.skycon.replace("NIGHT", "DAY");
                    count.merge(sk, 1, Integer::sum);
                    if (x.rain > 0) wetHours++;
                    if (x.rain > rainMax) { rainMax = x.rain; wettest = sk; }
                }
            }
            String skycon = wetHours >= 2 ? wettest
                    : count.entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow().getKey();
            if (wetHours >= 2) wetDays++;
            ZonedDateTime z = local(dayStart, off);
            int dir = round(windDir / 45) % 8, dow = z.getDayOfWeek().getValue() % 7;
            String[] level = AQI_LEVELS[aqiLevel(aqiMax) - 1];
            JSONObject day = obj("skycon", skycon, "skyconDesc", desc(skycon, zh), "iconUrl", res.icon(skycon, true),
                    "temMin", String.valueOf(round(tMin)), "temMax", String.valueOf(round(tMax)), "timeMillis", dayStart,
                    "time", zh ? z.getMonthValue() + "月" + z.getDayOfMonth() + "日"
                            : z.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH) + " " + z.getDayOfMonth(),
                    "dayInWeek", zh ? "周" + "日一二三四五六".charAt(dow)
                            : z.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                    "windDesc", zh ? DIRS_ZH[dir] + "风 " + beaufort(windMax) + "级" : DIRS_EN[dir] + " " + beaufort(windMax),
                    "windAngle", round(windDir), "minAqi", aqiMin, "maxAqi", aqiMax, "aqiColor", level[2],
                    "aqiDesc", level[zh ? 0 : 1], "humidity", round(rhSum / 24) + "%", "weatherIcon", res.weatherIcon(skycon));
            if (d == 0) today = day;
            days.add(day);
        }
        String dailyInfo = wetDays == 0 ? (zh ? "未来15天无降水" : "No precipitation in the next 15 days")
                : (zh ? "未来15天有" + wetDays + "天降水" : "Precipitation on " + wetDays + " of the next 15 days");

        int uv = (int) Math.round(Math.max(0, 12.5 * Math.pow(Math.sin(Math.toRadians(Math.max(0, cur.sunElev))), 2.5) * (1 - 0.6 * cur.cloud)));
        int at = apparent(cur), wl = beaufort(cur.wind), dir = round(cur.windDir / 45) % 8;
        String[] dressing = at >= 28 ? new String[]{"短袖", "T-shirt"} : at >= 23 ? new String[]{"薄长袖", "Light long sleeves"}
                : at >= 18 ? new String[]{"长袖衬衫", "Long-sleeved shirt"} : at >= 12 ? new String[]{"薄外套", "Light jacket"}
                : at >= 5 ? new String[]{"毛衣、夹克", "Sweater and jacket"} : at >= -5 ? new String[]{"棉衣", "Winter coat"}
                : new String[]{"羽绒服", "Down jacket"};
        String[] comfort = at >= 35 ? new String[]{"炎热", "Very hot"} : at >= 28 ? new String[]{"热", "Hot"}
                : at >= 18 ? new String[]{"舒适", "Comfortable"} : at >= 10 ? new String[]{"凉爽", "Cool"}
                : at >= 0 ? new String[]{"冷", "Cold"} : new String[]{"寒冷", "Very cold"};
        int spread = Integer.parseInt(today.getString("temMax")) - Integer.parseInt(today.getString("temMin"));
        String[] cold = cur.temp < 10 || spread >= 12 ? new String[]{"易发", "High"}
                : cur.temp < 18 || spread >= 8 ? new String[]{"较易发", "Moderate"} : new String[]{"少发", "Low"};
        String[] uvDesc = uv <= 2 ? new String[]{"弱", "Low"} : uv <= 5 ? new String[]{"中等", "Moderate"}
                : uv <= 7 ? new String[]{"强", "High"} : uv <= 10 ? new String[]{"很强", "Very high"} : new String[]{"极强", "Extreme"};
        String suggestion = start >= 0 ? minutelyInfo
                : cur.aqi > 150 ? AQI_LEVELS[aqiLevel(cur.aqi) - 1][zh ? 3 : 4]
                : uv >= 6 ? (zh ? "紫外线强，注意防晒" : "Strong UV, wear sunscreen")
                : (zh ? "建议穿" + dressing[0] : "Wear: " + dressing[1]);
        double vis = Math.min(30, 60 / (1 + cur.pm25 / 25)) / (1 + cur.rain * 10);
        if (cur.skycon.startsWith("FOG")) vis = Math.min(vis, 0.8);
        double dswrf = cur.sunElev > 0 ? 1000 * Math.pow(Math.sin(Math.toRadians(cur.sunElev)), 1.2) * (1 - 0.7 * cur.cloud) : 0;
        long[] sunTimes = sunTimes(lat, lon, day0 + off * 1000L);
        JSONObject aqiItem = aqiItem(cur.aqi, zh);

        JSONObject weather = new JSONObject(true);
        weather.put("environment", obj("last", now, "lang", lang, "tzShift", off,
                "temperatureUnit", "CELSIUS", "sourceName", SOURCE, "sourceIcons", new JSONArray(), "useResMap", res.useMap));
        weather.put("now", obj("status", true, "bgColor", colors(cur.skycon).getString("gradientColorStart"),
                "suggestion", suggestion, "hourlyDesc", hourlyInfo,
                "todayDesc", zh ? "今天" + today.getString("skyconDesc") + "，" + today.getString("temMin") + "~" + today.getString("temMax") + "°"
                        : "Today " + today.getString("skyconDesc").toLowerCase(Locale.ROOT) + ", " + today.getString("temMin") + "~" + today.getString("temMax") + "°",
                "skycon", cur.skycon, "skyconDesc", desc(cur.skycon, zh), "temperature", String.valueOf(round(cur.temp)),
                "apparentTemperature", at, "colors", colors(cur.skycon), "weatherIcon", res.weatherIcon(cur.skycon)));
        weather.put("minutes", obj("status", true, "minutelyInfo", minutelyInfo, "precipitation", precipitation));
        weather.put("hours", obj("status", true, "hourlyInfo", hourlyInfo, "hours", hours));
        weather.put("days", obj("status", true, "dailyInfo", dailyInfo, "days", days));
        weather.put("alerts", alerts(c, hourly.subList(0, 24), now, off, zh, res.base));
        weather.put("info", obj("sunrise", sunTimes == null ? null : hhmm(sunTimes[0], off),
                "sunriseMills", sunTimes == null ? null : sunTimes[0],
                "sunset", sunTimes == null ? null : hhmm(sunTimes[1], off),
                "sunsetMills", sunTimes == null ? null : String.valueOf(sunTimes[1]),
                "uv", uv + " " + uvDesc[zh ? 0 : 1], "humidity", round(cur.rh) + "%",
                "windDirection", zh ? DIRS_ZH[dir] + "风" : DIRS_EN[dir], "windLevelStr", zh ? wl + "级" : "Level " + wl,
                "windLevel", String.valueOf(wl), "comfort", comfort[zh ? 0 : 1], "pres", round(cur.pres) + "hPa",
                "coldRisk", cold[zh ? 0 : 1], "dressing", dressing[zh ? 0 : 1], "aqi_chn", String.valueOf(cur.aqi),
                "aqiDesc", aqiItem.getString("levelDesc"), "pm25", String.valueOf(round(cur.pm25)), "aqiItem", aqiItem,
                "pm25Item", pollutantItem(cur, 0, zh), "cloudRate", round(cur.cloud * 100) + "%",
                "visibility", String.format(Locale.ROOT, "%.1fkm", vis), "dswrf", round(dswrf) + "W/m²"));
        if (res.useMap && !res.map.isEmpty()) weather.put("res", obj("res", res.map));
        return weather;
    }

    /** Alerts the next 24 hours call for: gale, rainstorm or blizzard, heat, haze; levels blue..red. */
    static JSONObject alerts(City c, List<Sample> next, long now, int off, boolean zh, String base) {
        String[][] levels = {{"blue", "蓝色", "Blue"}, {"yellow", "黄色", "Yellow"}, {"orange", "橙色", "Orange"}, {"red", "红色", "Red"}};
        double[] mm = new double[next.size()];
        double maxWind = 0, maxTemp = -99, snowMm = 0, rainMm = 0;
        int maxAqi = 0;
        for (int i = 0; i < mm.length; i++) {
            Sample x = next.get(i);
            mm[i] = mmPerHour(x.rain);
            if (x.temp <= 1) snowMm += mm[i]; else rainMm += mm[i];
            maxWind = Math.max(maxWind, x.wind);
            maxTemp = Math.max(maxTemp, x.temp);
            maxAqi = Math.max(maxAqi, x.aqi);
        }
        double s3 = window(mm, 3), s6 = window(mm, 6), s12 = window(mm, 12);
        int wind = beaufort(maxWind);
        boolean snow = snowMm > rainMm;
        String name = c.name(zh);
        List<Object[]> found = new ArrayList<>(); // type, zh, en, level, zh text, en text
        int gale = wind >= 12 ? 3 : wind >= 10 ? 2 : wind >= 8 ? 1 : wind >= 6 ? 0 : -1;
        found.add(new Object[]{"gale", "大风", "Gale", gale,
                "预计未来24小时内" + name + "将出现" + wind + "级大风，请注意防范，远离广告牌和临时搭建物。",
                "Winds of force " + wind + " are expected in " + name + " within 24 hours. Stay clear of billboards and temporary structures."});
        int wet = snow ? (s6 >= 15 ? 3 : s6 >= 10 ? 2 : s12 >= 6 ? 1 : s12 >= 4 ? 0 : -1)
                : (s3 >= 100 ? 3 : s3 >= 50 ? 2 : s6 >= 50 ? 1 : s12 >= 50 ? 0 : -1);
        long total = Math.round(snowMm + rainMm);
        found.add(snow ? new Object[]{"blizzard", "暴雪", "Blizzard", wet,
                "预计未来24小时内" + name + "降雪量可达" + total + "毫米，请注意道路结冰和交通安全。",
                "Up to " + total + " mm of snow is expected in " + name + " within 24 hours. Beware of icy roads."}
                : new Object[]{"rainstorm", "暴雨", "Rainstorm", wet,
                "预计未来24小时内" + name + "累计降雨量可达" + total + "毫米，请注意防范城市内涝和山洪。",
                "Up to " + total + " mm of rain is expected in " + name + " within 24 hours. Beware of urban flooding and flash floods."});
        int t = round(maxTemp);
        found.add(new Object[]{"heat", "高温", "Heat", t >= 40 ? 3 : t >= 37 ? 2 : t >= 35 ? 1 : -1,
                "预计未来24小时内" + name + "最高气温可达" + t + "℃，请注意防暑降温。",
                "Temperatures up to " + t + "°C are expected in " + name + " within 24 hours. Avoid the midday sun and drink plenty of water."});
        found.add(new Object[]{"haze", "霾", "Haze", maxAqi > 500 ? 3 : maxAqi > 300 ? 2 : maxAqi > 200 ? 1 : -1,
                "预计未来24小时内" + name + "空气质量指数可达" + maxAqi + "，请减少户外活动。",
                "The air quality index in " + name + " may reach " + maxAqi + " within 24 hours. Limit outdoor activity."});
        ZonedDateTime issued = local(floorLocal(now, 3 * H, off), off);
        String when = two(issued.getMonthValue()) + "-" + two(issued.getDayOfMonth()) + " " + two(issued.getHour()) + ":00";
        JSONArray list = new JSONArray();
        for (Object[] a : found) {
            int lv = (Integer) a[3];
            if (lv < 0) continue;
            String icon = base + "res/alert/" + a[0] + "_" + levels[lv][0] + ".png";
            list.add(obj("alertBgUrl", base + "res/alert/bg_" + levels[lv][0] + ".png", "alertIconUrl", icon, "alertImgUrl", icon,
                    "title", zh ? a[1] + levels[lv][1] + "预警" : levels[lv][2] + " " + a[2] + " Warning",
                    "subTitle", zh ? name + "气象台 " + when + "发布" : name + " Meteorological Office, issued " + when,
                    "content", a[zh ? 4 : 5], "areaId", c.id));
        }
        return obj("status", true, "desc", list.isEmpty() ? (zh ? "暂无预警" : "No alerts")
                : (zh ? list.size() + "条预警生效中" : list.size() + (list.size() == 1 ? " alert" : " alerts") + " in effect"), "alerts", list);
    }

    private static double window(double[] v, int n) {
        double best = 0;
        for (int i = 0; i + n <= v.length; i++) {
            double s = 0;
            for (int k = i; k < i + n; k++) s += v[k];
            best = Math.max(best, s);
        }
        return best;
    }

    /** A JSON object from name, value pairs, in order; null values are left out. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
