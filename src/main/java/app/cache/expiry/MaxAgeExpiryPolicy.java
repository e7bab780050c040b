/*
 * Treats a file as expired once its age since its last modification strictly exceeds maxAgeMillis.
 */
package app.cache.expiry;

import java.io.File;

public class MaxAgeExpiryPolicy implements ExpiryPolicy {
  private long maxAgeMillis;

  public MaxAgeExpiryPolicy(long maxAgeMillis) {
    this.maxAgeMillis = maxAgeMillis;
  }

  @Override public boolean isExpired(File file) {
    // A missing file reports lastModified 0, so its age is the current time and it reads as
    // expired.
    return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
  }
}
