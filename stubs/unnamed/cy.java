// Stand-in: kotlin.jvm.functions.Function0 under its obfuscated name, whose method is a(). A class
// implements either a() or invoke(); each default hands on to the other.
package unnamed;

public interface cy extends kotlin.jvm.functions.Function0<Object> {
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
