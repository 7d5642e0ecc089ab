// Stand-in for Lottie's network file format (JSON or ZIP) as used by the app.lottie fetch copy.
package j2;

public enum c_2 {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    c_2(String extension) {
        this.extension = extension;
    }
}
