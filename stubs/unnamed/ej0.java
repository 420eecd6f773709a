// Stand-in: Compose's Orientation under the name the files call it by.
package unnamed;

public enum ej0 {
    Vertical,
    Horizontal
}
