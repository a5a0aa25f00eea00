package co.brivedex.shoppingapp.core.base;

import io.reactivex.Observer;

/**
 * Observer of one request: onStart as it is made, then onSuccess or onFailure, then onFinish.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * onStart runs inside the constructor, before subscribe and before the subclass's own field
     * initializers.
     */
    protected BaseObserver() {
        onStart();
    }

    protected abstract void onStart();

    protected abstract void onSuccess(T data);

    protected abstract void onFailure(Throwable e);

    protected abstract void onFinish();

    @Override
    public void onNext(T t) {
        // Called once per item. onFinish follows only completion or an error.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
