package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Small replacement for the RxLife library: a converter whose subscription is disposed when the
 * owner reaches ON_DESTROY.
 */
public final class RxLife {

    public static <T> ObservableConverter<T, ObservableLife<T>> as(final LifecycleOwner owner) {
        return new ObservableConverter<T, ObservableLife<T>>() {
            @Override
            public ObservableLife<T> apply(@NonNull Observable<T> upstream) {
                return new ObservableLife<>(upstream, owner);
            }
        };
    }

    public static final class ObservableLife<T> {
        private final Observable<T> upstream;
        private final LifecycleOwner owner;

        ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
            this.upstream = upstream;
            this.owner = owner;
        }

        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            final Disposable disposable = upstream.subscribe(onNext, onError);
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
            return disposable;
        }
    }
}
