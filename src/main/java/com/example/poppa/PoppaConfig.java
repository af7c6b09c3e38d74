package com.example.poppa;

public class PoppaConfig {
    // Cleared by the custom title screen's M button, so the vanilla one stays for the session.
    public static boolean useCustomMenu = true;
}
