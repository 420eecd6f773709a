// Stand-in: the interface a ServiceStub (a Binder) serves.
package unnamed;

public interface ServiceApi {
}
