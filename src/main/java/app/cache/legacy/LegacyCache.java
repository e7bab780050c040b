/*
 * Deprecated subclass of CacheBase that adds no members of its own.
 */
package app.cache.legacy;

import app.cache.core.CacheBase;

@Deprecated
public class LegacyCache extends CacheBase {
}
