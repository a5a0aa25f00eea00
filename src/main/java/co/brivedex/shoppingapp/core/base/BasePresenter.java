/*
 * Contract for presenters: a start call and an onDestroy call.
 */
package co.brivedex.shoppingapp.core.base;

public interface BasePresenter {
    void start();

    void onDestroy();
}
