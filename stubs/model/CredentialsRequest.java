// Stand-in for the VPN SDK's credentials request: country, connection type and private group.
package model;

public class CredentialsRequest {
    private final String country;
    private final ConnectionType connectionType;
    private final String privateGroup;

    public CredentialsRequest(String country, ConnectionType connectionType, String privateGroup) {
        this.country = country;
        this.connectionType = connectionType;
        this.privateGroup = privateGroup;
    }

    public String getCountry() {
        return country;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public String getPrivateGroup() {
        return privateGroup;
    }

    @Override
    public String toString() {
        return "CredentialsRequest{country='" + country + "', type=" + connectionType + ", privateGroup='" + privateGroup + "'}";
    }
}
