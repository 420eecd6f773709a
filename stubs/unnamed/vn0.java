// Stand-in: Compose's PopupLayout, reduced to whether its position can be worked out yet.
package unnamed;

public interface vn0 {
    boolean getCanCalculatePosition();
}
