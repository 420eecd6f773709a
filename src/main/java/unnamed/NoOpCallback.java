/*
 * Transform that ignores its object and continuation and returns Unit at once; INSTANCE is the
 * shared copy.
 */
package unnamed;

import kotlin.Unit;

public final class NoOpCallback implements Transform {
    @Override
    public final Object transform(Object obj, SuspendCallback continuation) {
        return Unit.INSTANCE;
    }
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
