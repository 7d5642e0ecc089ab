// Stand-in for the VPN SDK's factory of backend host resolvers: the backend URLs of a client, in order.
package resolver;

import java.util.List;

import com.anchorfree.partner.api.ClientInfo;

public class ServerResolverFactory {
    public List<String> hosts(ClientInfo clientInfo) {
        return clientInfo.getUrls();
    }
}
