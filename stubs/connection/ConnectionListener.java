// Stand-in: a name the shrunk build gives a connection-progress callback of Google's API client,
// used only in a signature of app/core/ApiClient, which nothing implements or calls.
package connection;

public interface ConnectionListener {
}
