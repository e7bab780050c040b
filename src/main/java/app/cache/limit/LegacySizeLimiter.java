/*
 * Deprecated size check: a file is over the limit only when its length in bytes strictly exceeds
 * maxSize.
 */
package app.cache.limit;

import java.io.File;

@Deprecated
public class LegacySizeLimiter implements FileLimiter {
  private long maxSize;

  public LegacySizeLimiter(long maxSize) {
    this.maxSize = maxSize;
  }

  @Override public boolean isOverLimit(File file) {
    return file.length() > maxSize;
  }
}
