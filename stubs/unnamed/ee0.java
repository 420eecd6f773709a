// Stand-in: Compose's MutableState under the name the files call it by.
package unnamed;

public interface ee0 extends ValueState {
}
