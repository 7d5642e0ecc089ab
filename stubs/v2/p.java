// Stand-in for the VPN SDK's id provider type.
package v2;

public interface p {
}
