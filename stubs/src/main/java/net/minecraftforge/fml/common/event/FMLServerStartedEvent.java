// Stand-in for Forge 1.12.2: the server lifecycle step "started".
package net.minecraftforge.fml.common.event;

public class FMLServerStartedEvent {
}
