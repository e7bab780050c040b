package app.cache.core;

/**
 * Contract shared by the cache classes; the legacy API declares nothing beyond it.
 */
public interface CacheContract {
}
