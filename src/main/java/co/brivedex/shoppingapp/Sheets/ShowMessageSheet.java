/*
 * Message dialog whose single button reports to a listener, which is either the one given to
 * newInstance or, failing that, the host activity if it implements OnConfirmListener. The listener
 * is not stored in the arguments, so after the fragment is recreated only the activity fallback
 * can supply it again.
 */
package co.brivedex.shoppingapp.Sheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a message (HTML) with one button that confirms to the listener.
 */
public class ShowMessageSheet extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_BUTTON = "button";

    private OnConfirmListener listener;

    public static ShowMessageSheet newInstance(String message, String buttonText, OnConfirmListener listener) {
        ShowMessageSheet sheet = new ShowMessageSheet();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, buttonText);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // listener is checked first so that one passed to newInstance takes priority over the
        // activity.
        if (listener == null && context instanceof OnConfirmListener) {
            listener = (OnConfirmListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setMessage(Html.fromHtml(args.getString(ARG_MESSAGE, "")))
                .setPositiveButton(args.getString(ARG_BUTTON), (dialog, which) -> {
                    if (listener != null) {
                        listener.onPaymentConfirmed();
                    }
                    dismiss();
                })
                .create();
    }

    /**
     * Despite the method's name, it is called on any tap of the one button, whatever the message
     * is about.
     */
    public interface OnConfirmListener {
        void onPaymentConfirmed();
    }
}
