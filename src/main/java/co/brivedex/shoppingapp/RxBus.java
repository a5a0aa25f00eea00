package co.brivedex.shoppingapp;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * App-wide event bus: screens post basket counts, chosen times, payment types and wallet refreshes.
 */
public class RxBus {
    /**
     * PublishSubject keeps nothing, so a subscriber sees only the events sent after it subscribes.
     */
    private final PublishSubject<Object> bus = PublishSubject.create();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
