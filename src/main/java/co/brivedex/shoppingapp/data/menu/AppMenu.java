/*
 * Gson model of the menu response: a BaseResponse whose Results body holds the int under JSON key
 * "credit", which stays 0 when the key is absent.
 */
package co.brivedex.shoppingapp.data.menu;

import co.brivedex.shoppingapp.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app menu's data: the user's wallet credit.
 */
public class AppMenu extends BaseResponse<AppMenu.Results> {

    public static class Results {
        @SerializedName("credit")
        @Expose
        private int credit;

        public int getCredit() {
            return credit;
        }
    }
}
