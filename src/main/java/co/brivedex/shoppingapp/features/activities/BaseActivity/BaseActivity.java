/*
 * Template for activities. onCreate sets the layout from getLayoutId, binds the ButterKnife views,
 * then calls initData, initViews, initListeners and fetchData in that order.
 */
package co.brivedex.shoppingapp.features.activities.BaseActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the layout set above, and the init steps that follow can use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        initData();
        initViews(savedInstanceState);
        initListeners();
        fetchData();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews(Bundle savedInstanceState);

    public void initListeners() {
    }

    public void fetchData() {
    }

    @Override
    protected void onDestroy() {
        // Releases the bound view references before destruction.
        unbinder.unbind();
        super.onDestroy();
    }
}
