/*
 * Runs after the rest of the ViewPump chain has built the view and returns that same result; the
 * attribute set kept from inflation gives the text's resource id.
 */
package localize.core.internal;

import android.view.View;
import android.widget.TextView;

import com.sydalio.android.ALInternal;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * Gives each inflated TextView whose android:text is a string resource the localized text.
 */
public class TextInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        if (view instanceof TextView && StringAttributes.localizing()) {
            // Literal text or a non-string resource gives 0, which leaves the view as inflated.
            int id = StringAttributes.stringId(view, result.attrs(), StringAttributes.ANDROID, "text");
            if (id != 0) {
                ALInternal.getInstance().localizeText((TextView) view, id);
            }
        }
        return result;
    }
}
