// Stand-in: kotlin.jvm.functions.Function2 under its obfuscated name, whose method is e(a, b). A class
// implements either e or invoke; each default hands on to the other.
package unnamed;

public interface gy extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    default Object e(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
