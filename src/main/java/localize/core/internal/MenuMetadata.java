package localize.core.internal;

/**
 * The string keys behind a menu item's texts, which an inflated menu no longer knows.
 */
public final class MenuMetadata {

    private final String titleKey;
    private final String titleCondensedKey;

    /**
     * @param titleKey          - string key of android:title, or null
     * @param titleCondensedKey - string key of android:titleCondensed, or null
     */
    public MenuMetadata(String titleKey, String titleCondensedKey) {
        this.titleKey = titleKey;
        this.titleCondensedKey = titleCondensedKey;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getTitleCondensedKey() {
        return titleCondensedKey;
    }
}
