/*
 * Base activity that inflates the layout a subclass names in onCreate and collects Rx
 * subscriptions in one CompositeDisposable, which is cleared when the activity is destroyed.
 */
package io.amuse.android.presentation.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.amuse.android.util.rx.RxDisposableContainer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModelActivity extends AppCompatActivity implements RxDisposableContainer {
    private CompositeDisposable bag = new CompositeDisposable();

    public abstract int getLayoutRes();

    @Override
    public void addRxSubscription(Disposable disposable) {
        // Null disposables are skipped, so they never reach the composite.
        if (disposable != null) {
            this.bag.add(disposable);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutRes());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes every held subscription but leaves the bag usable, unlike dispose().
        this.bag.clear();
    }
}
