package ice.tech.totosg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * The full permission name is the package name followed by .permission.C2D_MESSAGE.
     */
    public static final class permission {
        /**
         * Permission that should be set (by recievers) to prevent other apps from sending this app's GCM messages.
         */
        public static final String C2D_MESSAGE = "ice.tech.totosg.permission.C2D_MESSAGE";
    }
}
