// Stand-in for the notification builder that works before Android O.
package a0;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public final class p_2 {
    public final Notification t = new Notification();
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;

    public p_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public p_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    public p_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    // Builds the notification from the title, the text and the fields set on t.
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context).setContentTitle(title).setContentText(text)
                .setSmallIcon(t.icon).setWhen(t.when).setDefaults(t.defaults);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        notification.flags |= t.flags;
        return notification;
    }
}
