/*
 * Immutable value mapped by Gson. It holds a name and two h4.c_2 specs, one bounded to
 * TransportFactory subtypes and one to i4.f_2 subtypes, serialized under the keys name, transport
 * and credentials.
 */
package vpn.tasks;

public class TransportConfig {

    /**
     * SerializedName fixes the JSON key, so renaming a field does not change the stored format.
     */
    @com.google.gson.annotations.SerializedName("name")
    private final String name;
    @com.google.gson.annotations.SerializedName("transport")
    private final h4.c_2<? extends plugins.TransportFactory> transport;
    @com.google.gson.annotations.SerializedName("credentials")
    private final h4.c_2<? extends i4.f_2> credentials;

    public TransportConfig(String name, h4.c_2<? extends plugins.TransportFactory> transport, h4.c_2<? extends i4.f_2> credentials) {
        this.name = name;
        this.transport = transport;
        this.credentials = credentials;
    }

    public h4.c_2<? extends i4.f_2> getCredentials() {
        return this.credentials;
    }

    public String getName() {
        return this.name;
    }

    public h4.c_2<? extends plugins.TransportFactory> getTransport() {
        return this.transport;
    }

    @Override
    public String toString() {
        // toString labels transport as vpnTransportClassSpec and credentials as
        // credentialsSourceClassSpec, so log output differs from the JSON keys.
        return "TransportConfig{" +
                "name='" +
                name + '\'' +
                ", vpnTransportClassSpec=" +
                transport +
                ", credentialsSourceClassSpec=" +
                credentials +
                '}';
    }
}
