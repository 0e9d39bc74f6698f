// Stand-in for the barxdroid NotificationBuilder B4A library's NotificationCustomLayout: a custom notification layout; the app only creates it, so it holds nothing.
package barxdroid.NotificationBuilder;

public class NotificationCustomLayout {
    public NotificationCustomLayout() {
    }
}
