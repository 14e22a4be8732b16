// Stand-in for Minecraft 1.12.2: a connection; this host sends nothing over a network.
package net.minecraft.network;

public class NetworkManager {
}
