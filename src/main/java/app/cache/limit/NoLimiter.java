/*
 * Limiter that never reports any file as over the limit.
 */
package app.cache.limit;

import java.io.File;

public class NoLimiter implements FileLimiter {
  @Override public boolean isOverLimit(File file) {
    return false;
  }
}
