package app.cache.core;

/**
 * Base of the cache classes; the legacy cache adds nothing to it.
 */
public class CacheBase implements CacheContract {
}
