// Stand-in: Compose's Arrangement.spacedBy(dp) under the name the files call it by (BleCards.kt calls it
// SpacedArrangement): children spaced by that many dp.
package unnamed;

public class j9 extends LayoutAlignment {
    public j9(float spacing) {
        super(0, spacing);
    }
}
