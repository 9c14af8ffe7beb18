package top.cyvatia.weather.data.wbs.req;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import top.cyvatia.weather.data.model.LocationWeatherDO;
import top.cyvatia.weather.data.wbs.res.RealTimeWeatherDTO;
import top.cyvatia.weather.data.wbs.res.WeatherDTO;

public final class PostPreparePicReqKt {
    /**
     * Returns null unless the current weather has a skycon, a skycon description, and a
     * temperature that parses as an Int.
     */
    public static final SimpleWeatherInfo convertToSimpleWeatherInfo(LocationWeatherDO locationWeatherDO) {
        Integer temperature;
        Intrinsics.checkNotNullParameter(locationWeatherDO, "<this>");
        WeatherDTO weather = locationWeatherDO.getWeather();
        String temperatureText = null;
        // getWeather() and getNow() are read again for each field, and each read is null-checked
        // on its own.
        RealTimeWeatherDTO now = weather == null ? null : weather.getNow();
        String skycon = now == null ? null : now.getSkycon();
        if (skycon == null) return null;

        WeatherDTO weather2 = locationWeatherDO.getWeather();
        RealTimeWeatherDTO now2 = weather2 == null ? null : weather2.getNow();
        String skyconDesc = now2 == null ? null : now2.getSkyconDesc();
        if (skyconDesc == null) return null;

        WeatherDTO weather3 = locationWeatherDO.getWeather();
        RealTimeWeatherDTO now3 = weather3 == null ? null : weather3.getNow();
        if (now3 != null) temperatureText = now3.getTemperature();

        if (temperatureText == null) {
            temperature = null;
        } else {
            temperature = StringsKt.toIntOrNull(temperatureText);
        }
        // A temperature text that does not parse as an Int also drops the whole result.
        if (temperature == null) return null;
        return new SimpleWeatherInfo(skycon, temperature.intValue(), skyconDesc);
    }
}
