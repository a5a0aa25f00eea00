/*
 * Reads the currency label from resources and the server URL from the app's private "settings"
 * preferences.
 */
package co.brivedex.shoppingapp.utils.settings;

import android.content.Context;
import android.content.SharedPreferences;

import co.brivedex.digibest.R;

public class AppSettings {
    public static final String SERVER_URL = "server_url";
    private final Context context;
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getCurrency() {
        return context.getString(R.string.currency);
    }

    /**
     * The shop server's base URL, ending with '/'.
     */
    public String getServerUrl() {
        // Used when nothing is stored under SERVER_URL, pointing at a server on the device's own
        // loopback address.
        return preferences.getString(SERVER_URL, "http://127.0.0.1:8089/");
    }
}
