package wifi;

/**
 * The hotspot states in the order of the platform's values 10 to 14 (or 0 to 4 on older versions).
 */
public enum WifiApState {
    WIFI_AP_STATE_DISABLING,
    WIFI_AP_STATE_DISABLED,
    WIFI_AP_STATE_ENABLING,
    WIFI_AP_STATE_ENABLED,
    WIFI_AP_STATE_FAILED
}
