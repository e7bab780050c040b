/*
 * Checks mainland mobile numbers and 15- and 18-digit ID numbers with regular expressions. ID
 * numbers then need a birth date that passes a strict parse, and 18-digit numbers also need a
 * matching check character from a weighted digit sum.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 手机号与身份证号校验
 */
public final class ValidateUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern OLD_ID_CARD = Pattern.compile("^\\d{15}$");
    /**
     * Weight for each of the first 17 digits, indexed by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11 to give the expected final character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidateUtils() {
    }

    /**
     * 中国大陆 11 位手机号
     */
    public static boolean isValidMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 18 位身份证号：出生日期有效且校验位正确
     */
    public static boolean isValidIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        // Characters 6 to 13 hold the birth date; the strict parse rejects values such as month
        // 13.
        if (!isValidDate(idCard.substring(6, 14), "yyyyMMdd")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 100 gives 100 % 11 = 1, so the last character must be '0'. A
        // lowercase x is upper-cased before the comparison.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * 15 位（一代）身份证号：出生日期 yyMMdd 有效
     */
    public static boolean isValidOldIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || !OLD_ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        // Only a six-digit yyMMdd date is stored, so the century is fixed at 19 before the strict
        // parse.
        return isValidDate("19" + idCard.substring(6, 12), "yyyyMMdd");
    }

    private static boolean isValidDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Without this, out-of-range fields would roll over into another valid date instead of
        // failing.
        format.setLenient(false);
        try {
            return format.parse(date) != null;
        } catch (ParseException e) {
            return false;
        }
    }
}
