package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        /**
         * The permission name uses the com.zenvezo.jspj prefix, not this class's package.
         */
        public static final String TT_PANGOLIN="com.zenvezo.jspj.openadsdk.permission.TT_PANGOLIN";
    }
}
