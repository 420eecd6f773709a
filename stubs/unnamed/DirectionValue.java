// Stand-in: Compose's LayoutDirection.
package unnamed;

public enum DirectionValue {
    Ltr,
    Rtl
}
