// Stand-in: a node setter (see l9) under the name NearbyUi calls it by.
package unnamed;

public interface Setter extends l9 {
}
