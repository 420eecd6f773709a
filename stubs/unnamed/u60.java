// Stand-in: Compose's RectangleShape class under the name the files call it by.
package unnamed;

public final class u60 implements ax0 {
}
