/*
 * Checks three cache rules against a real file in the Robolectric cache directory.
 * SizeAndCountLimiter is checked for its byte limit and backup names, MaxAgeExpiryPolicy for its
 * age check based on the file's modified time, and DateKeyNamer for its day key in the JVM's
 * default time zone.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cache.expiry.MaxAgeExpiryPolicy;
import app.cache.limit.SizeAndCountLimiter;
import app.cache.naming.DateKeyNamer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;

/**
 * 缓存文件的命名、大小上限和过期规则
 */
@RunWith(RobolectricTestRunner.class)
public class CacheRulesTest {

    @Test
    public void limitsAndExpiryFollowTheirBounds() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File file = new File(dir, "cache_rules.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        // The file holds exactly 10 bytes, so a limit of 10 is not exceeded and a limit of 9 is; a
        // size equal to the limit counts as within it.
        assertFalse(new SizeAndCountLimiter(10, 3).isOverLimit(file));
        assertTrue(new SizeAndCountLimiter(9, 3).isOverLimit(file));
        // Backup names append ".bak." and the index to the original file name, so index 2 gives
        // "cache_rules.bin.bak.2".
        assertEquals("cache_rules.bin.bak.2", new SizeAndCountLimiter(10, 3).buildBackupName(file.getName(), 2));

        // Backdating by 90 seconds makes the file older than a 60 000 ms max age but younger than
        // a 120 000 ms one.
        file.setLastModified(System.currentTimeMillis() - 90_000);
        assertTrue(new MaxAgeExpiryPolicy(60_000).isExpired(file));
        assertFalse(new MaxAgeExpiryPolicy(120_000).isExpired(file));
        // A file that does not exist is expected to count as expired.
        assertTrue(new MaxAgeExpiryPolicy(60_000).isExpired(new File(dir, "missing.bin")));
    }

    @Test
    public void dateKeysFollowTheDefaultZone() {
        // The default zone is JVM-wide, so it is restored in finally; otherwise later tests would
        // run with UTC or Shanghai as their zone.
        TimeZone saved = TimeZone.getDefault();
        try {
            DateKeyNamer namer = new DateKeyNamer();
            long instant = 1_700_000_000_000L; // 2023-11-14 22:13 UTC
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2023-11-14", namer.generateKey(0, instant));
            // Shanghai is eight hours ahead of UTC, so 22:13 UTC crosses midnight there and the
            // same instant yields the next day's key.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            assertEquals("2023-11-15", namer.generateKey(0, instant));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
