// Stand-in: kotlin.Triple as the notification handler builds its title, text and notification id.
package unnamed;

public final class NotificationContent {
    public final Object first;
    public final Object second;
    public final Object third;

    public NotificationContent(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
