// Stand-in for the VPN SDK's shape key enum (no key is used by the project).
package lookup;

public enum ShapeKey {
}
