/*
 * A file is over the limit only when its length strictly exceeds maxSize. maxCount is only stored
 * and returned, and backup names come from the parent's key.bak.index pattern.
 */
package app.cache.limit;

import java.io.File;

public class SizeAndCountLimiter extends AbstractBackupNamer {
  private long maxSize;
  private int maxCount;

  public SizeAndCountLimiter(long maxSize, int maxCount) {
    this.maxSize = maxSize;
    this.maxCount = maxCount;
  }

  @Override public boolean isOverLimit(File file) {
    return file.length() > maxSize;
  }

  @Override public int getMaxCount() {
    return maxCount;
  }
}
