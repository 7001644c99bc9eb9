// Stand-in: a name the shrunk build gives a sign-out callback of Google's API client, used only in
// a signature of app/core/ApiClient, which nothing implements or calls.
package broker;

public interface BrokerCallback {
}
