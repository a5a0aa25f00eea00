/*
 * Contract for views that take a presenter of type T.
 */
package co.brivedex.shoppingapp.core.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
