/*
 * Single-choice dialog of the delivery times from a string-array resource. The tapped time is
 * posted on the app RxBus and the dialog closes, so callers listen on the bus instead of passing a
 * callback.
 */
package co.brivedex.shoppingapp.Sheets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;

import java.util.Arrays;

/**
 * Lists the delivery times (fast delivery first); the chosen one is posted on the bus as a String.
 */
public class TimeListSheet extends DialogFragment {
    private static final String ARG_SELECTED = "selected";

    public static TimeListSheet newInstance(String selectedTime) {
        TimeListSheet sheet = new TimeListSheet();
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED, selectedTime);
        sheet.setArguments(args);
        return sheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String[] times = getResources().getStringArray(R.array.delivery_times);
        // The previous choice is found by exact string match; a missing or null value gives -1,
        // and no row is checked.
        int checked = Arrays.asList(times).indexOf(args.getString(ARG_SELECTED));

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.deliveryTimeTitle)
                .setSingleChoiceItems(times, checked, (dialog, which) -> {
                    // The event is a bare String, so bus subscribers can tell it apart from the
                    // other events only by its type.
                    App.getRxBus().send(times[which]);
                    dismiss();
                })
                .create();
    }
}
