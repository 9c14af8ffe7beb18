/*
 * Declares an empty marker interface; implementers need supply no methods.
 */
package top.cyvatia.weather.base.util;

public interface BaseDelegate {

}
