// Stand-in: material3's OutlinedTextField: a text-field leaf showing value, calling onValueChange with each
// edit; its label or placeholder becomes the hint, its supporting text the error while isError. The default
// mask's bits follow material3's parameter order (2 modifier, 3 enabled, 6 label, 7 placeholder, 12
// supportingText, 13 isError, 17 singleLine, 18 maxLines).
package unnamed;

public final class TextFields {
    private TextFields() {
    }

    public static void outlinedTextField(String value, Object onValueChange, UiModifier modifier, boolean enabled,
            Object textStyle, Object label, Object placeholder, Object supportingText, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object shape, Composer composer, int changed,
            int changed1, int mask) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        EmittedNode node = impl.openNode("field", (mask & 4) != 0 ? null : modifier);
        String labelText = impl.slotText((mask & 64) != 0 ? null : label);
        String placeholderText = impl.slotText((mask & 128) != 0 ? null : placeholder);
        String supporting = impl.slotText((mask & 4096) != 0 ? null : supportingText);
        impl.endNode();
        node.text = value;
        node.action = onValueChange;
        node.enabled = (mask & 8) != 0 || enabled;
        node.hint = labelText != null ? labelText : placeholderText;
        node.error = (mask & 8192) == 0 && isError ? supporting : null;
        node.singleLine = (mask & 131072) == 0 && singleLine;
        node.maxLines = (mask & 262144) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
    }
}
