// Stand-in: a name the shrunk build gives a settings type of Google's API client, used only in a
// signature of app/core/ApiClient, which nothing implements or calls.
package connection;

public class ClientSettings {
}
