/*
 * Carries one chosen product for Gson: its id, a quantity held as a double so fractional amounts
 * fit, and the list of feature choices made for it.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSelection {
    @SerializedName("count")
    @Expose
    private double count;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("feautersBundle")
    @Expose
    List<SelectedFeatures> featuresBundle;

    public ProductSelection(int id, double count, List<SelectedFeatures> featuresBundle) {
        this.id = id;
        this.count = count;
        this.featuresBundle = featuresBundle;
    }

    public double getCount() {
        return count;
    }

    public List<SelectedFeatures> getFeaturesBundle() {
        return featuresBundle;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductSelection)) {
            return false;
        }
        // Only the id decides equality, so selections with id 12 and counts 1.0 and 3.5 are equal;
        // hashCode returns that same id to stay consistent.
        return ((ProductSelection) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
