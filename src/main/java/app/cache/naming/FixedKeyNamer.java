/*
 * Returns the constructor-given name for every call, ignoring both the serial number and the
 * timestamp, and reports itself as not date based.
 */
package app.cache.naming;

public class FixedKeyNamer implements KeyNamer {
  private final String fixedName;

  public FixedKeyNamer(String fixedName) {
    this.fixedName = fixedName;
  }

  @Override public String generateKey(int keySerialNumber, long timestamp) {
    return fixedName;
  }

  @Override public boolean isDateBased() {
    return false;
  }
}
