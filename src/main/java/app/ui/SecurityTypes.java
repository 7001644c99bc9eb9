package app.ui;

import V2.i_2;

import java.util.List;

import n3.d;

/**
 * Security type names, matched as plain strings, with a shared lock object.
 */
public abstract class SecurityTypes {
    public static final List securityTypes = i_2.O(new String[]{"SAE", "EAP_SUITE_B_192", "OWE"});
    public static final d lock = new d();
}
