/*
 * Adds a backup-name builder and a maximum count to the FileLimiter check.
 */
package app.cache.limit;

public interface CountLimitedNamer extends FileLimiter {
  int UNLIMITED = 0;

  String buildBackupName(String key, int index);

  int getMaxCount();
}
