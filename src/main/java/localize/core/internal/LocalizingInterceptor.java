package localize.core.internal;

import android.view.View;

import com.sydalio.android.ALInternal;

import sdk.internal.core.AppLog;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import java.lang.reflect.Method;

/**
 * Gives each inflated view that has a title (a toolbar: android:title or app:title) and whose
 * title is a string resource the localized title.
 */
public class LocalizingInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        if (view != null && StringAttributes.localizing()) {
            int id = StringAttributes.stringId(view, result.attrs(), StringAttributes.ANDROID, "title");
            if (id == 0) {
                id = StringAttributes.stringId(view, result.attrs(), StringAttributes.APP, "title");
            }
            if (id != 0) {
                try {
                    Method setTitle = view.getClass().getMethod("setTitle", CharSequence.class);
                    setTitle.invoke(view, ALInternal.getInstance().getLocalizedString(id, null));
                } catch (NoSuchMethodException e) {
                    // a view without a title
                } catch (Exception e) {
                    AppLog.warn("Error localizing view (title) : %s", e.toString());
                }
            }
        }
        return result;
    }
}
