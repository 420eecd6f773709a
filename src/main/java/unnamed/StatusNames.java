package unnamed;

/**
 * DeliveryState's companion object; the lookup by code is inlined where it is used (SwitchFunction kind 2).
 */
public final class StatusNames {
}
