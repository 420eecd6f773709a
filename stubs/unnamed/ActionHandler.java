// Stand-in: the action type of Compose's AccessibilityAction(label, action), a Kotlin function.
package unnamed;

public interface ActionHandler extends kotlin.Function<Object> {
}
