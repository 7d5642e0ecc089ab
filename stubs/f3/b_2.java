// Stand-in for the VPN SDK's dependency registry: a factory builds one kind of service.
package f3;

public class b_2 {
    public interface a_2<T> {
    }
}
