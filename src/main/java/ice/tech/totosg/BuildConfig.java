package ice.tech.totosg;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
