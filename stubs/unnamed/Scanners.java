// Stand-in: a node setter (see l9) under the name EventLogLambda calls it by.
package unnamed;

public interface Scanners extends l9 {
}
