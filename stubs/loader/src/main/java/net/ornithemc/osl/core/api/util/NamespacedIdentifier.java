// Stands in for OSL's net.ornithemc.osl.core.api.util.NamespacedIdentifier.
package net.ornithemc.osl.core.api.util;

/**
 * A namespace and an identifier, written {@code namespace:identifier}.
 */
public final class NamespacedIdentifier {
    private final String namespace;
    private final String identifier;

    private NamespacedIdentifier(String namespace, String identifier) {
        this.namespace = namespace;
        this.identifier = identifier;
    }

    public static NamespacedIdentifier from(String namespace, String identifier) {
        return new NamespacedIdentifier(namespace, identifier);
    }

    /** Reads {@code namespace:identifier}; without a colon the namespace is {@code minecraft}. */
    public static NamespacedIdentifier parse(String s) {
        int colon = s.indexOf(':');
        return colon < 0 ? from("minecraft", s) : from(s.substring(0, colon), s.substring(colon + 1));
    }

    public String namespace() {
        return namespace;
    }

    public String identifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return namespace + ":" + identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NamespacedIdentifier other && namespace.equals(other.namespace) && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + identifier.hashCode();
    }
}
