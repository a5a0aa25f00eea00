package co.brivedex.shoppingapp.Models.BaseModel;

/**
 * A payment type the user picked: 48 cash, 49 online, 50 wallet, 113 credit.
 */
public class PaymentMethod {
    /**
     * title must equal one of PaymentTypeSheet's names, because reopening the sheet finds the
     * checked row by that text.
     */
    private final String title;
    private final int type;

    public PaymentMethod(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
