package localize.core.internal;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.ALInternal;

/**
 * Helpers of the inflation interceptors.
 */
final class StringAttributes {

    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String APP = "http://schemas.android.com/apk/res-auto";

    private StringAttributes() {
    }

    /**
     * True once Sydalio is initialized and enabled; before that views keep their texts.
     */
    static boolean localizing() {
        ALInternal internal = ALInternal.getInstance();
        return internal.isInitialized() && internal.isEnabled();
    }

    /**
     * Id of the string resource that the layout gives the attribute, or 0 for none or for literal
     * text.
     */
    static int stringId(View view, AttributeSet attrs, String namespace, String name) {
        if (attrs == null) {
            return 0;
        }
        int id = attrs.getAttributeResourceValue(namespace, name, 0);
        if (id == 0) {
            return 0;
        }
        try {
            return "string".equals(view.getResources().getResourceTypeName(id)) ? id : 0;
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
