/*
 * Exposes one shared instance through INSTANCE, and the private constructor keeps any other
 * instance from being created.
 */
package top.cyvatia.weather.repository.locate;

public final class WeatherApiLimit {

  public static final WeatherApiLimit INSTANCE = new WeatherApiLimit();

  private WeatherApiLimit() {}

  // No-op.
  public final void canRequestWeather() {

  }

  // No-op.
  public final void markRequestWeather() {

  }
}
