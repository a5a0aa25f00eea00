/*
 * Dialog that lists the payment types and posts the chosen one on the app-wide RxBus instead of
 * returning it, so any screen subscribed to the bus receives it. The wallet row shows the balance
 * passed in, formatted as a price with the currency. The current choice is matched by display
 * name, so a row shows as checked only when the caller passes exactly the localised string.
 */
package co.brivedex.shoppingapp.Sheets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.BaseModel.Markets;
import co.brivedex.shoppingapp.Models.BaseModel.PaymentMethod;
import co.brivedex.shoppingapp.utils.format.PriceFormat;

import java.util.Arrays;

/**
 * Offers the payment types 48 cash, 49 online, 50 wallet (with the balance) and 113 credit; the
 * choice is posted on the bus as a PaymentMethod.
 */
public class PaymentTypeSheet extends DialogFragment {
    private static final String ARG_SELECTED = "selected";
    private static final String ARG_BALANCE = "balance";
    /**
     * These codes are in the same order as names, so the tapped index which maps directly to its
     * type code.
     */
    private static final int[] TYPES = {48, 49, 50, 113};

    public static PaymentTypeSheet newInstance(String selectedName, int walletBalance, Markets market) {
        PaymentTypeSheet sheet = new PaymentTypeSheet();
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED, selectedName);
        args.putInt(ARG_BALANCE, walletBalance);
        sheet.setArguments(args);
        return sheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String[] names = {getString(R.string.cashPayment), getString(R.string.onlinePayment),
                getString(R.string.walletPayment), getString(R.string.payByCredit)};
        // labels is a copy, so only the wallet label gains the balance while names keeps the plain
        // wallet title that is matched and posted.
        String[] labels = names.clone();
        labels[2] = getString(R.string.walletWithBalance, names[2],
                PriceFormat.formatPrice(String.valueOf(args.getInt(ARG_BALANCE))), getString(R.string.currency));
        // indexOf returns -1 when no name matches, including when the selected name is null, which
        // leaves no row checked.
        int checked = Arrays.asList(names).indexOf(args.getString(ARG_SELECTED));

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.paymentTypeTitle)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    App.getRxBus().send(new PaymentMethod(names[which], TYPES[which]));
                    dismiss();
                })
                .create();
    }
}
