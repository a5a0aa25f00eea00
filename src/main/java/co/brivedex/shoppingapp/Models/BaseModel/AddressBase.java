/*
 * Gson model of one saved address, plus a selected flag that exists only on the device.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved address; delivery_cost is -1 where the shop does not deliver and 0 where it is free.
 */
public class AddressBase {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("is_default")
    @Expose
    private int is_default;

    @SerializedName("delivery_cost")
    @Expose
    private int delivery_cost;

    /**
     * Being transient, this field is neither read nor written by Gson, so it is false after every
     * parse.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getDelivery_cost() {
        return delivery_cost;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
