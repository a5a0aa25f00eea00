/*
 * Body of orderPayment, carrying a payment type code and a note. A null note is left out of the
 * JSON, since default Gson skips null fields.
 */
package co.brivedex.shoppingapp.Models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPaymentRequest {
    @SerializedName("type")
    @Expose
    private final int type;

    @SerializedName("note")
    @Expose
    private final String note;

    public OrderPaymentRequest(int type, String note) {
        this.type = type;
        this.note = note;
    }
}
