/*
 * Shows the bank names from R.array.banks as a tap list. The tapped name goes to
 * OnBankSelectedListener.submitOrder and the dialog closes. The listener comes from the
 * constructor or, failing that, from the host context.
 */
package co.brivedex.shoppingapp.Sheets.selectBank;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.brivedex.digibest.R;

/**
 * Lists the banks for an online payment; the chosen one goes to the listener's submitOrder.
 */
public class SelectBankSheet extends DialogFragment {
    private OnBankSelectedListener listener;

    public SelectBankSheet() {
    }

    public SelectBankSheet(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment rebuilt by the system goes through the empty constructor, so its listener is
        // null; a host context that implements the interface then takes its place. A listener that
        // is already set is kept.
        if (listener == null && context instanceof OnBankSelectedListener) {
            listener = (OnBankSelectedListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] banks = getResources().getStringArray(R.array.banks);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.selectBankTitle)
                .setItems(banks, (dialog, which) -> {
                    if (listener != null) {
                        listener.submitOrder(banks[which]);
                    }
                    dismiss();
                })
                .create();
    }

    public interface OnBankSelectedListener {
        void submitOrder(String bank);
    }
}
