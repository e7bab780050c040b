/*
 * Policy under which no file ever counts as expired.
 */
package app.cache.expiry;

import java.io.File;

public class NeverExpiryPolicy implements ExpiryPolicy {
  @Override public boolean isExpired(File file) {
    return false;
  }
}
