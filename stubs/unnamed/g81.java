// Stand-in: kotlin.Unit under its obfuscated name; a is UnitValue.INSTANCE, which is a g81 (an interface,
// so that neither class waits on the other's initialisation).
package unnamed;

public interface g81 {
    UnitValue a = UnitValue.INSTANCE;
}
