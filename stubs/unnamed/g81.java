// Stand-in: kotlin.Unit under its obfuscated name (the type, which UnitValue implements, and a, its one value).
package unnamed;

public interface g81 {
    UnitValue a = UnitValue.INSTANCE;
}
