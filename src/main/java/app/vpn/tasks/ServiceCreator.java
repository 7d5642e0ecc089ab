package app.vpn.tasks;

/** Given to VpnTransport.connect: the service side that builds the tunnel for a transport. */
public interface ServiceCreator {
}
