package com.jakewharton.rxbinding.widget;

import android.widget.CompoundButton;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for RxBinding's RxCompoundButton (the registry does not serve RxBinding 1): whether a
 * button is checked, now and after each change.
 */
public final class RxCompoundButton {

    private RxCompoundButton() {
    }

    public static Observable<Boolean> checkedChanges(final CompoundButton view) {
        return Observable.create(subscriber -> {
            view.setOnCheckedChangeListener((button, isChecked) -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(isChecked);
                }
            });
            subscriber.add(Subscriptions.create(() -> view.setOnCheckedChangeListener(null)));
            subscriber.onNext(view.isChecked());
        });
    }
}
