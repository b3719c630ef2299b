/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.ralsavan.app;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "com.ralsavan.app.permission.C2D_MESSAGE";
    }
}
