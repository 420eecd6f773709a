// Stand-in: Compose's ProvidedValue under the name the files call it by: a composition local with its value.
package unnamed;

public final class r3 {
    public final c11 local;
    public final Object value;

    public r3(c11 local, Object value) {
        this.local = local;
        this.value = value;
    }
}
