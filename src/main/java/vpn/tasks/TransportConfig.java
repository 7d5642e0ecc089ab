package vpn.tasks;

/**
 * Holds a name plus transport and credentials class specs. toString labels them
 * vpnTransportClassSpec and credentialsSourceClassSpec, which differ from the annotation keys.
 */
public class TransportConfig {

    @k7.b_2("name")
    private final String name;
    @k7.b_2("transport")
    private final h4.c_2<? extends r3.e> transport;
    @k7.b_2("credentials")
    private final h4.c_2<? extends i4.f_2> credentials;

    public TransportConfig(String name, h4.c_2<? extends r3.e> transport, h4.c_2<? extends i4.f_2> credentials) {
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

    public h4.c_2<? extends r3.e> getTransport() {
        return this.transport;
    }

    @Override
    public String toString() {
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
