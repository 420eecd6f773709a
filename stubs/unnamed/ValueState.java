// Stand-in: Compose's MutableState (MutableValue, ComposeState and ee0 are its other names).
package unnamed;

public interface ValueState extends ReadableState {
    void setValue(Object value);
}
