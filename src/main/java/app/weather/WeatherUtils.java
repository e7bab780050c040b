/*
 * An empty utility class whose private constructor prevents instances.
 */
package app.weather;

public final class WeatherUtils {

    private WeatherUtils() {}
}
