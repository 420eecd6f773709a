package unnamed;

import dev.nimble.spatial.MainActivity;

/**
 * The screen's one-argument callbacks; the id picks MainActivity's bridge: 0 open a now-playing track,
 * 1 broadcast on or off, 2 mark read, 3 say hi back, 4 not now, 5 mute, 6 unmute, 7 open a link.
 */
public final class ValueConsumer implements ValueHandler {
    private final MainActivity activity;
    private final int id;

    public ValueConsumer(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.id) {
            case 0:
                return MainActivity.onOpenNowPlaying(this.activity, (NowPlaying) value);
            case 1:
                return MainActivity.onScanToggled(this.activity, (Boolean) value);
            case 2:
                return MainActivity.onMarkRead(this.activity, (String) value);
            case 3:
                return MainActivity.onPing(this.activity, (String) value);
            case 4:
                return MainActivity.onFetch(this.activity, (String) value);
            case 5:
                return MainActivity.onForget(this.activity, (String) value);
            case 6:
                return MainActivity.onKnock(this.activity, (String) value);
            default:
                return MainActivity.onOpenUrl(this.activity, (String) value);
        }
    }
}
