/*
 * Parceler model of a market: its identity, images, address, working hours, score, customer
 * discount and favourite flag, with the opening times in the nested WorkHour.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Markets {
    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("cover")
    @Expose
    String cover;

    @SerializedName("icon")
    @Expose
    String icon;

    @SerializedName("address")
    @Expose
    String address;

    /**
     * have_delivery and is_favorite stay as the server's int values. This class never changes
     * is_favorite; a toggle's new state arrives in MarketFavResult instead.
     */
    @SerializedName("have_delivery")
    @Expose
    int have_delivery;

    @SerializedName("work_hour")
    @Expose
    WorkHour work_hour;

    @SerializedName("score")
    @Expose
    int score;

    /**
     * Like the price fields this is a string, so it must be parsed before any arithmetic.
     */
    @SerializedName("customer_discount_percent")
    @Expose
    String customer_discount_percent;

    @SerializedName("is_favorite")
    @Expose
    int is_favorite;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public String getAddress() {
        return address;
    }

    public int getHave_delivery() {
        return have_delivery;
    }

    public WorkHour getWork_hour() {
        return work_hour;
    }

    public int getScore() {
        return score;
    }

    public String getCustomer_discount_percent() {
        return customer_discount_percent;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    /**
     * This class is static and marked Parcel itself, because Parceler can only carry nested models
     * that it knows how to parcel.
     */
    @Parcel
    public static class WorkHour {
        @SerializedName("from")
        @Expose
        String from;

        @SerializedName("to")
        @Expose
        String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}
