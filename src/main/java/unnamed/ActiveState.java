/*
 * Stateless singleton implementation of tg0 whose string form is "Active".
 */
package unnamed;

public final class ActiveState implements tg0 {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
