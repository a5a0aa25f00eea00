package co.brivedex.shoppingapp.Sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.brivedex.shoppingapp.utils.constants.Constants;

import java.math.BigDecimal;

/**
 * Asks for a product count. The field starts with the current count; OK hands the text to the
 * listener and closes, unless the field is empty (or not a number), in which case the dialog stays
 * open.
 */
public class EnterCountSheet extends DialogFragment {

    public interface OnCountEnteredListener {
        void onCountEntered(String count);
    }

    private static final String ARG_COUNT = "count";
    private static final String ARG_UNIT = "unit";
    private static final String ARG_DECIMAL = "decimal";

    /**
     * The listener is not kept in the arguments, so after the fragment is recreated (e.g. on
     * rotation) it is null and OK just closes the sheet.
     */
    private OnCountEnteredListener listener;

    /**
     * The count is shown exactly as passed, and decimal is compared with Constants.YES to decide
     * whether fractions may be typed.
     */
    public static EnterCountSheet newInstance(String count, String unit, int decimal, OnCountEnteredListener listener) {
        EnterCountSheet sheet = new EnterCountSheet();
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putString(ARG_UNIT, unit);
        args.putInt(ARG_DECIMAL, decimal);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the defaults apply: empty text, no unit, whole numbers only.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String unit = args.getString(ARG_UNIT, "");

        EditText edtCount = new EditText(requireContext());
        // decimal 1: fractional counts such as 1.5 are allowed; otherwise whole numbers only.
        edtCount.setInputType(args.getInt(ARG_DECIMAL) == Constants.YES
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER);
        edtCount.setText(args.getString(ARG_COUNT, ""));
        // The cursor goes to the end, so typing extends the current count.
        edtCount.setSelection(edtCount.getText().length());
        edtCount.setHint(unit);

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(unit)
                .setView(edtCount)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // The OK button is wired after the dialog is shown, so a refused entry does not close it.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = edtCount.getText().toString().trim();
            if (!isNumber(text)) {
                // A refused entry keeps the dialog open and puts focus back on the field.
                edtCount.requestFocus();
                return;
            }
            if (listener != null) {
                // The listener gets the trimmed text rather than a parsed number, so "1.50" stays
                // "1.50".
                listener.onCountEntered(text);
            }
            dismiss();
        }));
        return dialog;
    }

    private static boolean isNumber(String text) {
        // Empty text is refused up front instead of through the exception.
        if (text.isEmpty()) return false;
        try {
            // BigDecimal also accepts forms like "1e3" and "-2", so they pass if they get into the
            // field, e.g. by pasting.
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
