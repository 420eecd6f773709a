// Stand-in: Compose's EmptyMap of modifier locals (see Objects2).
package unnamed;

public final class EmptyLocals extends Objects2 {
    public static final EmptyLocals INSTANCE = new EmptyLocals();

    private EmptyLocals() {
    }

    @Override
    public boolean contains(Object key) {
        return false;
    }

    @Override
    public Object get(Object key) {
        return null;
    }
}
