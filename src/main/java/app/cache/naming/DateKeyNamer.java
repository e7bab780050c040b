/*
 * Turns a timestamp into a yyyy-MM-dd key in the default time zone and ignores the serial number,
 * so every timestamp within one local day yields the same key.
 */
package app.cache.naming;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateKeyNamer implements KeyNamer {
  public ThreadLocal<SimpleDateFormat> formatter = new ThreadLocal<SimpleDateFormat>() {
    @Override public SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
  };

  @Override public String generateKey(int keySerialNumber, long timestamp) {
    SimpleDateFormat f = formatter.get();
    // Runs on each call, so a change to the default time zone after first use still takes effect.
    f.setTimeZone(TimeZone.getDefault());
    return f.format(new Date(timestamp));
  }

  @Override public boolean isDateBased() {
    return true;
  }
}
