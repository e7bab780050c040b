/*
 * Backup names append .bak. and the index, so key cache with index 2 gives cache.bak.2.
 */
package app.cache.limit;

public abstract class AbstractBackupNamer implements CountLimitedNamer {
  @Override public String buildBackupName(String key, int index) {
    return key + ".bak." + index;
  }
}
