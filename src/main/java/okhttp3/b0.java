/*
 * Immutable value that groups an Address, a Proxy and a socket address, with equality and hashing
 * over all three.
 */
package okhttp3;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 管理一个路由
 */
public final class b0 {
    /**
     * 路由的客户端地址
     */
    final Address a;
    /**
     * 路由中的代理
     */
    final Proxy b;

    /**
     * 路由器的基本地址，不一定是主机名
     */
    final InetSocketAddress c;

    /**
     * Nulls are checked in argument order, so the exception message names the first null argument.
     */
    public b0(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (address == null) {
            throw new NullPointerException("address == null");
        } else if (proxy == null) {
            throw new NullPointerException("proxy == null");
        } else if (inetSocketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        } else {
            this.a = address;
            this.b = proxy;
            this.c = inetSocketAddress;
        }
    }

    /**
     * 连接所使用的地址
     */
    public Address a() {
        return a;
    }

    /**
     * 连接使用的代理
     */
    public Proxy b() {
        return b;
    }

    /**
     * 地址的 sslSocketFactory 字段不为空且代理为 HTTP 代理时返回true
     */
    public boolean c() {
        // This is true only when a.sslSocketFactory is set and the proxy type is HTTP.
        return a.sslSocketFactory != null && b.type() == Proxy.Type.HTTP;
    }

    public InetSocketAddress d() {
        return c;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when all three fields are pairwise equal.
        return obj instanceof b0
                && a.equals(((b0) obj).a)
                && b.equals(((b0) obj).b)
                && c.equals(((b0) obj).c);
    }

    @Override
    public int hashCode() {
        // The 17/31 accumulation uses the same three fields that equals compares, which keeps
        // hashCode consistent with equals.
        int result = 17;
        result = 31 * result + a.hashCode();
        result = 31 * result + b.hashCode();
        result = 31 * result + c.hashCode();
        return result;
    }
}
