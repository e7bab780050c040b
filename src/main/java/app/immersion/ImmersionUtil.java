/*
 * Holds no members, and its private constructor prevents any instance.
 */
package app.immersion;

public final class ImmersionUtil {
    private ImmersionUtil() {
        //no instance
    }
}
