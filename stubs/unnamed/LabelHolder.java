// Stand-in: an indexed element whose item carries a label, as SwitchFunction kind 5 matches it by label.
package unnamed;

public final class LabelHolder {
    public final Item item;

    public LabelHolder(Item item) {
        this.item = item;
    }

    public static final class Item {
        public final String label;

        public Item(String label) {
            this.label = label;
        }
    }
}
