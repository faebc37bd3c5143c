package localize.core.internal;

import com.sydalio.android.Sydalio;

import java.util.Locale;

/**
 * The plural form that the current language uses for a quantity (CLDR rules, through ICU).
 */
public final class PluralRules {

    private PluralRules() {
    }

    /**
     * For example 1 gives One and 5 gives Other in English, 5 gives Many in Russian.
     */
    public static Sydalio.PluralRule forQuantity(int quantity) {
        String keyword = android.icu.text.PluralRules.forLocale(Locale.getDefault()).select(quantity);
        switch (keyword) {
            case android.icu.text.PluralRules.KEYWORD_ZERO:
                return Sydalio.PluralRule.Zero;
            case android.icu.text.PluralRules.KEYWORD_ONE:
                return Sydalio.PluralRule.One;
            case android.icu.text.PluralRules.KEYWORD_TWO:
                return Sydalio.PluralRule.Two;
            case android.icu.text.PluralRules.KEYWORD_FEW:
                return Sydalio.PluralRule.Few;
            case android.icu.text.PluralRules.KEYWORD_MANY:
                return Sydalio.PluralRule.Many;
            default:
                return Sydalio.PluralRule.Other;
        }
    }
}
