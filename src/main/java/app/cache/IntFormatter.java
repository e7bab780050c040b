/*
 * Gives the base-10 text of an int, e.g. -42 becomes "-42".
 */
package app.cache;

/**
 * Writes a key serial number as its decimal string.
 */
public final class IntFormatter {
  private IntFormatter() {
  }

  public static String format(int value) {
    return Integer.toString(value);
  }
}
