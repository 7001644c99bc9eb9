/*
 * Contract for a client of a remote service endpoint: connecting and disconnecting, reporting
 * connection state, available features and scopes, whether sign-in is required, listener and
 * callback hooks, the account name and a minimum APK version.
 */
package app.core;

import connection.ClientSettings;
import connection.ConnectionListener;
import broker.BrokerCallback;
import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ApiClient {
    void disconnect();
    String getEndpointPackageName();
    Feature[] getAvailableFeatures();
    Set getScopes();
    void connect();
    boolean isConnected();
    boolean isConnecting();
    boolean requiresSignIn();
    void getRemoteService(ClientSettings clientSettings, Set set);
    void setConnectionListener(ConnectionListener listener);
    void setBrokerCallback(BrokerCallback brokerCallback);
    void setAccountName(String accountName);
    int getMinApkVersion();
}
