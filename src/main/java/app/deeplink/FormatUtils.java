/*
 * Formats names, counts, prices and compact numbers for display and parses digit strings with a
 * fallback; number grouping and name order follow the default locale.
 */
package app.deeplink;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

    /**
     * いずれかがnullの場合はもう一方だけを返すようにしている
     */
    public static String joinNames(String lastName, String firstName) {
        // When both names are null this check returns null.
        if (lastName == null) {
            return firstName;
        }
        if (firstName == null) {
            return lastName;
        }
        final Locale defaultLocale = Locale.getDefault();
        // Only the locales ja_JP and ja select first name then last name; any other locale,
        // including ja with another country, puts the last name first.
        if (defaultLocale.equals(Locale.JAPAN) || defaultLocale.equals(Locale.JAPANESE)) {
            return firstName + " " + lastName;
        } else {
            return lastName + " " + firstName;
        }
    }

    public static String formatInt(int number) {
        return NumberFormat.getNumberInstance().format(number);
    }

    public static String formatLong(long number) {
        return NumberFormat.getNumberInstance().format(number);
    }

    @NonNull
    public static String formatCount(@NonNull Context context, int count) {
        return context.getString(R.string.count, FormatUtils.formatInt(count));
    }

    /**
     * Returns the fallback for null, empty, non-numeric or out-of-int-range input; " 5" also
     * fails, as Integer.valueOf does not trim.
     */
    public static int parseIntOr(String digitString, int errorDigits) {
        int digits = errorDigits;
        if (!TextUtils.isEmpty(digitString)) {
            try {
                digits = Integer.valueOf(digitString);
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }
        return digits;
    }

    public static long parseLongOr(String digitString, long errorDigits) {
        long digits = errorDigits;
        if (!TextUtils.isEmpty(digitString)) {
            try {
                digits = Long.valueOf(digitString);
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }
        return digits;
    }

    @NonNull
    public static String formatPrice(@NonNull Context context, int price) {
        return context.getString(R.string.price, FormatUtils.formatInt(price));
    }

    public static String formatCompactInt(int number) {
        return formatCompact(number);
    }

    /**
     * Negative input gives "0", below 1000 the digits stay as they are, and four digits get one
     * comma, so 1234 gives "1,234"; from 10000 up the value is shown in 万 units.
     */
    public static String formatCompact(long number) {
        String result;
        if (number < 0) {
            result = String.valueOf(0);
        } else {
            result = String.valueOf(number);
            if (number < 1000) {
                // 3桁まではそのまま
            } else if (number < 10000) {
                // 4桁の場合
                result = result.substring(0, 1) + "," + result.substring(1);
            } else {
                double a = (double) number;
                // For 12345, moving the point four places gives 1.2345 and ceiling rounding to one
                // decimal gives 1.3, so the result is "1.3万"; 10000 gives "1.0万".
                BigDecimal b = new BigDecimal( a ).movePointLeft(4);
                result = b.setScale(1, BigDecimal.ROUND_CEILING) + "万";
            }
        }
        return result;
    }

    public static int compareStrings(String str1, String str2) {
        if (TextUtils.isEmpty(str1)) {
            if (TextUtils.isEmpty(str2)) {
                return 0;
            } else {
                return -1;
            }
        } else {
            if (TextUtils.isEmpty(str2)) {
                return 1;
            } else {
                if (str1.equals(str2)) {
                    return 0;
                }
                return 1;
            }
        }
    }

    public static String trimFullWidth(String text) {
        if (text != null) {
            return text.replaceAll("　", " ").trim();
        }
        return null;
    }
}
