// Stand-in for the VPN SDK's transport credentials source type, created by class name.
package transport;

public interface Transport {
}
