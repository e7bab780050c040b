/*
 * Builds the key from the serial number alone through IntFormatter and ignores the timestamp.
 */
package app.cache.naming;

import app.cache.IntFormatter;

public class IntKeyNamer implements KeyNamer {
  @Override public String generateKey(int keySerialNumber, long timestamp) {
    return IntFormatter.format(keySerialNumber);
  }

  @Override public boolean isDateBased() {
    return false;
  }
}
