// Stand-in: kotlin.jvm.functions.Function3 under the name BeaconCardScreen implements, whose method is
// render(scope, composer, changed).
package unnamed;

public interface ScreenRenderer extends TripleCallback {
    Object render(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return render(first, second, third);
    }
}
