// Stand-in: kotlin.jvm.functions.Function3 under its obfuscated name, whose method is c(a, b, c). A class
// implements either c or invoke; each default hands on to the other.
package unnamed;

public interface hy extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    default Object c(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return c(first, second, third);
    }
}
