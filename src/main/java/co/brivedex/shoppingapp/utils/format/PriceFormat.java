/*
 * Static helpers for showing prices and counts, opening dialog fragments and opening links.
 */
package co.brivedex.shoppingapp.utils.format;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormat {

    /**
     * Groups the digits of a number given as text, e.g. "25000.0" gives "25,000".
     */
    public static String formatPrice(String price) {
        // DecimalFormat uses the default locale's separators and keeps up to two decimals, so
        // "1234.567" gives "1,234.57" in an English locale. Text that is not a number makes
        // BigDecimal throw NumberFormatException.
        return new DecimalFormat("#,##0.##").format(new BigDecimal(price));
    }

    /**
     * A count without a trailing ".0", e.g. 2.0 gives "2" and 2.5 gives "2.5".
     */
    public static String formatCount(double count) {
        // toPlainString avoids exponent form: 10.0 strips to 1E+1 but prints as "10".
        return BigDecimal.valueOf(count).stripTrailingZeros().toPlainString();
    }

    public static void showSheet(AppCompatActivity activity, DialogFragment sheet) {
        sheet.show(activity.getSupportFragmentManager(), sheet.getClass().getSimpleName());
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
