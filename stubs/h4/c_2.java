// Stand-in for the VPN SDK's class spec: names a class that is loaded by reflection.
package h4;

public class c_2<T> {
    private final String className;

    public c_2(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return "ClassSpec{className='" + className + "'}";
    }
}
