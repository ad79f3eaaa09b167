/*
 * Immutable value pairing an OkHttp Address with the Proxy and resolved InetSocketAddress used to
 * reach it, each null-checked at construction. Equality and hashing cover all three fields, while
 * toString prints only the socket address.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ConnectionRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ConnectionRoute(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final InetSocketAddress getSocketAddress() {
        return this.socketAddress;
    }

    public final boolean usesHttpProxy() {
        // True only when address.sslSocketFactory() is non-null and the proxy type is HTTP. Direct and SOCKS
        // proxies give false.
        return this.address.sslSocketFactory() != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    public boolean equals(Object other) {
        if (other instanceof ConnectionRoute) {
            ConnectionRoute connectionRoute = (ConnectionRoute) other;
            if (Intrinsics.areEqual(connectionRoute.address, this.address) && Intrinsics.areEqual(connectionRoute.proxy, this.proxy) && Intrinsics.areEqual(connectionRoute.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Starts from 527 (17 times 31) plus the address hash, then folds in proxy and socket
        // address with multiplier 31. These are the same fields equals compares.
        return ((((this.address.hashCode() + 527) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    public String toString() {
        // Two routes that differ only in address or proxy print identically, so log text alone
        // cannot tell them apart.
        return "Route{" + this.socketAddress + "}";
    }
}
