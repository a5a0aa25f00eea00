/*
 * Turns a basket row's feature list into a JSON string with Gson and back, so that BasketDao_Impl
 * can keep it in the TEXT column feautersBundle.
 */
package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import co.brivedex.shoppingapp.Models.BaseModel.SelectedFeatures;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SelectedFeaturesConverter {
    public String toJson(List<SelectedFeatures> values) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<SideFeatures>>() {
        }.getType();
        return gson.toJson(values, type);
    }

    /**
     * The TypeToken keeps the full generic type, so Gson builds SelectedFeatures elements rather
     * than generic maps.
     */
    public List<SelectedFeatures> fromJson(String jsonValues) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<SelectedFeatures>>() {
        }.getType();
        return gson.fromJson(jsonValues, type);
    }
}
