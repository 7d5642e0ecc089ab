// Stand-in for the VPN SDK's partner-API config builder.
package backend;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

public class ApiConfigBuilder {
    public com.anchorfree.sdk.j_2 carrierRepository;
    public com.anchorfree.sdk.a_2 identityRepository;
    public ClientInfo clientInfo;
    public resolver.ServerResolverFactory resolverFactory;
    public Context context;
    public String userName;
    public String password;
    public vpn.tasks.CredentialsProvider credentialsProvider;
    public telemetry.Reporter reporter;
    public PartnerCelpher cipher;

    public ApiConfig build() {
        if (clientInfo == null || context == null) throw new IllegalStateException("client info and context are required");
        return new ApiConfig(this);
    }
}
