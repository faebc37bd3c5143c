package sdk.internal.core;

/**
 * A build module that the Sydalio build plugin processed, with the plugin version it used.
 */
public final class PluginInfo {

    public final String module;
    public final String version;

    public PluginInfo(String module, String version) {
        this.module = module;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PluginInfo)) {
            return false;
        }
        PluginInfo other = (PluginInfo) o;
        return String.valueOf(module).equals(String.valueOf(other.module))
                && String.valueOf(version).equals(String.valueOf(other.version));
    }

    @Override
    public int hashCode() {
        return String.valueOf(module).hashCode() * 31 + String.valueOf(version).hashCode();
    }
}
