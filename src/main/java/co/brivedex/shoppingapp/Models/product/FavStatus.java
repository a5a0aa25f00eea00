package co.brivedex.shoppingapp.Models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A favourite's state after a toggle: 1 on, 0 off.
 */
public class FavStatus {
    /**
     * Show this value rather than flipping the state locally, so the screen follows the server.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }
}
