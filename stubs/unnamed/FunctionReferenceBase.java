// Stand-in: kotlin.jvm.internal.FunctionReferenceImpl (a reference to a function: its arity, owner, name,
// signature and flags) under the name MinIntFunction calls it by. Kotlin's own class implements
// kotlin.Function as a raw type, which javac will not join with the typed function interfaces the files
// implement, so this one keeps the reference's parts itself.
package unnamed;

public abstract class FunctionReferenceBase {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
