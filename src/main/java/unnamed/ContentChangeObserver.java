/*
 * Turns content-provider change notifications into channel events: each onChange, delivered on the
 * given Handler's thread, passes Unit.INSTANCE to the callback channel through trySend.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import kotlin.Unit;

public final class ContentChangeObserver extends ContentObserver {
   public final EventChannel callback;

   public ContentChangeObserver(EventChannel callback, Handler handler) {
      super(handler);
      this.callback = callback;
   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      this.callback.trySend(Unit.INSTANCE);
   }
}
