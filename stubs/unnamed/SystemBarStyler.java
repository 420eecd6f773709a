// Stand-in for androidx.activity's enableEdgeToEdge: lays the window out behind the system bars and gives
// the bars their colours (dark mode: the app is dark).
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarStyler {
    public void apply(SystemBarColors statusBar, SystemBarColors navigationBar, Window window, View decor, boolean statusBarDark, boolean navigationBarDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarDark ? statusBar.darkColor : statusBar.lightColor);
        window.setNavigationBarColor(navigationBarDark ? navigationBar.darkColor : navigationBar.lightColor);
    }

    public void configure(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
