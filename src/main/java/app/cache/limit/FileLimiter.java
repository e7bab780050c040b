/*
 * Contract that decides whether a single file exceeds some limit.
 */
package app.cache.limit;

import java.io.File;

public interface FileLimiter {
  boolean isOverLimit(File file);
}
