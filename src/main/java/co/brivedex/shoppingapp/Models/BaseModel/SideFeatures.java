/*
 * Models one side feature as Gson reads it: a title and a list of single-string values.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SideFeatures {


    @SerializedName("feature_title")
    @Expose
    private String feature_title;

    @SerializedName("feature_values")
    @Expose
    private List<Feature_values> feature_values;


    public String getFeature_title() {
        return feature_title;
    }

    /**
     * The accessors end in Feature_value while the field and JSON key are feature_values; the
     * parcel wrapper calls these accessor names.
     */
    public List<Feature_values> getFeature_value() {
        return feature_values;
    }

    public void setFeature_title(String feature_title) {
        this.feature_title = feature_title;
    }

    public void setFeature_value(List<Feature_values> feature_values) {
        this.feature_values = feature_values;
    }

    /**
     * Static, so the parcel reader can create it with new Feature_values() and no enclosing
     * SideFeatures.
     */
    public static class Feature_values {

        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
