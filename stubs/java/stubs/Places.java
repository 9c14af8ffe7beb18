/*
 * Stand-in for the app's server (WBS), for local runs and tests: the places it knows (cities.csv), the
 * address ranges of its IP lookup (ip-ranges.csv), name search and nearest-city lookup.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Places {

    static final class City {
        int id, adCode, elev, rainDays;
        String nameZh, nameEn, adminZh, adminEn, countryZh, countryEn;
        double lat, lon, jan, jul, pm25;
        ZoneId tz;

        String name(boolean zh) { return zh ? nameZh : nameEn; }

        /** "杭州市, 浙江省, 中国" / "Hangzhou, Zhejiang, China"; the admin area is left out where it is the city. */
        String fullName(boolean zh) {
            String admin = zh ? adminZh : adminEn, name = name(zh);
            return name + (admin.equals(name) ? "" : ", " + admin) + ", " + (zh ? countryZh : countryEn);
        }

        int tzShift(long now) { return tz.getRules().getOffset(Instant.ofEpochMilli(now)).getTotalSeconds(); }
    }

    static final List<City> CITIES = new ArrayList<>();
    private static final List<long[]> RANGES = new ArrayList<>(); // {first, last, cityId}

    static {
        for (String[] f : csv("cities.csv")) {
            City c = new City();
            c.id = Integer.parseInt(f[0]);
            c.adCode = Integer.parseInt(f[1]);
            c.nameZh = f[2]; c.nameEn = f[3]; c.adminZh = f[4]; c.adminEn = f[5]; c.countryZh = f[6]; c.countryEn = f[7];
            c.lat = Double.parseDouble(f[8]);
            c.lon = Double.parseDouble(f[9]);
            c.elev = Integer.parseInt(f[10]);
            c.tz = ZoneId.of(f[11]);
            c.jan = Double.parseDouble(f[12]);
            c.jul = Double.parseDouble(f[13]);
            c.rainDays = Integer.parseInt(f[14]);
            c.pm25 = Double.parseDouble(f[15]);
            CITIES.add(c);
        }
        for (String[] f : csv("ip-ranges.csv")) {
            String[] cidr = f[0].split("/");
            long base = ipv4(cidr[0]), size = 1L << (32 - Integer.parseInt(cidr[1]));
            RANGES.add(new long[]{base & -size, (base & -size) + size - 1, Long.parseLong(f[1])});
        }
    }

    private static List<String[]> csv(String name) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("/stubs/" + name), StandardCharsets.UTF_8))) {
            r.readLine(); // the header, after the comment lines
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#") && !line.startsWith("id,")) rows.add(line.split(","));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    /** The address as a number, or -1 when it is no IPv4 address. */
    static long ipv4(String ip) {
        String[] p = ip.trim().split("\\.");
        if (p.length != 4) return -1;
        long v = 0;
        for (String s : p) {
            if (!s.matches("\\d{1,3}") || Integer.parseInt(s) > 255) return -1;
            v = v << 8 | Integer.parseInt(s);
        }
        return v;
    }

    static City byIp(String ip) {
        long v = ipv4(ip);
        for (long[] r : RANGES) if (v >= r[0] && v <= r[1]) return byId((int) r[2]);
        return null;
    }

    static City byId(int id) {
        for (City c : CITIES) if (c.id == id) return c;
        return null;
    }

    /** The city of an administrative code: the same code, else the same city (first 4 digits), else the same province. */
    static City byAdCode(int adCode) {
        for (int div : new int[]{1, 100, 10000}) {
            for (City c : CITIES) if (c.adCode > 0 && c.adCode / div == adCode / div) return c;
        }
        return null;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static City nearest(double lat, double lon) {
        return CITIES.stream().min(Comparator.comparingDouble(c -> distanceKm(lat, lon, c.lat, c.lon))).orElseThrow();
    }

    /** Cities whose names, admin areas or countries hold the hint; name matches first, prefix matches before others. */
    static List<City> search(String hint, int max) {
        String h = hint.trim().toLowerCase(Locale.ROOT);
        List<City> res = new ArrayList<>();
        for (int rank = 0; rank < 3; rank++) {
            for (City c : CITIES) {
                if (res.contains(c)) continue;
                String zh = c.nameZh.toLowerCase(Locale.ROOT), en = c.nameEn.toLowerCase(Locale.ROOT);
                boolean hit = switch (rank) {
                    case 0 -> zh.startsWith(h) || en.startsWith(h);
                    case 1 -> zh.contains(h) || en.contains(h);
                    default -> (c.adminZh + "," + c.adminEn + "," + c.countryZh + "," + c.countryEn)
                            .toLowerCase(Locale.ROOT).contains(h);
                };
                if (hit && res.size() < max) res.add(c);
            }
        }
        return res;
    }

    /** The LocationDO fields of a place (app: data/wbs/res/LocationDO, notes/weather.md section 5). */
    static JSONObject location(City c, int type, double lat, double lon, boolean zh, long now) {
        JSONObject o = new JSONObject(true);
        o.put("type", type);
        o.put("latitude", coord(lat));
        o.put("longitude", coord(lon));
        if (c.adCode > 0) o.put("adCode", c.adCode);
        o.put("tzShift", c.tzShift(now));
        o.put("country", zh ? c.countryZh : c.countryEn);
        o.put("province", zh ? c.adminZh : c.adminEn);
        o.put("china", "China".equals(c.countryEn));
        o.put("chinaMainland", c.adCode > 100000 && c.adCode < 700000);
        o.put("coarseDesc", c.name(zh));
        o.put("fineDesc", fineDesc(c, lat, lon, zh));
        return o;
    }

    static String coord(double v) { return String.format(Locale.ROOT, "%.6f", v); }

    /** Where the point lies from the city centre: "杭州市中心东北方向3.2公里" / "3.2 km NE of central Hangzhou". */
    static String fineDesc(City c, double lat, double lon, boolean zh) {
        double km = distanceKm(c.lat, c.lon, lat, lon);
        String admin = zh ? (c.adminZh.equals(c.nameZh) ? "" : c.adminZh) : (c.adminEn.equals(c.nameEn) ? "" : ", " + c.adminEn);
        if (km < 1) return zh ? admin + c.nameZh + "中心" : "Central " + c.nameEn + admin;
        double bearing = Math.toDegrees(Math.atan2(Math.toRadians(lon - c.lon) * Math.cos(Math.toRadians(c.lat)),
                Math.toRadians(lat - c.lat)));
        int dir = (int) Math.round((bearing + 360) % 360 / 45) % 8;
        String dist = km < 100 ? String.format(Locale.ROOT, "%.1f", km) : String.valueOf(Math.round(km));
        return zh ? c.nameZh + "中心" + Weather.DIRS_ZH[dir] + "方向" + dist + "公里"
                : dist + " km " + Weather.DIRS_EN[dir] + " of central " + c.nameEn + admin;
    }
}
