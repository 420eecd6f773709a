// Stand-in, for now only: the launcher activity that the notifications open, until
// src/main/java/dev/nimble/spatial/MainActivity.java joins the build; delete this file then.
package dev.nimble.spatial;

import android.app.Activity;

public final class MainActivity extends Activity {
}
