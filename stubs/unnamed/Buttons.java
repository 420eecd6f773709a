// Stand-in: material3's Button, TextButton, OutlinedButton and IconButton: a button node whose content
// (a RowScope lambda, or a plain one for IconButton) is composed into it. In each default mask bit 1 is
// the modifier, bit 2 enabled and, for Button, bit 4 the colours; a set bit takes the default.
package unnamed;

public final class Buttons {
    private Buttons() {
    }

    static void button(Object onClick, UiModifier modifier, boolean enabled, Object colors, Object content,
            boolean rowContent, Composer composer, int mask) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        EmittedNode node = impl.openNode("button", (mask & 2) != 0 ? null : modifier);
        node.action = onClick;
        node.enabled = (mask & 4) != 0 || enabled;
        if ((mask & 16) == 0 && colors instanceof ButtonColorSet) {
            node.hasColor = true;
            node.color = ((ButtonColorSet) colors).containerColor;
        }
        if (rowContent) {
            impl.invokeContent(null, content);
        } else {
            impl.invokeContent(content);
        }
        impl.endNode();
    }

    public static void button(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed,
            int mask) {
        button(onClick, modifier, enabled, colors, content, true, composer, mask);
    }

    public static void textButton(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, Composer composer, int changed, int mask) {
        button(onClick, modifier, enabled, null, content, true, composer, mask);
    }

    public static void outlinedButton(Object onClick, UiModifier modifier, boolean enabled, Object shape,
            Object colors, Object elevation, Object border, Object content, Composer composer, int changed, int mask) {
        button(onClick, modifier, enabled, null, content, true, composer, mask);
    }

    public static void iconButton(Object onClick, UiModifier modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int mask) {
        button(onClick, modifier, enabled, null, content, false, composer, mask);
    }

    /** The form without a default mask: the placeholder false stands for the default, enabled. */
    public static void iconButton(Object onClick, UiModifier modifier, boolean enabled, Object colors,
            Object interactionSource, Object shape, Object content, Composer composer, int changed) {
        button(onClick, modifier, true, null, content, false, composer, 0);
    }
}
