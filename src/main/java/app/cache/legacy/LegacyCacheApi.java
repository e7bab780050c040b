/*
 * Deprecated interface that extends CacheContract and declares no methods of its own.
 */
package app.cache.legacy;

import app.cache.core.CacheContract;

@Deprecated
public interface LegacyCacheApi extends CacheContract {
}
