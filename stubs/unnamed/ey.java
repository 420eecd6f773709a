// Stand-in: kotlin.jvm.functions.Function1 under its obfuscated name, whose method is g(x). A class
// implements either g or invoke; each default hands on to the other.
package unnamed;

public interface ey extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object g(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
