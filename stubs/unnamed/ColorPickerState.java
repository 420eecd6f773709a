// Stand-in: Kotlin's Ref.ObjectRef as FrameLambda reads it: the animation being run (current).
package unnamed;

public final class ColorPickerState {
    public Object current;
}
