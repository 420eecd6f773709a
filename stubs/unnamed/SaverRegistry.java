// Stand-in: the Savers of the Compose text types: textFieldValueSaver is TextFieldValue.Saver.
package unnamed;

public final class SaverRegistry {
    public static final ValueSaver textFieldValueSaver = new ValueSaver();

    private SaverRegistry() {
    }
}
