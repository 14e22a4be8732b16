package org.zalvetro.starfall.side.server.proxy;

import org.zalvetro.starfall.common.proxy.Proxy;

/**
 * Dedicated server setup: the common setup alone.
 */
public class ServerProxy extends Proxy {
}
