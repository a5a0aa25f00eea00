/*
 * Sends the trimmed text of one field to addAddress as {"address": text}. The save button stays
 * disabled while the request runs. A success equal to Constants.YES finishes the activity; any
 * other answer turns the button back on and shows a toast.
 */
package co.brivedex.shoppingapp.features.activities.address.edit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.utils.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Adds an address on the server and closes once it is saved; an empty field is not sent.
 */
public class NewAddressActivity extends AppCompatActivity {
    @Inject
    ApiInterface apiInterface;
    /**
     * Holds the addAddress subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private EditText edtAddress;
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        ((App) getApplication()).getAppComponent().inject(this);
        edtAddress = findViewById(R.id.edtAddress);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        // After trimming, a field of only spaces counts as empty and only shows the enterAddress
        // toast.
        String address = edtAddress.getText().toString().trim();
        if (address.isEmpty()) {
            Toast.makeText(this, R.string.enterAddress, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so that more taps cannot send the same address again while the request is
        // pending.
        btnSave.setEnabled(false);
        disposables.add(apiInterface.addAddress(Collections.singletonMap("address", address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getSuccess() == Constants.YES) {
                        finish();
                    } else {
                        btnSave.setEnabled(true);
                        Toast.makeText(this, result.getUser_message() + "", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // Any error of the request arrives here, and the button is enabled again so
                    // the user can retry.
                    btnSave.setEnabled(true);
                    Toast.makeText(this, R.string.serverErorr, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending request, so its callbacks cannot touch the views of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
