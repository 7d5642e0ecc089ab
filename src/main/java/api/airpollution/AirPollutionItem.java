/*
 * One list entry; Gson fills main, and getMain returns null when it is absent.
 */
package api.airpollution;

public class AirPollutionItem {
    private Main main;

    public Main getMain() { return main; }

    public static class Main {
        private int aqi;

        public int getAqi() { return aqi; }
    }
}
