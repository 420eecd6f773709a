// Stand-in: ComposeUiNode.Companion (node constructor and setters) under the name NearbyUi calls it by.
package unnamed;

public final class LayoutNodes {
    public static final Factory constructor = ej.b;
    public static final Setter measurePolicySetter = NodeProperty.MEASURE_POLICY;
    /**
     * The locals and key-hash setters store nothing in this stub, unlike Compose, where they write
     * the value onto the layout node.
     */
    public static final Setter localMapSetter = NodeProperty.LOCALS;
    public static final Setter keyHashSetter = NodeProperty.KEY_HASH;
    public static final Setter modifierSetter = NodeProperty.MODIFIER;

    private LayoutNodes() {
    }

    public static Factory getFactory() {
        return constructor;
    }

    public static Setter getMeasurePolicySetter() {
        return measurePolicySetter;
    }

    public static Setter getLocalMapSetter() {
        return localMapSetter;
    }

    public static Setter getKeyHashSetter() {
        return keyHashSetter;
    }

    public static Setter getModifierSetter() {
        return modifierSetter;
    }
}
