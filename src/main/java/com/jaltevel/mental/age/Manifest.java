/*
 * Exposes one package-scoped permission name as a compile-time string constant.
 */
package com.jaltevel.mental.age;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.jaltevel.mental.age.permission.C2D_MESSAGE";
    }
}
