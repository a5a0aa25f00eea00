package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One feature value the user picked for a product.
 */
@Parcel
public class SelectedFeatures {
    /**
     * There are no accessors; Gson and Parceler fill and read the fields directly.
     */
    @SerializedName("feature_title")
    @Expose
    String feature_title;

    @SerializedName("value")
    @Expose
    String value;
}
