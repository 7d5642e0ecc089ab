// Stand-in for the VPN SDK's credentials source type (bound of a credentials class spec).
package i4;

public interface f_2 {
}
