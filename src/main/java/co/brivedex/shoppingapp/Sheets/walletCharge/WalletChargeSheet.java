/*
 * Asks for a whole-number amount in an EditText prefilled from the arguments and sends it to
 * chargeWallet as {"amount": n}. After the dialog shows, the OK button gets its own handler, so a
 * tap no longer closes the dialog by itself. While the request runs, charge disables the button
 * and turns it back on after a refused or failed request.
 */
package co.brivedex.shoppingapp.Sheets.walletCharge;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.data.menu.RefreshWalletEvent;
import co.brivedex.shoppingapp.utils.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Charges the wallet with the entered amount. The dialog stays open until the server accepts;
 * then RefreshWalletEvent(true) is posted so screens reload the balance.
 */
public class WalletChargeSheet extends DialogFragment {
    private static final String ARG_AMOUNT = "amount";

    @Inject
    ApiInterface apiInterface;

    /**
     * Values in the arguments Bundle survive recreation of the fragment; values passed to a
     * constructor would not.
     */
    public static WalletChargeSheet newInstance(String amount) {
        WalletChargeSheet sheet = new WalletChargeSheet();
        Bundle args = new Bundle();
        args.putString(ARG_AMOUNT, amount);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs here because onAttach comes before onCreateDialog, and charge needs
        // apiInterface.
        super.onAttach(context);
        ((App) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, a new empty Bundle is read, so the field starts blank.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        EditText edtAmount = new EditText(requireContext());
        edtAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The default of getString is also returned when the amount was stored as null.
        edtAmount.setText(args.getString(ARG_AMOUNT, ""));
        // Puts the cursor after the prefilled digits.
        edtAmount.setSelection(edtAmount.getText().length());

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.chargeWalletTitle)
                .setView(edtAmount)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // getButton returns the button only once the dialog is shown, so the handler is swapped in
        // onShow. Replacing the default click handling keeps the dialog open when OK is tapped.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> charge(edtAmount.getText().toString().trim(), v)));
        return dialog;
    }

    @SuppressLint("CheckResult")
    private void charge(String text, View button) {
        int amount;
        // An empty text or a number beyond int range, such as 3000000000, throws
        // NumberFormatException and only shows the enterAmount toast.
        try {
            amount = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.enterAmount));
            return;
        }
        button.setEnabled(false);
        apiInterface.chargeWallet(Collections.singletonMap("amount", amount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showToast(result.getUser_message() + "");
                    if (result.getSuccess() == Constants.YES) {
                        App.getRxBus().send(new RefreshWalletEvent(true));
                        // dismissAllowingStateLoss also works when the result arrives after the
                        // host has saved its state.
                        dismissAllowingStateLoss();
                    } else {
                        button.setEnabled(true);
                    }
                }, e -> {
                    showToast(App.getContext().getString(R.string.serverErorr));
                    button.setEnabled(true);
                });
    }

    private void showToast(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
