/*
 * Starts screens by class, optionally with id and text extras and optionally finishing the caller,
 * and opens images in an external viewer.
 */
package co.brivedex.shoppingapp.utils.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.brivedex.shoppingapp.Models.BaseModel.Images;

import java.util.List;

public class NavigationUtils {

    public static void openActivity(Activity activity, Class<?> screen, boolean finish) {
        activity.startActivity(new Intent(activity, screen));
        if (finish) activity.finish();
    }

    public static void openActivityWithId(Activity activity, Class<?> screen, boolean finish, int id, String text) {
        // The extras use the keys "int" and "string", and the target screen reads them by those
        // keys. MainActivity, for example, reads "int" to choose the cart page.
        activity.startActivity(new Intent(activity, screen).putExtra("int", id).putExtra("string", text));
        if (finish) activity.finish();
    }

    /**
     * Opens the tapped image of a product's gallery in an image viewer.
     */
    public static void openImageGallery(Activity activity, View view, List<Images> images, String path, int position) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(path), "image/*"));
    }
}
