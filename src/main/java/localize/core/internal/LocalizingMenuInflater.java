/*
 * Delegates inflation to the wrapped MenuInflater, then, while Sydalio localization is on, has the
 * menu's items localized by menu resource id.
 */
package localize.core.internal;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import com.sydalio.android.ALInternal;

/**
 * Inflates menus through the given inflater, then localizes their items.
 */
public class LocalizingMenuInflater extends MenuInflater {

    private final MenuInflater inflater;

    public LocalizingMenuInflater(Context context, MenuInflater inflater) {
        super(context);
        this.inflater = inflater;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        // The items must exist before localizeMenuItems can reach them, so inflation comes first.
        inflater.inflate(menuRes, menu);
        if (StringAttributes.localizing()) {
            ALInternal.getInstance().localizeMenuItems(menuRes, menu);
        }
    }
}
