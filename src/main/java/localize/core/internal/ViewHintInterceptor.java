package localize.core.internal;

import android.view.View;

import com.sydalio.android.ALInternal;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * Gives each inflated view whose android:hint (or app:hint, as text input layouts take it) is a
 * string resource the localized hint.
 */
public class ViewHintInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        if (view != null && StringAttributes.localizing()) {
            int id = StringAttributes.stringId(view, result.attrs(), StringAttributes.ANDROID, "hint");
            if (id == 0) {
                id = StringAttributes.stringId(view, result.attrs(), StringAttributes.APP, "hint");
            }
            if (id != 0) {
                ALInternal.getInstance().localizeHint(view, id);
            }
        }
        return result;
    }
}
