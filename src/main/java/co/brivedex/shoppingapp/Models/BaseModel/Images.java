/*
 * Parceler model of one product image, holding its id and path string exactly as sent in the JSON.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Images {
    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("path")
    @Expose
    String path;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
