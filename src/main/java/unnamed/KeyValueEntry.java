package unnamed;

/**
 * An entry whose value is untyped and whose key is a dp0.
 */
public interface KeyValueEntry extends oc0 {
    Object getValue();
    dp0 getKey();
}
