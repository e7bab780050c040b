/*
 * Contract that decides whether a cached file has expired.
 */
package app.cache.expiry;

import java.io.File;

public interface ExpiryPolicy {
  boolean isExpired(File file);
}
