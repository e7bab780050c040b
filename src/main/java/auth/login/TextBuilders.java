/*
 * Starts a StringBuilder with one value for chained appends.
 */
package auth.login;

public class TextBuilders {
    public static StringBuilder builderOf(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }
}
