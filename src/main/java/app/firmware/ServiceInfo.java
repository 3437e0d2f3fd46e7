package app.firmware;

/**
 * What the user card (item_user_info) is bound to; the binding reads none of its members.
 */
public final class ServiceInfo {
}
