// Stand-in for the VPN SDK's one-value callback.
package s3;

public interface c_2 {
    void a(Object value);
}
