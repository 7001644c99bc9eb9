/*
 * Holds a fixed list of three security type names, SAE, EAP_SUITE_B_192 and OWE, plus a shared
 * lock object.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class SecurityTypes {
    public static final List securityTypes = CollectionsKt.listOf(new String[]{"SAE", "EAP_SUITE_B_192", "OWE"});
    public static final Object lock = new Object();
}
