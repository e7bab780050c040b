/*
 * Contract for turning a serial number and a timestamp into a cache key.
 */
package app.cache.naming;

public interface KeyNamer {
  boolean isDateBased();

  String generateKey(int keySerialNumber, long timestamp);
}
