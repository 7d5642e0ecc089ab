/*
 * Gson model for server configuration that nests application, analytics and domain lists; any
 * field missing from the JSON stays null. getDomains builds the analytics domain list without
 * changing the parsed data.
 */
package vpn.tasks;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig {
    public static class DomainList {
        @SerializedName("primary")
        public List<String> primary;
        @SerializedName("backup")
        public List<String> backup;
    }

    public static class AnalyticsConfig {
        @SerializedName("report_name")
        public String reportName;
        @SerializedName("domains")
        public DomainList domains;
        @SerializedName("country")
        public String country;

        /**
         * Returns a new list of the primary domains, followed by the backup domains when useBackup
         * is true. A null domains object or null list counts as empty. For example, primary [a,
         * b], backup [c] and true gives [a, b, c], and null domains gives an empty list.
         */
        public List<String> getDomains(boolean useBackup) {
            DomainList dl = domains;
            if(dl == null) {
                dl = new DomainList();
            }

            List<String> primary = dl.primary;
            if (primary == null) {
                primary = new ArrayList<>();
            }

            // Because this is a copy, callers can change the result without altering the parsed
            // config.
            ArrayList<String> result = new ArrayList<>(primary);
            if (useBackup) {
                dl = domains;
                if(dl == null) {
                    dl = new DomainList();
                }

                List<String> backup = dl.backup;
                if (backup == null) {
                    backup = new ArrayList<>();
                }

                result.addAll(backup);
            }
            return result;
        }
    }

    public static class ApplicationConfig {
        @SerializedName("analytics")
        public AnalyticsConfig analytics;
    }


    @SerializedName("application")
    public ApplicationConfig application;


}
