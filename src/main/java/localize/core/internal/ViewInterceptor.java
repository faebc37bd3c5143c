/*
 * Lets the inflation chain build each view first. Then, while StringAttributes reports localizing
 * is on and the view's android:contentDescription names a string resource, the description is
 * replaced with what ALInternal returns for that resource id.
 */
package localize.core.internal;

import android.view.View;

import com.sydalio.android.ALInternal;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * Gives each inflated view whose android:contentDescription is a string resource the localized
 * description.
 */
public class ViewInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        if (view != null && StringAttributes.localizing()) {
            int id = StringAttributes.stringId(view, result.attrs(), StringAttributes.ANDROID, "contentDescription");
            if (id != 0) {
                // A view with no description yet passes an empty string, not null, as the second
                // argument.
                CharSequence current = view.getContentDescription();
                view.setContentDescription(ALInternal.getInstance()
                        .getLocalizedString(id, current != null ? current.toString() : ""));
            }
        }
        return result;
    }
}
