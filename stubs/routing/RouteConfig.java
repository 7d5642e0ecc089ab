// Stand-in for the VPN SDK's traffic/DNS rule types (also j3.a_2.c_2 and j3.a_2.d_2).
package routing;

import java.util.ArrayList;
import java.util.List;

public class RouteConfig {
    public static class Policy {
        public final String value;

        Policy(String value) {
            this.value = value;
        }

        public static Policy create() {
            return new Policy("bypass");
        }
    }

    public static class Route {
        public final String name;
        public final String action;
        public final List<String> domains;

        public Route(String name, String action, List<String> domains) {
            this.name = name;
            this.action = action;
            this.domains = new ArrayList<>(domains);
        }
    }
}
