package top.cyvatia.weather;

/**
 * Build constants of the app (written by hand: there is no Android Gradle plugin to generate it).
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "1.0";

  private BuildConfig() {
  }
}
