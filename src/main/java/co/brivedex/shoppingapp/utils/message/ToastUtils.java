/*
 * Shows text as a short toast in the given context.
 */
package co.brivedex.shoppingapp.utils.message;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, View view, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
